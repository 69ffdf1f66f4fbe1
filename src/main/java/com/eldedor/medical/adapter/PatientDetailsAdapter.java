/*
 * Fills a patient timeline row: title, content, the year and the month/day, both taken from the
 * same created timestamp, and a type badge with matching text and background.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.PatientDetailsEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class PatientDetailsAdapter extends SimpleAdapter<PatientDetailsEntity> {
    public PatientDetailsAdapter(Context context, List<PatientDetailsEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, PatientDetailsEntity item, int position) {
        TextView day = holder.getTextView(R.id.item_patientDetails_textViewMothDay);
        TextView content=holder.getTextView(R.id.item_patientDetails_textViewContent);
        TextView title = holder.getTextView(R.id.item_patientDetails_textViewTitle);
        TextView type = holder.getTextView(R.id.item_patientDetails_textViewtype);
        TextView year = holder.getTextView(R.id.item_patientDetails_textViewYear);
        setText(title, item.title);
        setText(content, item.content);
        setText(year, CommonUtil.getInstance().getDateByUnicode(item.created, "yyyy"));
        setText(day, CommonUtil.getInstance().getDateByUnicode(item.created, "MM/dd"));
        // Prefixing "" turns type into a String whatever its field type, and a null becomes
        // "null", which matches no branch. Codes 1 to 3 each set a label and a background. Any
        // other code leaves the badge view untouched.
        if (("" + item.type).equals("1")) {
            type.setText("患者报到");
            type.setBackgroundResource(R.drawable.shape_back_26);
        } else if (("" + item.type).equals("2")) {
            type.setText("图文问诊");
            type.setBackgroundResource(R.drawable.shape_back_24);
        } else if (("" + item.type).equals("3")) {
            type.setText("视频问诊");
            type.setBackgroundResource(R.drawable.shape_back_25);
        }
    }
}
