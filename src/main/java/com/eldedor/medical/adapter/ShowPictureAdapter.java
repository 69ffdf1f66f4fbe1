/*
 * Shows a list of pictures. Each row's image is loaded from a PictureEntity's URL through the
 * shared loader, using the display option that the entity itself carries.
 */
package com.eldedor.medical.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.common.PictureEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class ShowPictureAdapter extends SimpleAdapter<PictureEntity> {

    public ShowPictureAdapter(Context mContext, List<PictureEntity> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, PictureEntity columnEntity, int position) {
        // Unlike the other adapters, the loader option comes from the item's own type field rather
        // than a fixed number, so mixed lists can use different options per item.
        AppCompatImageView appCompatImageView = holder.getAppCompatImageView(R.id.item_show_picture_appCompatIamgeView_image);
        /*填充图片*/
        CommonUtil.getInstance().displayImage(columnEntity.picUrl, appCompatImageView, columnEntity.type);
    }

}
