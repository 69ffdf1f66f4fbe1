/*
 * Shows information rows of two kinds chosen by isAdvertisment. An advert shows only its
 * full-width image. An article shows a logo, title, date, divider and right-side block. Each
 * branch sets the visibility of every view it uses both ways, so the result never depends on what
 * the views showed before.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.InformationEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 资讯
 */

public class InformationAdapter extends SimpleAdapter<InformationEntity> {
    public InformationAdapter(Context mContext, List<InformationEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, InformationEntity informationEntity, int position) {
        ImageView imageViewLogo = holder.getImageView(R.id.item_information_imageView_logo);
        TextView textViewTitle = holder.getTextView(R.id.item_information_textView_title);
        TextView textViewData = holder.getTextView(R.id.item_information_textView_date);
        TextView textViewLine = holder.getTextView(R.id.item_information_textView_line);
        RelativeLayout relative_rightData = holder.getRelativeLayout(R.id.item_information_relative_rightData);
        TextView textViewAdvertisment = holder.getTextView(R.id.item_information_textView_advertisment);
        ImageView imageViewAdvertisment = holder.getImageView(R.id.item_information_imageView_advertisment);

        // textViewAdvertisment is hidden in both branches. Title and date are not updated for
        // adverts because their container is hidden.
        if (informationEntity.isAdvertisment) {
            textViewLine.setVisibility(View.GONE);
            relative_rightData.setVisibility(View.GONE);
            relative_rightData.setVisibility(View.GONE);
            textViewAdvertisment.setVisibility(View.GONE);
            imageViewAdvertisment.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.GONE);

            // The advert picture goes to imageViewAdvertisment, while articles load the same pic
            // field into imageViewLogo. Both use displayImage style argument 1.
            CommonUtil.getInstance().displayImage(informationEntity.pic, imageViewAdvertisment, 1);
        } else {
            imageViewLogo.setVisibility(View.VISIBLE);
            textViewLine.setVisibility(View.VISIBLE);
            relative_rightData.setVisibility(View.VISIBLE);
            relative_rightData.setVisibility(View.VISIBLE);
            textViewAdvertisment.setVisibility(View.GONE);
            imageViewAdvertisment.setVisibility(View.GONE);

            // Title and creation time pass through UIUtils.setText before display, unlike the
            // plain setText used by other adapters.
            textViewTitle.setText(UIUtils.setText(informationEntity.title));
            textViewData.setText(UIUtils.setText(informationEntity.created));

            CommonUtil.getInstance().displayImage(informationEntity.pic, imageViewLogo, 1);
        }
    }

}
