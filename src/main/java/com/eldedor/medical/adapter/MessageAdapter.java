/*
 * Binds a list of MessageClazz items to expandable message rows in a RecyclerView.
 * onBindViewHolder picks each row's title, sender label, avatar and two body texts from the item's
 * type. It then shows either the collapsed text or the expanded text, according to the item's
 * isOPen flag. Tapping the expand strip flips that flag on the item itself and rebinds every row,
 * so the open state lives in the shared list rather than in the recycled views. An optional
 * row-click callback receives the tapped position.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.MessageClazz;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class MessageAdapter extends MyBaseRecyclerViewAdapter {
    /**
     * The caller's list, kept by reference. The expand toggle writes isOPen into its items, and
     * getItemCount reads its current size.
     */
    private List<MessageClazz> mlist;
    /**
     * Stays null until setOnItemClicklistener is called. A row gets a click listener only if this
     * is non-null when the row is bound, so set it before rows are bound.
     */
    private RecyclerViewOnItemClick onItemClick;
    public void setOnItemClicklistener(RecyclerViewOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MessageAdapter(List<MessageClazz> mlist) {
        this.mlist = mlist;
    }

    /**
     * Looks up each child view once, when a row is inflated, so binding only sets values on cached
     * references.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_direction_text, textView_date, textView_title, textView_name, textView_normal, textView_open;
        public LinearLayout linear_openOrClose;
        public ImageView imageView_headImg, imageView_arrow;

        public ItemViewHolder(View view) {
            super(view);
            textView_title = (TextView) view.findViewById(R.id.activity_item_message_textView_title);
            textView_date = (TextView) view.findViewById(R.id.activity_item_message_textView_date);
            textView_normal = (TextView) view.findViewById(R.id.activity_item_message_textView_nomal_content);
            textView_open = (TextView) view.findViewById(R.id.activity_item_message_textView_open_content);
            textView_direction_text = (TextView) view.findViewById(R.id.activity_item_message_textView_bottomOr_top_text);
            imageView_arrow = (ImageView) view.findViewById(R.id.activity_item_message_imageView_bottomOr_top);
            linear_openOrClose = (LinearLayout) view.findViewById(R.id.activity_item_message_linear_openOrClose);
            imageView_headImg = (ImageView) view.findViewById(R.id.activity_item_message_imageView_headImg);
            textView_name = (TextView) view.findViewById(R.id.activity_item_message_textView_name);
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(UIUtils.inflate(R.layout.item_message));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // getInt turns the type field into an int. Type 1 gets a fixed title and sender label,
            // with content in both texts. Type 2 takes the title from name and the sender from
            // hospitalName; its collapsed text is a fixed prefix plus the item's title, and its
            // expanded text is content. Any other value gets the item's title, a fixed sender
            // label and content in both texts.
            int type = CommonUtil.getInstance().getInt(mlist.get(position).type);
            if (type == 1) {
                ((ItemViewHolder) holder).textView_title.setText("好友关注提醒");
                ((ItemViewHolder) holder).textView_name.setText("亦邻小助手");
                ((ItemViewHolder) holder).textView_normal.setText(mlist.get(position).content + "");
                ((ItemViewHolder) holder).textView_open.setText(mlist.get(position).content + "");
                CommonUtil.getInstance().displayImage(mlist.get(position).head, ((ItemViewHolder) holder).imageView_headImg, 2);
            } else if (type == 2) {
                ((ItemViewHolder) holder).textView_title.setText(mlist.get(position).name);
                ((ItemViewHolder) holder).textView_name.setText(mlist.get(position).hospitalName);
                ((ItemViewHolder) holder).textView_normal.setText("评论您:" + mlist.get(position).title);
                ((ItemViewHolder) holder).textView_open.setText(mlist.get(position).content + "");
                CommonUtil.getInstance().displayImage(mlist.get(position).head, ((ItemViewHolder) holder).imageView_headImg, 2);
            } else {
                ((ItemViewHolder) holder).textView_title.setText(mlist.get(position).title);
                ((ItemViewHolder) holder).textView_name.setText("亦邻小助手");
                ((ItemViewHolder) holder).textView_normal.setText(mlist.get(position).content + "");
                ((ItemViewHolder) holder).textView_open.setText(mlist.get(position).content + "");
                // This branch passes an empty URL instead of the item's head, so these rows never
                // load a per-item avatar.
                CommonUtil.getInstance().displayImage("", ((ItemViewHolder) holder).imageView_headImg, 8);
            }
            ((ItemViewHolder) holder).textView_date.setText(mlist.get(position).createTime + "");

            ((ItemViewHolder) holder).linear_openOrClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound. Flipping the flag
                    // and calling notifyDataSetChanged rebinds every row, which runs the
                    // visibility logic below with the new state.
                    mlist.get(position).isOPen = !mlist.get(position).isOPen;
                    notifyDataSetChanged();
                }
            });
            // When expanded, the arrow and label switch to the collapse form. Type 2 shows both
            // texts because they differ. The other types hold the same content in both views, so
            // only the expanded one is shown. When collapsed, only the short text is visible.
            if (mlist.get(position).isOPen) {
                (((ItemViewHolder) holder).imageView_arrow).setBackgroundResource(R.mipmap.amed_app_news_colse);
                (((ItemViewHolder) holder).textView_direction_text).setText("收起");
                if (type == 2) {
                    (((ItemViewHolder) holder).textView_open).setVisibility(View.VISIBLE);
                    (((ItemViewHolder) holder).textView_normal).setVisibility(View.VISIBLE);
                } else {
                    (((ItemViewHolder) holder).textView_open).setVisibility(View.VISIBLE);
                    (((ItemViewHolder) holder).textView_normal).setVisibility(View.GONE);
                }
            } else {
                (((ItemViewHolder) holder).imageView_arrow).setBackgroundResource(R.mipmap.amed_app_arrow_bottom);
                (((ItemViewHolder) holder).textView_direction_text).setText("展开");
                (((ItemViewHolder) holder).textView_open).setVisibility(View.GONE);
                (((ItemViewHolder) holder).textView_normal).setVisibility(View.VISIBLE);
            }
            if (onItemClick != null) {
                // A new listener is set on each bind, so it reports the position this view
                // currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.OnItemClickListener(v, position);
                    }
                });
            }
        }
    }
}
