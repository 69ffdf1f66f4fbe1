/*
 * Fills a patient evaluation row: the phone number as the displayed name, the comment, a date with
 * minutes, a star rating from grade, and a consultation-type label.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.PatientEvaluaEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;

import java.util.List;

public class PatientEvaluateAdapter extends SimpleAdapter<PatientEvaluaEntity> {
    public PatientEvaluateAdapter(Context context, List<PatientEvaluaEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, PatientEvaluaEntity item, int position) {
        TextView name = holder.getTextView(R.id.item_patient_evaluate_textView_name);
        TextView comment = holder.getTextView(R.id.item_patient_evaluate_textView_comment);
        TextView type = holder.getTextView(R.id.item_patient_evaluate_textView_type);
        TextView date = holder.getTextView(R.id.item_patient_evaluate_textView_date);
        RatingBar star = (RatingBar) holder.getView(R.id.item_patient_evaluate_ratingBar);
        name.setText(item.phone);
        comment.setText(item.content);
        date.setText(CommonUtil.getInstance().getDateByUnicode(item.created, "yyyy-MM-dd HH:mm"));
        // grade is parsed to an int by getInt, so the bar shows only whole stars.
        star.setRating(CommonUtil.getInstance().getInt(item.grade));
        LogHelper.i("type:" + item.type);
        // Codes 1, 2 and 3 map to the three consultation labels, unlike MyAccountAdapter, which
        // uses 0 to 2 for the same labels. Other codes leave the label untouched.
        if (item.type.equals("1")) {
            type.setText("图文问诊");
        } else if (item.type.equals("2")) {
            type.setText("视频问诊");
        } else if (item.type.equals("3")) {
            type.setText("会诊");
        }
    }
}
