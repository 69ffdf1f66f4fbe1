/*
 * Fills topic cards in a RecyclerView from a list of topic entities, one row per entity.
 * onBindViewHolder copies the author, hospital, title, content, date, counters and up to three
 * picture thumbnails into the views cached by ItemViewHolder. It also attaches click listeners
 * that report the bound position back to whichever callbacks were registered. The three setters
 * must be called before rows are bound, because a listener is attached only during binding and
 * only when its callback is already non-null. The adapter keeps the list reference it was given,
 * so item count and binding follow later changes to that list.
 */
package com.eldedor.medical.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.discover.AllTopicEntity;
import com.eldedor.medical.interfaces.discover.RecyclerViewDeleteItemInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/*
话题RecyclerView适配器
 */
public class AllTopicAdapter extends MyBaseRecyclerViewAdapter {

    /**
     * Backing data; its size is the item count, and its index is the position passed to every
     * callback.
     */
    private List<AllTopicEntity> mList;
    private RecyclerViewOnItemClick onItemclick;
    /**
     * Receives the row position and the thumbnail index 0, 1 or 2 when one of the three thumbnails
     * is tapped.
     */
    private imageClick imageClick;
    /**
     * Told which row's delete label was tapped; the adapter does not remove the item itself.
     */
    private RecyclerViewDeleteItemInterface deleteItem;

    /**
     * No copy is made, so the caller owns the list and must notify the adapter after changing it.
     */
    public AllTopicAdapter(List<AllTopicEntity> list) {
        mList = list;
    }

    //设置删除按钮点击监听
    public void setDeleteItem(RecyclerViewDeleteItemInterface deleteItem) {
        this.deleteItem = deleteItem;
    }

    //设置item点击监听
    public void setOnItemclickListener(RecyclerViewOnItemClick onItemclick) {
        this.onItemclick = onItemclick;
    }

    //定义图片点击监听
    public interface imageClick {
        /**
         * position is the row, and xiaBiao is the thumbnail index from 0 to 2 within that row.
         */
        void imgeClickListener(int position, int xiaBiao);
    }

    //设置图片监听
    public void setImageClickListener(imageClick imageClick) {
        this.imageClick = imageClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same topic layout.
        return new ItemViewHolder(UIUtils.inflate(R.layout.item_alltopic));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ItemViewHolder) {
            // The author name is wrapped in a font tag, so Html.fromHtml renders it in a fixed
            // colour ahead of the title.
            String string = "<font color='#00ABED'>" + mList.get(position).name + "</font>";
            // The name is wrapped in a coloured font tag. Five &#160; entities keep a visible gap
            // before the title, because HTML would collapse plain spaces into one.
            String html = string + "&#160;&#160;&#160;&#160;&#160;" + mList.get(position).titleName;
            ((ItemViewHolder) holder).textView_name.setText(Html.fromHtml(html));
            ((ItemViewHolder) holder).textView_position.setText(mList.get(position).hospitalName + "    " + mList.get(position).departmentName);
            ((ItemViewHolder) holder).textView_title.setText(mList.get(position).title);
            ((ItemViewHolder) holder).textView_content.setText(mList.get(position).content);
            // createTime is formatted as month-day without padding, such as 12-1.
            String dateByUnicode = CommonUtil.getInstance().getDateByUnicode(mList.get(position).createTime, "M-d");
            ((ItemViewHolder) holder).textView_date.setText(dateByUnicode);
            //设置头像
            CommonUtil.getInstance().displayImage(mList.get(position).head, ((ItemViewHolder) holder).imageView_headImg, 2);

            // isGood equal to 1 switches the like icon and count colour to the highlighted pair.
            // Any other value restores the default pair, which matters because recycled holders
            // keep the previous row's look.
            if (mList.get(position).isGood == 1) {
                ((ItemViewHolder) holder).imageView_admire.setBackgroundResource(R.mipmap.amed_my_topic_gooded);
                ((ItemViewHolder) holder).textView_admire.setTextColor(UIUtils.getColor(R.color.color_color_16));
            } else {
                ((ItemViewHolder) holder).imageView_admire.setBackgroundResource(R.mipmap.amed_my_topic_good);
                ((ItemViewHolder) holder).textView_admire.setTextColor(UIUtils.getColor(R.color.color_color_2));
            }

            // Only ispass equal to 2 shows textView_isRenzheng. It is hidden otherwise, so a
            // recycled row does not keep it.
            if (mList.get(position).ispass == 2) {
                ((ItemViewHolder) holder).textView_isRenzheng.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).textView_isRenzheng.setVisibility(View.GONE);
            }

