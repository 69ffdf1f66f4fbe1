/*
 * Shows comments as RecyclerView rows, each with the commenter's picture, name, creation time and
 * text. Every row is inflated from one layout, and its view holder looks up the views once so that
 * binding only sets values. The adapter keeps the caller's list and reports its size as the item
 * count.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.discover.CommentEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class CommentAdapter extends MyBaseRecyclerViewAdapter {

    /**
     * Held by reference and read on every bind and count, so it must not be null; edits to it
     * appear once the caller notifies the adapter.
     */
    private List<CommentEntity> mList;

    public CommentAdapter(List<CommentEntity> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(UIUtils.inflate(R.layout.item_comment));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof ItemViewHolder){
            ItemViewHolder viewHolder = (ItemViewHolder)holder;
            viewHolder.textView_date.setText(mList.get(position).createTime);
            viewHolder.textView_name.setText(mList.get(position).nickname);
            viewHolder.textView_content.setText(mList.get(position).content);
            // Mode 2 is the same value the consultation chat adapter uses for avatar images.
            CommonUtil.getInstance().displayImage(mList.get(position).pic,viewHolder.imageView,2);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView_name,textView_date,textView_content,textView_zang;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.item_comment_imageView_image);
            this.textView_name = (TextView) itemView.findViewById(R.id.item_comment_textView_name);
            this.textView_date = (TextView) itemView.findViewById(R.id.item_comment_textView_date);
            this.textView_content = (TextView) itemView.findViewById(R.id.item_comment_textView_content);
            this.textView_zang = (TextView) itemView.findViewById(R.id.item_comment_textView_zang);
        }
    }
}
