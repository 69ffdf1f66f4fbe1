/*
 * Backs a grid of case pictures that ends with an extra add tile. getCount reports one more slot
 * than there are ImageItems. getView fills image rows from their paths and turns the trailing slot
 * into the add button, hiding it once nine images are present. Delete taps are passed to a
 * callback stored by deleteImageView, together with the tapped position.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldedor.medical.R;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.GlideImgLoader;
import com.eldedor.medical.interfaces.me.RecyclerViewOnOtherViewClickLisener;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * @describe:病例回显图片
 */

public class SpecialtiesSelectPictrueAdapter extends BaseAdapter {
    private List<ImageItem> dataList;
    private RecyclerViewOnOtherViewClickLisener otherViewClickListener;

    public SpecialtiesSelectPictrueAdapter(List<ImageItem> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // The extra slot is the add tile. For example, three images give a count of 4: positions 0
        // to 2 are images and position 3 is the add tile.
        return dataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only valid for positions below dataList.size(); the trailing add slot has no item.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so no visibility or
        // image state carries over from an earlier row.
        View view = UIUtils.inflate(R.layout.item_specialties_select_pictrue);
        AppCompatImageView android_delete;
        AppCompatImageView imageView_pic;

        android_delete = (AppCompatImageView) view.findViewById(R.id.item_specialties_select_pictrue_appCompatImageView_delete);
        imageView_pic = (AppCompatImageView) view.findViewById(R.id.item_specialties_select_pictrue_appCompatImageView_pic);

        LogHelper.i("size::" + dataList.size() + "position:" + position);
        if (dataList.size() == position) {//最后一个设置为上传图片
            //最多九张
            if (position == 9) {
                imageView_pic.setVisibility(View.GONE);
                android_delete.setVisibility(View.GONE);
            } else {
                imageView_pic.setVisibility(View.VISIBLE);
                android_delete.setVisibility(View.GONE);
                // The add icon is set as the view's background, not its image source.
                imageView_pic.setBackgroundResource(R.mipmap.huizhen_bingli_add);
            }
        } else {
            imageView_pic.setVisibility(View.VISIBLE);
            GlideImgLoader.onPresentImage(imageView_pic, dataList.get(position).path, 0);
        }

        //删除按钮
        android_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otherViewClickListener != null) {//删除
                    otherViewClickListener.OnOtherViewClickListener(view, position);
                }
            }
        });
        return view;
    }

    /*删除imageView*/
    public void deleteImageView(RecyclerViewOnOtherViewClickLisener otherViewClickListener) {
        this.otherViewClickListener = otherViewClickListener;
    }
}
