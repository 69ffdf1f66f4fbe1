/*
 * Adapter that reports zero items, so RecyclerView never calls its create or bind methods;
 * onCreateViewHolder returns null and onBindViewHolder does nothing. Its private setText delegates
 * to UIUtils and is not called within this class.
 */
package com.eldedor.medical.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.utils.UIUtils;

/**
 * 不使用 适配器
 * recyclerView的基本适配器
 * 通用适配器
 */
public class MyBaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 获取条目的数量
    @Override
    public int getItemCount() {
        return 0;
    }


    private String setText(String text){
        return UIUtils.setText(text);
    }


    // 创建 ViewHolder 用来缓存 itemView

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return null;
    }

    // 绑定 ViewHolder，也就是将数据绑定在 itemView 上

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
