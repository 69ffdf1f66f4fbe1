/*
 * Shows one author's topics in a scrolling list, loaded once when the view is set up and rebuilt
 * whenever the load reports back. initView reads the author id from the arguments, attaches an
 * adapter that shares the fragment's own topic list, and starts the request with this fragment as
 * the callback. topicListSuccess refills that shared list and refreshes the adapter, while a
 * failure shows the empty-message panel. Row taps open the topic's details and thumbnail taps open
 * a picture browser, both through listeners that initListener hands to the adapter.
 */
package com.eldedor.medical.home.teacherdetails.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.AllTopicAdapter;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.me.TopicListClazz;
import com.eldedor.medical.entitys.me.TopicListEntity;
import com.eldedor.medical.home.topicdetails.TopicDetailsActivity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.interfaces.me.TopiclistInterface;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives topic-list results through TopiclistInterface and toggles between the list and the
 * empty-message panel depending on the outcome.
 */
public class TopicFragment extends BaseFragment implements TopiclistInterface {
    private RecyclerView recyclerView;
    private MyTopicAdapter myTopicAdapter;
    private LinearLayout linear_noMessage;
    /**
     * The same list instance is handed to MyTopicAdapter, so filling it here changes what the
     * adapter shows once notifyDataSetChanged is called; the click handlers also index into it by
     * adapter position.
     */
    private List<TopicListEntity> ListtopicListEntity = new ArrayList<>();
    private String authorId = "";


    public TopicFragment() {
    }

    public TopicFragment(int id) {
        super(id);

    }

