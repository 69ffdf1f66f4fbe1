/*
 * Base ListView adapter. getView gets a ViewHolder for mLayoutId and passes it, with the item and
 * its position, to the subclass's convert. A null list counts as empty, and each position serves
 * as its item ID.
 */
package com.eldedor.medical.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldedor.medical.customview.ViewHolder;

import java.util.List;

/**
 * ListView通用适配器：子类只需在convert中绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Kept by reference, so the caller's changes show after notifyDataSetChanged.
     */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Not null-safe by itself, but with a null list getCount is 0, so ListView never asks for
        // an item.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is passed to ViewHolder.get for reuse, so convert must set every view it
        // uses, or values from an earlier row remain.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
