/*
 * Shows TeacherlistEntity records as RecyclerView rows inflated from item_yl_teacher_list. Each
 * ItemViewHolder caches its image and two text views, and onBindViewHolder writes two combined
 * text lines per row. The row count comes straight from the list given to the constructor, which
 * is kept by reference. Taps go to a RecyclerViewOnItemClick set through setOnItemClickListener,
 * which is read during binding. Rows bound before it is set get no click listener.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.home.TeacherlistEntity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 老师列表adapter
 */
public class YLTeacherListAdapter extends MyBaseRecyclerViewAdapter {

    private List<TeacherlistEntity> mList;

    public YLTeacherListAdapter(List<TeacherlistEntity> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(UIUtils.inflate(R.layout.item_yl_teacher_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Hospital and department share one line, and name and title share another, each pair
        // joined by two spaces. For example, hospital "A" and department "B" show as "A  B".
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).textView_hospital.setText(UIUtils.setText(mList.get(position).hospitalName) + "  " + UIUtils.setText(mList.get(position).departmentName));
            ((ItemViewHolder) holder).textView_name.setText(UIUtils.setText(mList.get(position).name) + "  " + UIUtils.setText(mList.get(position).title));
            // The picture load runs after both text lines are set and passes 5 as the third
            // argument.
            CommonUtil.getInstance().displayImage(mList.get(position).pic, ((ItemViewHolder) holder).imageView_logo, 5);
            if (recyclerViewOnItemClick != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerViewOnItemClick.OnItemClickListener(v, position);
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
     * Static, so holders keep no reference to the adapter; the views are found once per inflated
     * row.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView_logo;
        public TextView textView_name;
        public TextView textView_hospital;

        public ItemViewHolder(View view) {
            super(view);
            imageView_logo = view.findViewById(R.id.item_yl_teacher_list_imageView_logo);
            textView_name = view.findViewById(R.id.item_yl_teacher_list_textView_name);
            textView_hospital = view.findViewById(R.id.item_yl_teacher_list_textView_hospital);
        }

    }

    /**
     * Declared after the holder class but read by onBindViewHolder. While it is null, rows are
     * bound without a click listener.
     */
    private RecyclerViewOnItemClick recyclerViewOnItemClick;

    public void setOnItemClickListener(RecyclerViewOnItemClick recyclerViewOnItemClick) {
        this.recyclerViewOnItemClick = recyclerViewOnItemClick;
    }

}
