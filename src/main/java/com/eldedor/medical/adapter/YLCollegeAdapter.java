/*
 * Shows a college list in which each row is just a cover picture, loaded from the entity's cover
 * URL.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.YLcollegeEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 学院
 */

public class YLCollegeAdapter extends SimpleAdapter<YLcollegeEntity> {
    public YLCollegeAdapter(Context mContext, List<YLcollegeEntity> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, YLcollegeEntity entity, int position) {

        ImageView imageView_pic;

        imageView_pic = holder.getImageView(R.id.item_ylcollege_imageView_pic);
        // The loader is called with option 3, which differs from the 1 and 2 that the other list
        // adapters pass.
        CommonUtil.getInstance().displayImage(entity.cover,imageView_pic,3);


    }

}
