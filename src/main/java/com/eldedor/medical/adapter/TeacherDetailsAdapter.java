/*
 * Binds a RecyclerView of a teacher's courses to a list of TeacherDetailsEntity. Each row is
 * inflated once and its views are cached in ItemViewHolder. onBindViewHolder fills title, author,
 * view count, price label and picture from the entity at that position. When a listener has been
 * set, it also wires a click handler that reports the bound position.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.home.TeacherDetailsEntity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 老师详情adapter
 */

public class TeacherDetailsAdapter extends MyBaseRecyclerViewAdapter {
    /**
     * Kept by reference from the constructor; getItemCount reads its size on each call.
     */
    private List<TeacherDetailsEntity> mList;
    /**
     * Optional. It is checked at bind time, so setting it later affects only rows bound
     * afterwards.
     */
    private RecyclerViewOnItemClick onItemClickListener;

    public TeacherDetailsAdapter(List<TeacherDetailsEntity> mList) {
        this.mList = mList;
    }

    public void setOnItemClickListener(RecyclerViewOnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(UIUtils.inflate(R.layout.item_teacher_details));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.textView_title.setText(UIUtils.setText(mList.get(position).title));
            // The author line is the prefix "讲者:" followed by the text from UIUtils.setText.
            itemViewHolder.textView_author.setText("讲者:" + UIUtils.setText(mList.get(position).author));
            itemViewHolder.textView_browerNum.setText(UIUtils.setText(mList.get(position).vnum));
            /*设置是否收费*/
            if (CommonUtil.getInstance().getCoin(mList.get(position).price).equals("0")) {
                itemViewHolder.textView_price.setText("免费");
            } else {
                itemViewHolder.textView_price.setText(CommonUtil.getInstance().getCoin(mList.get(position).price) + "智慧币");
            }

            CommonUtil.getInstance().displayImage(mList.get(position).pic, itemViewHolder.imageView_logo, 1);
            if (onItemClickListener != null) {
                // The handler reports the position captured in this bind, so it matches the data
                // only until the list changes without a rebind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.OnItemClickListener(view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's child views once per inflated row, so rebinding a reused row skips the
     * lookups.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView_logo;
        public TextView textView_title, textView_author, textView_price, textView_browerNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView_logo = (ImageView) itemView.findViewById(R.id.item_teacher_details_imageView_logo);
            textView_price = (TextView) itemView.findViewById(R.id.item_teacher_details_textView_price);
            textView_title = (TextView) itemView.findViewById(R.id.item_teacher_details_textView_title);
            textView_author = (TextView) itemView.findViewById(R.id.item_teacher_details_textView_author);
            textView_browerNum = (TextView) itemView.findViewById(R.id.item_teacher_details_textView_browse_number);
        }
    }

}
