package com.eldedor.medical.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.DoctorEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 医生
 */

public class DoctorAdapter extends SimpleAdapter<DoctorEntity> {
    public DoctorAdapter(Context mContext, List<DoctorEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    /**
     * The info line joins title and department. The three &#160; entities are non-breaking spaces,
     * which HTML does not collapse. Example: "主任医师" and "心内科" give 主任医师   心内科. With no title, only
     * the department is shown.
     */
    @Override
    public void bindData(MyBaseViewHolder holder, DoctorEntity doctorEntity, int position) {
        ImageView imageViewDoctorPic = holder.getImageView(R.id.item_doctor_imageView_doctorPic);
        TextView textViewDoctorName = holder.getTextView(R.id.item_doctor_textView_doctorName);
        TextView textViewDoctorInfo = holder.getTextView(R.id.item_doctor_textView_doctorInfo);

        CommonUtil.getInstance().displayImage(doctorEntity.pic, imageViewDoctorPic, 12);
        setText(textViewDoctorName, doctorEntity.name);

        String info = "";
        if (!CommonUtil.getInstance().judgeStrIsNull(doctorEntity.titleName)) {
            info = doctorEntity.titleName + "&#160;&#160;&#160;";
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(doctorEntity.departmentName)) {
            info += doctorEntity.departmentName;
        }
        textViewDoctorInfo.setText(Html.fromHtml(info));
    }
}
