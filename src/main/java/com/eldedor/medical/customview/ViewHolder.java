/*
 * Holds an inflated row view together with child views cached by id. It stores itself in the row's
 * tag, so a recycled convertView gives back the same holder and its cached lookups.
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter的条目缓存，按id缓存子View
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get() finds this holder again through the tag when the row is recycled.
        mConvertView.setTag(this);
    }

    /**
     * 复用convertView里的ViewHolder，没有则新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // A non-null convertView is taken to carry a ViewHolder in its tag; layoutId is not
        // checked against it.
        return (ViewHolder) convertView.getTag();
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // If findViewById returns null, the cache returns null on the next call as well, so
            // the lookup simply repeats.
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails at the caller with a
        // ClassCastException.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