    @Override
    protected void initView() {
        super.initView();
        // Requires an arguments bundle to be set on the fragment; the value read here is the
        // author whose topics are requested below.
        authorId = getArguments().getString("authorId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs on the shared list before the adapter is built.
        CommonUtil.getInstance().isClearList(ListtopicListEntity);
        // The adapter keeps a reference to this list rather than its own copy, which is why later
        // adds in topicListSuccess reach the rows.
        myTopicAdapter = new MyTopicAdapter(ListtopicListEntity);
        recyclerView.setAdapter(myTopicAdapter);
        // Passes this fragment as the callback, so the outcome arrives in topicListSuccess or
        // topicListFaliture.
        MeTask.getInstance().topiclist(DataUitl.userId,authorId,"desc",this,false,getActivity());

    }
    @Override
    protected void initListener(){
        // Uses myTopicAdapter, which only exists after initView has run, so initView must come
        // first.
        super.initListener();
        //进入话题详情
        myTopicAdapter.setOnItemClick(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                // The adapter position maps directly onto the shared list, so the tapped row's
                // topic id is sent to the details screen.
                intent.putExtra("topicId", ListtopicListEntity.get(position).id);
                startsActivity(intent);

            }
        });
        //查看大图
        myTopicAdapter.setImageClickListener(new AllTopicAdapter.imageClick() {
            @Override
            public void imgeClickListener(int postion, int picPosition) {
                Intent intent = new Intent(getActivity(), BrowsePictureActivity.class);
                // The browser receives a position one higher than the thumbnail index; tapping the
                // second thumbnail (index 1) sends 2.
                intent.putExtra("position", picPosition + 1);
                // The cast only succeeds when the entity's pic list is an ArrayList at runtime;
                // otherwise a ClassCastException is thrown here.
                intent.putStringArrayListExtra("picList", (ArrayList<String>) ListtopicListEntity.get(postion).pic);
                startsActivity(intent);
            }
        });

    }

    //话题列表数据返回
    @Override
    public void topicListSuccess(TopicListClazz topicListEntity) {
        // Empties the shared list and refreshes the adapter before new data is added. Any
        // exception is printed and the method continues.
        try {
            CommonUtil.getInstance().isClearList(ListtopicListEntity);
            myTopicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only when the returned list is not flagged by judgeListIsNull are the rows shown.
        // Otherwise the empty panel replaces the list, and because the list was cleared above, no
        // stale rows remain.
        if (!CommonUtil.getInstance().judgeListIsNull(topicListEntity.ret)) {
            linear_noMessage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Copies each returned topic in order into the shared list, so rows keep the order of
            // the response.
            for (int i = 0; i < topicListEntity.ret.size(); i++) {
                ListtopicListEntity.add(topicListEntity.ret.get(i));
            }
            // A single refresh after all additions redraws every row at once.
            myTopicAdapter.notifyDataSetChanged();
        } else {
            linear_noMessage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    //话题列表数据失败
    @Override
    public void topicListFaliture(String errer) {
        LogHelper.i("topicListFaliture ::" + errer);
        // The list's previous contents are left untouched here and are only hidden behind the
        // empty-message panel.
        linear_noMessage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    //适配器
    private class MyTopicAdapter extends MyBaseRecyclerViewAdapter {
        /**
         * Same list object as the fragment's ListtopicListEntity, read by position on every bind.
         */
        private List<TopicListEntity> mList;
        private RecyclerViewOnItemClick onclickListener;
        private AllTopicAdapter.imageClick imageClick;

        public MyTopicAdapter(List<TopicListEntity> mList) {
            this.mList = mList;
        }

        public void setOnItemClick(RecyclerViewOnItemClick onitemclickListener) {
            this.onclickListener = onitemclickListener;
        }

        public void setImageClickListener(AllTopicAdapter.imageClick imageClicks) {
            this.imageClick = imageClicks;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the single item_topicfragment layout; viewType is ignored.
            return new ItemViewHolder(UIUtils.inflate(R.layout.item_topicfragment));
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Binding is skipped for any holder that is not an ItemViewHolder.
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).textView_title.setText(mList.get(position).title);
                ((ItemViewHolder) holder).textView_content.setText(mList.get(position).content);
                ((ItemViewHolder) holder).textView_date.setText(CommonUtil.getInstance().getDateByUnicode(mList.get(position).createTime, "yyyy-MM-dd"));
                // A value of exactly 1 shows the liked icon and colour. Any other value, including
                // 0, shows the not-liked style.
                if (mList.get(position).isGood == 1) {
                    ((ItemViewHolder) holder).imageView_admire.setBackgroundResource(R.mipmap.amed_my_topic_gooded);
                    ((ItemViewHolder) holder).textView_admire.setTextColor(UIUtils.getColor(R.color.color_color_16));
                } else {
                    ((ItemViewHolder) holder).imageView_admire.setBackgroundResource(R.mipmap.amed_my_topic_good);
                    ((ItemViewHolder) holder).textView_admire.setTextColor(UIUtils.getColor(R.color.color_color_17));
                }
                ((ItemViewHolder) holder).textView_talk.setText(mList.get(position).commentNum + "");
                ((ItemViewHolder) holder).textView_admire.setText(mList.get(position).goodNum + "");
                ((ItemViewHolder) holder).textView_browseNum.setText(mList.get(position).viewNum + "");
                //图片列表
                if (CommonUtil.getInstance().judgeListIsNull(mList.get(position).pic)) {
                    ((ItemViewHolder) holder).linear_pic.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).imageView_1.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).imageView_2.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).imageView_3.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).relative_pic3.setVisibility(View.GONE);

                } else {
                    ((ItemViewHolder) holder).linear_pic.setVisibility(View.VISIBLE);
                    // Picture layout depends on the count. One picture fills only the first
                    // thumbnail, two fill the first two, and three or more fill all three plus the
                    // third slot's container. Every branch sets the visibility of each slot, so a
                    // recycled row never keeps thumbnails from the topic it showed before.
                    if (mList.get(position).pic.size() == 1) {
                        ((ItemViewHolder) holder).imageView_1.setVisibility(View.VISIBLE);
                        // Each image load is wrapped separately, so a failing picture leaves the
                        // rest of the row to bind.
                        try {
                            CommonUtil.getInstance().displayImage(mList.get(position).pic.get(0), ((ItemViewHolder) holder).imageView_1, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((ItemViewHolder) holder).imageView_2.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).imageView_3.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).relative_pic3.setVisibility(View.GONE);
                    } else if (mList.get(position).pic.size() == 2) {
                        ((ItemViewHolder) holder).imageView_1.setVisibility(View.VISIBLE);
                        try {
                            CommonUtil.getInstance().displayImage(mList.get(position).pic.get(0), ((ItemViewHolder) holder).imageView_1, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((ItemViewHolder) holder).imageView_2.setVisibility(View.VISIBLE);
                        try {
                            CommonUtil.getInstance().displayImage(mList.get(position).pic.get(1), ((ItemViewHolder) holder).imageView_2, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((ItemViewHolder) holder).imageView_3.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).relative_pic3.setVisibility(View.GONE);
                    } else if (mList.get(position).pic.size() > 3 || mList.get(position).pic.size() == 3) {

                        ((ItemViewHolder) holder).imageView_1.setVisibility(View.VISIBLE);
                        try {
                            CommonUtil.getInstance().displayImage(mList.get(position).pic.get(0), ((ItemViewHolder) holder).imageView_1, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((ItemViewHolder) holder).imageView_2.setVisibility(View.VISIBLE);
                        try {
                            CommonUtil.getInstance().displayImage(mList.get(position).pic.get(1), ((ItemViewHolder) holder).imageView_2, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((ItemViewHolder) holder).relative_pic3.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).imageView_3.setVisibility(View.VISIBLE);
                        try {
                            CommonUtil.getInstance().displayImage(mList.get(position).pic.get(2), ((ItemViewHolder) holder).imageView_3, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // For more than three pictures the total is shown over the third slot. For
                        // example, with five pictures the first three are drawn and the label
                        // reads "5P"; with exactly three the label is hidden.
                        if (mList.get(position).pic.size() > 3) {
                            ((ItemViewHolder) holder).textView_picNum.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).textView_picNum.setText(mList.get(position).pic.size() + "P");
                        } else {
                            ((ItemViewHolder) holder).textView_picNum.setVisibility(View.GONE);
                        }

                    }
                }
                //评论
                ((ItemViewHolder) holder).linear_comment.removeAllViews();
                // The comment container is emptied just above because holders are recycled;
                // without that, comment rows from an earlier bind would pile up. The divider is
                // shown only when the topic has comments.
                if (!CommonUtil.getInstance().judgeListIsNull(mList.get(position).comment)) {
                    ((ItemViewHolder) holder).textView_line.setVisibility(View.VISIBLE);
                    // Inflates one reply row per comment in the topic's comment list, in list
                    // order.
                    for (int i = 0; i < mList.get(position).comment.size(); i++) {
                        View commentView = UIUtils.inflate(R.layout.item_reply_content);
                        TextView textView = (TextView) commentView.findViewById(R.id.item_reply_content_text);
                        // The row's view id is set from the comment id converted by getInt.
                        commentView.setId(CommonUtil.getInstance().getInt(mList.get(position).comment.get(i).id));
                        // The commenter's name is rendered in the colour #00ABEB through
                        // Html.fromHtml, followed by a colon and the comment text in the default
                        // colour.
                        textView.setText(Html.fromHtml("<font color=\"#00ABEB\">" + mList.get(position).comment.get(i).name + "</font>" + ":" + mList.get(position).comment.get(i).content));
                        ((ItemViewHolder) holder).linear_comment.addView(commentView);

                    }
                    // When the topic's comment total, converted by getInt, exceeds 3, one more
                    // coloured row with the total is appended after the listed comments. For
                    // example, a total of 7 adds a row carrying the number 7. A total of 3 or less
                    // adds nothing.
                    if (CommonUtil.getInstance().getInt(mList.get(position).commentNum) > 3) {
                        View commentView = UIUtils.inflate(R.layout.item_reply_content);
                        TextView textView = (TextView) commentView.findViewById(R.id.item_reply_content_text);
                        textView.setText(Html.fromHtml("<font color=\"#00ABEB\">" + "查看全部" + mList.get(position).commentNum + "条评论" + "</font>"));
                        ((ItemViewHolder) holder).linear_comment.addView(commentView);
                    }
                } else {
                    ((ItemViewHolder) holder).textView_line.setVisibility(View.GONE);
                }
                // Without a listener set, row taps do nothing. The click handler captures the
                // position that was bound, which is then looked up in the shared list.
                if (onclickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onclickListener.OnItemClickListener(view, position);

                        }
                    });
                }
                // Each thumbnail reports its fixed slot index, 0, 1 or 2, along with the row
                // position, whether or not that slot is visible.
                if (imageClick != null) {
                    ((ItemViewHolder) holder).imageView_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageClick.imgeClickListener(position, 0);
                        }
                    });
                    ((ItemViewHolder) holder).imageView_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageClick.imgeClickListener(position, 1);
                        }
                    });
                    ((ItemViewHolder) holder).imageView_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageClick.imgeClickListener(position, 2);
                        }
                    });
                }

            }

        }


        @Override
        public int getItemCount() {
            // Row count follows the shared list directly, so it changes as soon as the fragment
            // adds or clears items.
            return mList.size();
        }

        /**
         * Looks up each row view once by id so that binding reuses these references instead of
         * searching the layout again.
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView textView_title, textView_content, textView_admire, textView_talk, textView_picNum, textView_date, textView_browseNum, textView_line;
            public ImageView imageView_1, imageView_2, imageView_3,  imageView_admire;
            public LinearLayout linear_pic, linear_comment;
            public RelativeLayout relative_pic3;


            public ItemViewHolder(View itemView) {
                super(itemView);
                linear_pic = (LinearLayout) itemView.findViewById(R.id.item_topicfragment_linear_pic);
                relative_pic3 = (RelativeLayout) itemView.findViewById(R.id.item_topicfragment_relative_pic3);
                textView_date = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_date);
                textView_title = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_title);
                textView_content = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_content);
                textView_talk = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_talk);
                textView_admire = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_admire);
                textView_browseNum = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_browseNum);
                textView_picNum = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_picNum);
                imageView_1 = (ImageView) itemView.findViewById(R.id.item_topicfragment_imageView_1);
                imageView_2 = (ImageView) itemView.findViewById(R.id.item_topicfragment_imageView_2);
                imageView_3 = (ImageView) itemView.findViewById(R.id.item_topicfragment_imageView_3);
                imageView_admire = (ImageView) itemView.findViewById(R.id.item_topicfragment_ImageView_admire);
                linear_comment = (LinearLayout) itemView.findViewById(R.id.item_topicFragment_linear_comment);
                textView_line = (TextView) itemView.findViewById(R.id.item_topicfragment_textView_line);


            }
        }
    }
}
