/*
 * Binds a doctor entity to one row of a doctor selection list. The row shows the selection state
 * as one of two images, fills in name, department, position, hospital and price, and loads the
 * head picture. Taps on the right arrow are forwarded to a listener set through
 * setImageViewListener.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.consultation.ChoiceDoctorEntity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnOtherViewClickLisener;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 会诊选择医生
 */
public class ChoiceDoctorAdapter extends SimpleAdapter<ChoiceDoctorEntity> {

    /**
     * Optional; while it is null, taps on the arrow do nothing.
     */
    RecyclerViewOnOtherViewClickLisener otherViewClickListener;

    public void setImageViewListener(RecyclerViewOnOtherViewClickLisener otherViewClickListener) {
        this.otherViewClickListener = otherViewClickListener;
    }

    public ChoiceDoctorAdapter(Context context, List<ChoiceDoctorEntity> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, ChoiceDoctorEntity data, final int position) {
        AppCompatTextView appCompatTextViewName = holder.getAppCompatTextView(R.id.item_choice_doctor_appCompatTextView_name);
        AppCompatImageView appCompatImageView = holder.getAppCompatImageView(R.id.item_choice_doctor_appCompatImageView_headImg);
        AppCompatTextView appCompatTextViewDepartments = holder.getAppCompatTextView(R.id.item_choice_doctor_appCompatTextView_departments);
        AppCompatTextView appCompatTextViewPosition = holder.getAppCompatTextView(R.id.item_choice_doctor_appCompatTextView_position);
        AppCompatTextView appCompatTextViewHospital = holder.getAppCompatTextView(R.id.item_choice_doctor_appCompatTextView_hospital);
        AppCompatTextView appCompatTextViewPrice = holder.getAppCompatTextView(R.id.item_choice_doctor_appCompatTextView_price);
        AppCompatImageView appCompatCheckBoxIsSelected = holder.getAppCompatImageView(R.id.item_choice_doctor_appCompatCheckBox_isSelected);
        AppCompatImageView appCompatImageViewRight = holder.getAppCompatImageView(R.id.item_choice_doctor_appCompatImageView_rightArraw);
        // Selection is drawn only from the entity's isSeclected flag, which this adapter never
        // changes, so callers must update the entity and rebind the row.
        if (data.isSeclected) {
            appCompatCheckBoxIsSelected.setImageResource(R.mipmap.huizhen_item_doctor_on);
        } else {
            appCompatCheckBoxIsSelected.setImageResource(R.mipmap.huizhen_item_doctor_off);
        }

        setText(appCompatTextViewName, data.name);
        setText(appCompatTextViewDepartments, data.keshi);
        setText(appCompatTextViewPosition, data.zhiwei);
        setText(appCompatTextViewHospital, data.hospital);
        // The price is appended after a fixed prefix character, with no number formatting.
        setText(appCompatTextViewPrice, "\uffe5" + data.price);
        // A new listener is set on every bind, replacing the one from the row's previous data; it
        // reports the tapped view and the position captured at bind time.
        appCompatImageViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otherViewClickListener != null) {
                    otherViewClickListener.OnOtherViewClickListener(view, position);
                }
            }
        });
        CommonUtil.getInstance().displayImage(data.headPic, appCompatImageView, 2);
    }


}
