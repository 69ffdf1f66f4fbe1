/*
 * Fills a consultation row: patient name, sex and age as styled HTML, the creation date, the
 * disease text, and a status label whose text and color come from consultState.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.consultation.MyConsultationEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class MyConsultationAdapter extends SimpleAdapter<MyConsultationEntity> {
    public MyConsultationAdapter(Context context, List<MyConsultationEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, MyConsultationEntity item, int position) {
        AppCompatTextView date = holder.getAppCompatTextView(R.id.item_my_consulation_appcompat_textView_date);
        AppCompatTextView infos = holder.getAppCompatTextView(R.id.item_my_consulation_appcompat_textView_infos);
        AppCompatTextView status = holder.getAppCompatTextView(R.id.item_my_consulation_appcompat_textView_status);
        AppCompatTextView jibing = holder.getAppCompatTextView(R.id.item_my_consulation_appcompat_textView_jibing);
        // Sex stays empty for any value other than MALE or FEMALE, so only the age follows the
        // name.
        String sex = "";
        if (item.patientSex.equals("MALE")) {
            sex = "男";
        } else if (item.patientSex.equals("FEMALE")) {
            sex = "女";
        }
        // This is rendered as HTML. &#160; is a non-breaking space, so the gaps between name, sex
        // and age do not collapse.
        infos.setText(Html.fromHtml("<font color='#585858' size='28px'>"
                + item.patientName + "</font>&#160;&#160;&#160;<font color='#858585' size='24px'>"
                + sex + "&#160;&#160;"
                + item.patientAge + "</font>"));
        // gmtCreated is turned into a String before formatting with the yyyy-MM-dd pattern.
        setText(date, CommonUtil.getInstance().getDateByUnicodeWY(item.gmtCreated + "", "yyyy-MM-dd"));
        setText(jibing, "所患疾病：" + item.content);
        // Waiting and in-progress states use the accent color, closed and finished use jet black,
        // and awaiting payment uses its own color. A state outside these five leaves the status
        // view's text and color untouched.
        if (item.consultState.equals("WAIT_CONSULT")) {
            status.setTextColor(UIUtils.getColor(R.color.colorAccent));
            setText(status, "待会诊");
        } else if (item.consultState.equals("CLOSE")) {
            status.setTextColor(UIUtils.getColor(R.color.color_jet_black));
            setText(status, "已关闭");
        } else if (item.consultState.equals("FINISH")) {
            setText(status, "已完成");
            status.setTextColor(UIUtils.getColor(R.color.color_jet_black));
        } else if (item.consultState.equals("CONSULTING")) {
            setText(status, "会诊中");
            status.setTextColor(UIUtils.getColor(R.color.colorAccent));
        } else if (item.consultState.equals("WAIT_PAY")) {
            setText(status, "待支付");
            status.setTextColor(UIUtils.getColor(R.color.color_color_36));
        }
    }
}
