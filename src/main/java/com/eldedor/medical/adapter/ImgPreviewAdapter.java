/*
 * Shows image paths through Glide. In normal mode, a tap opens BigImgShowActivity with the path as
 * "pic". After setIsCansel(true), a tap marks the image and records its path in listSel instead.
 * setDel then removes every recorded path from the list and refreshes, so the expected order is
 * setIsCansel, taps, then setDel.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.consultation.BigImgShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */

public class ImgPreviewAdapter extends SimpleAdapter<String> {
    private static final String TAG = ImgPreviewAdapter.class.getSimpleName();
    private boolean isCansel = false;
    /**
     * Holds the same list reference passed to the superclass, so removeAll in setDel shrinks the
     * list this adapter was built with.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Set to true only in setDel and never reset here. From then on, every bind resets the label
     * to the unselected icon.
     */
    private boolean isClear = false;
    /**
     * Gets one entry per tap, so tapping an image twice adds its path twice. removeAll still drops
     * every matching path: for example, [a, b, a] minus [a] leaves [b].
     */
    private List<String> listSel = new ArrayList<>();

    public ImgPreviewAdapter(Context mContext, List<String> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.datas = mDatas;
    }

    public void setIsCansel(boolean state) {
        this.isCansel = state;
        notifyDataSetChanged();
    }

    /**
     * Returns the remaining images, not the selected paths in listSel.
     */
    public List<String> getListSel() {
        return this.datas;
    }

    public void setDel() {
        Log.i(TAG, "setDel: " + listSel.size() + "--" + listSel.toString());
        datas.removeAll(listSel);
        isClear = true;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(MyBaseViewHolder holder, final String path, final int position) {
        ImageView photoView = holder.getImageView(R.id.layout_item_img_preview_photoView);
        Glide.with(mContext)
                .load(path)
                .error(R.mipmap.icon_img_error_all)
                .placeholder(R.mipmap.ic_launcher)
                .into(photoView);


        final ImageView labelView = holder.getImageView(R.id.layout_item_img_preview_img_label);
        // The label follows isCansel on each bind, so setIsCansel shows or hides every label
        // through its refresh.
        if (isCansel) {
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
        if (isClear) {
            labelView.setImageResource(R.mipmap.icon_img_unselect);
        }

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In select mode, tapping never unselects. A repeat tap just sets the same icon
                // again and appends the path again.
                if (isCansel) {
                    labelView.setImageResource(R.mipmap.icon_img_select);
                    listSel.add(path);
                } else {
                    Intent intent = new Intent(mContext, BigImgShowActivity.class);
                    intent.putExtra("pic",path);
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
