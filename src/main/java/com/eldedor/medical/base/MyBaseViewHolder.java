/*
 * Item holder that caches child view lookups by resource id and forwards clicks on the whole item
 * to an adapter listener, along with the clicked position. All typed getters share one cached
 * lookup, so findViewById runs at most once for each id that is found.
 */
package com.eldedor.medical.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.utils.LogHelper;

/**
 * 代替findviewById
 */
public class MyBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private SparseArray<View> views;
    protected MyBaseAdapter.OnItemClickListener listener;// 自定义监听

    public MyBaseViewHolder(View itemView,MyBaseAdapter.OnItemClickListener listener) {
        super(itemView);
        views = new SparseArray<>();
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public View getView(int resId) {
        return finView(resId);
    }

    public TextView getTextView(int resId){
        return finView(resId);
    }

    public EditText getEditText(int resId){
        return finView(resId);
    }

    public AppCompatTextView getAppCompatTextView(int resId){return finView(resId);}

    public AppCompatImageView getAppCompatImageView(int resId){return finView(resId);}

    public ImageView getImageView(int resId){
        return finView(resId);
    }

    public LinearLayout getLinearLayout(int resId){
        return finView(resId);
    }

    public RelativeLayout getRelativeLayout(int resId){
        return finView(resId);
    }

    // 减掉强转的过程
    private <T extends View> T finView(int resId) {
        // A missing id stores null, so the next call searches again. The unchecked cast means
        // asking for the wrong view type fails with a ClassCastException at the caller's
        // assignment.
        View view = views.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;

    }

    @Override
    public void onClick(View v) {
        LogHelper.i("listener:" + listener);
        if (listener != null) {
            // getLayoutPosition gives the position as currently laid out; no call is made when the
            // holder was built without a listener.
            listener.onClick(v, getLayoutPosition());
        }
    }
}
