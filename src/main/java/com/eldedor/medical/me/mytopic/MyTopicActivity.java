/*
 * Shows two lists for the current user behind two header tabs: the topics they published and the
 * replies others wrote to their topics. The ismyself flag decides which list loadData requests
 * from MeTask. Tapping a header restyles both headers, shows the matching RecyclerView, sets the
 * flag and reloads. The success callbacks refill the lists that the adapters share by reference
 * and then notify them. Tapping a row opens TopicDetailsActivity for that topic, and onResume
 * reloads once whenever the shared DataUitl.is_opreate flag is set.
 */
package com.eldedor.medical.me.mytopic;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.customview.RecycleViewDivider;
import com.eldedor.medical.entitys.me.ReplyListClazz;
import com.eldedor.medical.entitys.me.ReplyListEntity;
import com.eldedor.medical.entitys.me.TopicListClazz;
import com.eldedor.medical.entitys.me.TopicListEntity;
import com.eldedor.medical.home.topicdetails.TopicDetailsActivity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.interfaces.me.ReplyListInterface;
import com.eldedor.medical.interfaces.me.TopiclistInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的话题
 */

public class MyTopicActivity extends BaseActivity implements TopiclistInterface, ReplyListInterface {
    @ViewInject(R.id.activity_my_topic_myself_linear_publish)
    private LinearLayout linear_publish;//发布话题
    @ViewInject(R.id.activity_my_topic_myself_textView_publish)
    private TextView textView_publish;
    @ViewInject(R.id.activity_my_topic_myself_textView_line)
    private TextView textView_myself_line;
    @ViewInject(R.id.activity_my_recyclerView_topic_myself)
    private RecyclerView recycle_topic_myself;//自己发布的话题
    @ViewInject(R.id.activity_my_topic_reply_me_line)
    private TextView textView_reply_me_line;
    @ViewInject(R.id.activity_my_topic_linear_reply_me)
    private LinearLayout linear_reply_me;//收到的回复
    @ViewInject(R.id.activity_my_topic_textView_reply_me)
    private TextView textView_reply_me;
    @ViewInject(R.id.activity_my_recyclerView_topic_reply_me)
    private RecyclerView recycle_topic_reply_me;//别人回复我的