            //删除按钮
            if (mList.get(position).uid.equals(DataUitl.userId)) {//显示删除按钮
                ((ItemViewHolder) holder).textView_delete.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).textView_delete.setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).textView_talk.setText(mList.get(position).commentNum);
            ((ItemViewHolder) holder).textView_admire.setText(mList.get(position).goodNum);
            ((ItemViewHolder) holder).textView_browseNum.setText(mList.get(position).viewNum);
            //判断图片集合是否为空
            if (CommonUtil.getInstance().judgeListIsNull(mList.get(position).pic)) {
                ((ItemViewHolder) holder).relative_picBackgroud.setVisibility(View.GONE);
                ((ItemViewHolder) holder).imageView_1.setVisibility(View.GONE);
                ((ItemViewHolder) holder).imageView_2.setVisibility(View.GONE);
                ((ItemViewHolder) holder).imageView_3.setVisibility(View.GONE);
                ((ItemViewHolder) holder).relative_pic3.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).relative_picBackgroud.setVisibility(View.VISIBLE);
                // The thumbnail layout depends on the picture count: 1 shows only the first view,
                // 2 shows the first two, and 3 or more show all three. For example, a list of five
                // pictures loads indexes 0, 1 and 2, and the count label reads 5P.
                if (mList.get(position).pic.size() == 1) {
                    ((ItemViewHolder) holder).imageView_1.setVisibility(View.VISIBLE);
                    // A failure while loading one picture is printed and swallowed, so the rest of
                    // the row still binds.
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
                    // Same per-picture guard as in the single-picture case.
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
                } else if(mList.get(position).pic.size() > 3 || mList.get(position).pic.size()==3){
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

                    // The count label appears only for more than three pictures, because only then
                    // are some pictures not shown; with exactly three it is hidden.
                    if (mList.get(position).pic.size() > 3) {
                        ((ItemViewHolder) holder).textView_picNum.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).textView_picNum.setText(mList.get(position).pic.size() + "P");
                    } else {
                        ((ItemViewHolder) holder).textView_picNum.setVisibility(View.GONE);
                    }
                }

            }

            // Attached only when a delete callback exists; the click reports the position this row
            // was bound with.
            if (deleteItem != null) {
                ((ItemViewHolder) holder).textView_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem.RecyclerViewDelete(v, position);
                    }
                });
            }

            // Each thumbnail reports a fixed index that matches the pic list index it was loaded
            // from: 0, 1 or 2.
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

            // The whole card reports its position through the item callback. Taps on a thumbnail
            // or on the delete label go to their own listeners instead.
            if (onItemclick != null) {
                ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemclick.OnItemClickListener(view, position);
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so it reflects the list as it is at call time.
        return mList.size();
    }

    /**
     * Looks up each view once when the row is created, so binding does not search the layout
     * again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Thumbnails for pic indexes 0, 1 and 2, in that order.
         */
        public ImageView imageView_1;
        public ImageView imageView_2;
        public ImageView imageView_3;

        public TextView textView_name;
        public TextView textView_position;
        public TextView textView_date;
        public TextView textView_title;
        public TextView textView_content;

        public TextView textView_talk;
        public TextView textView_admire;
        public TextView textView_browseNum;
        /**
         * Shows the total picture count as a number followed by P.
         */
        public TextView textView_picNum;

        public ImageView imageView_admire;

        /**
         * Container of all thumbnails; hidden when the topic has no pictures.
         */
        public RelativeLayout relative_picBackgroud;
        /**
         * Shown only for three or more pictures, together with the third thumbnail.
         */
        public RelativeLayout relative_pic3;
        public TextView textView_isRenzheng;
        /**
         * Author avatar, loaded with a different display-mode argument than the thumbnails.
         */
        public ImageView imageView_headImg;
        /**
         * Visible only on topics whose uid matches the current user id.
         */
        public TextView textView_delete;

        public ItemViewHolder(View view) {
            super(view);
            //获得控件
            relative_picBackgroud = (RelativeLayout) view.findViewById(R.id.item_alltopic_relative_pic);
            relative_pic3 = (RelativeLayout) view.findViewById(R.id.item_alltopic_relative_pic3);
            textView_name = (TextView) view.findViewById(R.id.item_alltopic_textView_name);
            textView_position = (TextView) view.findViewById(R.id.item_alltopic_textView_position);
            textView_date = (TextView) view.findViewById(R.id.item_alltopic_textView_date);
            textView_title = (TextView) view.findViewById(R.id.item_alltopic_textView_title);
            textView_content = (TextView) view.findViewById(R.id.item_alltopic_textView_content);
            textView_talk = (TextView) view.findViewById(R.id.item_alltopic_textView_talk);
            textView_admire = (TextView) view.findViewById(R.id.item_alltopic_textView_admire);
            textView_browseNum = (TextView) view.findViewById(R.id.item_alltopic_textView_browseNum);
            textView_picNum = (TextView) view.findViewById(R.id.item_alltopic_textView_picNum);
            imageView_1 = (ImageView) view.findViewById(R.id.item_alltopic_imageView_1);
            imageView_2 = (ImageView) view.findViewById(R.id.item_alltopic_imageView_2);
            imageView_3 = (ImageView) view.findViewById(R.id.item_alltopic_imageView_3);
            imageView_admire = (ImageView) view.findViewById(R.id.item_alltopic_ImageView_admire);
            textView_isRenzheng = (TextView) view.findViewById(R.id.item_alltopic_textView_isRenZheng);
            imageView_headImg = (ImageView) view.findViewById(R.id.item_alltopic_circle_headimg);
            textView_delete = (TextView) view.findViewById(R.id.item_alltopic_textView_delete);
        }
    }

}
