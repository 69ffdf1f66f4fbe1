/*
 * Binds a list of TeacherClazz records into RecyclerView rows. onCreateViewHolder inflates
 * item_yl_teacher into an ItemHolderView, which looks up its four views once. onBindViewHolder
 * then fills in the picture, department name, title and name for the row's position. getItemCount
 * reads the size of the list passed to the constructor, so every bind reads that same list. A
 * callback set through setOnItemClickListener receives the tapped view and the bound position, but
 * only rows bound while it is non-null get a click listener.
 */
package com.eldedor.medical.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.home.TeacherClazz;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 老师列表
 */
public class YLTeacherAdapter extends MyBaseRecyclerViewAdapter {

    /**
     * Kept by reference rather than copied, so changes made by the owner are seen on the next bind
     * once the adapter is notified.
     */
    private List<TeacherClazz> mList;

    public Activity mActivity;

    private RecyclerViewOnItemClick onItemClick;

    public void setOnItemClickListener(RecyclerViewOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public YLTeacherAdapter(List<TeacherClazz> mList, Activity mActivity) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolderView(UIUtils.inflate(R.layout.item_yl_teacher));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolderView) {
            // The picture is loaded asynchronously by CommonUtil into the cached ImageView, with 6
            // passed as its third argument.
            CommonUtil.getInstance().displayImage(mList.get(position).pic, ((ItemHolderView) holder).imageView_logo, 6);
            ((ItemHolderView) holder).textView_division.setText(UIUtils.setText(mList.get(position).departmentName));
            ((ItemHolderView) holder).textView_position.setText(UIUtils.setText(mList.get(position).title));
            ((ItemHolderView) holder).textView_name.setText(UIUtils.setText(mList.get(position).name));
            // The callback is read at bind time, so rows bound before setOnItemClickListener is
            // called keep no listener until they are bound again. The listener keeps the position
            // value from this bind.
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
        return mList.size();
    }

    /**
     * Inner, non-static holder; its four view lookups run once per inflated row and are reused on
     * every rebind.
     */
    private class ItemHolderView extends RecyclerView.ViewHolder {

        public ImageView imageView_logo;
        private TextView textView_position;
        private TextView textView_division;
        private TextView textView_name;

        public ItemHolderView(View view) {
            super(view);
            imageView_logo = view.findViewById(R.id.item_yl_teacher_imageView_logo);
            textView_position = view.findViewById(R.id.item_yl_teacher_textView_position);
            textView_division = view.findViewById(R.id.item_yl_teacher_textView_division);
            textView_name = view.findViewById(R.id.item_yl_teacher_textView_name);
        }

    }

}