    /**
     * Each adapter keeps a reference to one of the lists below, so the lists are changed in place
     * and never reassigned; a new list object would not reach the adapter.
     */
    private MyTopicListAdapter myTopicListAdapter;
    private ReplyAdapter replyAdapter;
    private List<TopicListEntity> ListtopicListEntity = new ArrayList<>();
    private List<ReplyListEntity> ListreplyListEntities = new ArrayList<>();
    /**
     * Read by loadData; true requests the published topics and false the replies to the user.
     */
    private boolean ismyself = true;//默认是我的

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mytopic);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("我的话题");
        // Fills the @ViewInject fields; the RecyclerView setup that follows uses them, so it must
        // come after this call.
        x.view().inject(this);
        // Cleared at creation so that the first onResume does not start a second load on top of
        // the one below.
        DataUitl.is_opreate = false;
        //设置话题列表界面
        myTopicListAdapter = new MyTopicListAdapter(ListtopicListEntity);
        recycle_topic_myself.setLayoutManager(new LinearLayoutManager(this));
        recycle_topic_myself.setAdapter(myTopicListAdapter);
        recycle_topic_myself.addItemDecoration(new RecycleViewDivider(MyTopicActivity.this, LinearLayoutManager.VERTICAL, 0));
        //设置回复列表界面
        replyAdapter = new ReplyAdapter(ListreplyListEntities);
        recycle_topic_reply_me.setLayoutManager(new LinearLayoutManager(this));
        recycle_topic_reply_me.setAdapter(replyAdapter);
        recycle_topic_reply_me.addItemDecoration(new RecycleViewDivider(MyTopicActivity.this, LinearLayoutManager.VERTICAL, 0));
        // The first load uses the default of ismyself, so the published topics are requested
        // first.
        loadData();
        myTopicListAdapter.setOnItemClickListener(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                try {
                    Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                    // The position is an index into the shared list; if the list has changed since
                    // the row was bound, the exception is caught and nothing opens.
                    intent.putExtra("topicId", ListtopicListEntity.get(position).id);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        replyAdapter.setOnItemClickListener(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                try {
                    Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                    // The topic id comes from the first reply's t_id; a row with no replies throws
                    // here, which is caught, so nothing opens.
                    intent.putExtra("topicId", ListreplyListEntities.get(position).reply.get(0).t_id);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Both headers go through onClick below, which switches tabs.
        setOnClick(linear_publish, linear_reply_me);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The list is cleared and the view refreshed before the request, so rows from earlier data
        // do not show while loading. The success callback clears it again before adding.
        if (ismyself) {
            CommonUtil.getInstance().isClearList(ListtopicListEntity);
            myTopicListAdapter.notifyDataSetChanged();
            //用户id，查谁的话题，排序
            MeTask.getInstance().topiclist(DataUitl.userId, DataUitl.userId, "desc", this, false, this);
        } else {
            CommonUtil.getInstance().isClearList(ListreplyListEntities);
            replyAdapter.notifyDataSetChanged();
            //查看别人回复我的话题
            MeTask.getInstance().replylist(DataUitl.userId, this, mContext);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The selected header and its underline take color_16, the other takes the muted
            // colours, and only the matching RecyclerView stays visible.
            case R.id.activity_my_topic_myself_linear_publish:
                textView_publish.setTextColor(UIUtils.getColor(R.color.color_color_16));
                textView_myself_line.setBackgroundColor(UIUtils.getColor(R.color.color_color_16));
                textView_reply_me.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
                textView_reply_me_line.setBackgroundColor(UIUtils.getColor(R.color.color_color_12));
                recycle_topic_myself.setVisibility(View.VISIBLE);
                recycle_topic_reply_me.setVisibility(View.GONE);
                ismyself = true;
                // Reloads on every tap, even when the tab is already selected, because loadData
                // first clears the list.
                loadData();
                break;
            case R.id.activity_my_topic_linear_reply_me:
                textView_reply_me.setTextColor(UIUtils.getColor(R.color.color_color_16));
                textView_reply_me_line.setBackgroundColor(UIUtils.getColor(R.color.color_color_16));
                recycle_topic_myself.setVisibility(View.GONE);
                recycle_topic_reply_me.setVisibility(View.VISIBLE);
                textView_publish.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
                textView_myself_line.setBackgroundColor(UIUtils.getColor(R.color.color_color_12));
                ismyself = false;
                loadData();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // is_opreate is a shared static flag; when it is set, the list is reloaded once.
        if (DataUitl.is_opreate) {
            loadData();
            // It is always true inside this branch, so the toggle sets it back to false.
            DataUitl.is_opreate = !DataUitl.is_opreate;
        }
    }


    @Override
    public void topicListSuccess(TopicListClazz topicListClazz) {
        // Replaces the contents of the list the adapter holds, so a later response does not
        // repeat entries.
        ListtopicListEntity.clear();
        // Copies each topic into the same list instance the adapter reads, then notifies it.
        for (int i = 0; i < topicListClazz.ret.size(); i++) {
            ListtopicListEntity.add(topicListClazz.ret.get(i));
        }
        myTopicListAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the list stays empty, because loadData has already cleared it, and no message is
     * shown.
     */
    @Override
    public void topicListFaliture(String e) {

    }

    @Override
    public void replyListSuccess(ReplyListClazz replyListClazz) {
        // Same replace-then-notify pattern as the topic list, applied to the replies list.
        ListreplyListEntities.clear();
        for (int i = 0; i < replyListClazz.ret.size(); i++) {
            ListreplyListEntities.add(replyListClazz.ret.get(i));
        }
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each published topic to an item_topiclist row showing the date and title, and reports
     * taps through the listener set from setContentView.
     */
    private class MyTopicListAdapter extends MyBaseRecyclerViewAdapter {
        private List<TopicListEntity> mList;
        private RecyclerViewOnItemClick onItemClick;

        public void setOnItemClickListener(RecyclerViewOnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        public MyTopicListAdapter(List<TopicListEntity> mlist) {
            this.mList = mlist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.item_topiclist);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // createTime is formatted by getDateByUnicode with the "yyyy-MM-dd" pattern.
                itemHolder.textView_date.setText(CommonUtil.getInstance().getDateByUnicode(mList.get(position).createTime, "yyyy-MM-dd"));
                // The title passes through the activity's one-argument setText, and its result is
                // displayed.
                itemHolder.textView_title.setText(MyTopicActivity.this.setText(mList.get(position).title));
                // A listener is attached only if one was set before binding; the captured position
                // is the one at bind time.
                if (onItemClick != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick.OnItemClickListener(v, position);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count reads the shared list, so clearing it and notifying empties the view.
            return mList.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView textView_date;
            public TextView textView_title;

            public ItemViewHolder(View view) {
                super(view);
                textView_date = (TextView) view.findViewById(R.id.item_topiclist_textView_date);
                textView_title = (TextView) view.findViewById(R.id.item_topiclist_textView_title);
            }
        }
    }

    /**
     * Reuses the item_topiclist layout and also fills its comment container with one line per
     * reply on the topic.
     */
    private class ReplyAdapter extends MyBaseRecyclerViewAdapter {
        private List<ReplyListEntity> mList;
        private RecyclerViewOnItemClick onItemClick;

        public void setOnItemClickListener(RecyclerViewOnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        public ReplyAdapter(List<ReplyListEntity> mlist) {
            this.mList = mlist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.item_topiclist);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.textView_date.setText(CommonUtil.getInstance().getDateByUnicode(mList.get(position).createTime, "yyyy-MM-dd"));
                itemHolder.textView_title.setText(MyTopicActivity.this.setText(mList.get(position).title));
                // Recycled rows may still hold another topic's reply lines, so the container is
                // cleared before refilling; rows without replies hide it.
                if (!CommonUtil.getInstance().judgeListIsNull(mList.get(position).reply)) {
                    itemHolder.linear_comment.setVisibility(View.VISIBLE);
                    try {
                        itemHolder.linear_comment.removeAllViews();
                        for (int i = 0; i < mList.get(position).reply.size(); i++) {
                            View view = UIUtils.inflate(R.layout.item_reply_content);
                            TextView textView_content = (TextView) view.findViewById(R.id.item_reply_content_text);
                            // The replier's name is coloured through a font tag, followed by 回复:
                            // and two spaces, then the content; name "A" with content "hi" shows
                            // "A回复:  hi" with "A" coloured.
                            String content = "<font color=\"#00ABEB\">" + mList.get(position).reply.get(i).name + "</font>";
                            textView_content.setText(Html.fromHtml(content + "回复:" + "  " + mList.get(position).reply.get(i).content));
                            itemHolder.linear_comment.addView(view);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    itemHolder.linear_comment.setVisibility(View.GONE);
                }
                if (onItemClick != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the bind-time position, which the activity's listener uses
                            // to pick the first reply's topic id.
                            onItemClick.OnItemClickListener(v, position);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView textView_date;
            public TextView textView_title;
            public LinearLayout linear_comment;

            public ItemViewHolder(View view) {
                super(view);
                textView_date = (TextView) view.findViewById(R.id.item_topiclist_textView_date);
                textView_title = (TextView) view.findViewById(R.id.item_topiclist_textView_title);
                // Only this adapter uses the comment container; the topic adapter leaves it as the
                // layout sets it.
                linear_comment = (LinearLayout) view.findViewById(R.id.item_topiclist_linear_comment);
            }
        }


    }
}
