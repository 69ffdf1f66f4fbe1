/*
 * Fills a hospital row with name, level and logo for the doctor section. The values come straight
 * from HospitalEntity.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.HospitalEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 医院
 */

public class DoctorHospitalAdapter extends SimpleAdapter<HospitalEntity> {
    public DoctorHospitalAdapter(Context mContext, List<HospitalEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    /**
     * The level is shown as the raw stored string. The logo uses displayImage style argument 1.
     */
    @Override
    public void bindData(MyBaseViewHolder holder, HospitalEntity hospitalEntity, int position) {
        TextView textViewName = holder.getTextView(R.id.item_doctor_hospital_textViewName);
        TextView textViewLevel = holder.getTextView(R.id.item_doctor_hospital_textViewLevel);
        ImageView imageViewLogo = holder.getImageView(R.id.item_doctor_hospital_imageViewLogo);

        setText(textViewName, hospitalEntity.name);
        setText(textViewLevel, hospitalEntity.level);
        CommonUtil.getInstance().displayImage(hospitalEntity.pic, imageViewLogo, 1);
    }
}
