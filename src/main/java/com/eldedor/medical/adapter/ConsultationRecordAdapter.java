/*
 * Binds each consultation record to a list row: a styled HTML line from name, sex and age, the
 * formatted creation time, the disease text, and a status label and colour picked from one of two
 * tables chosen by localType. The localType "1" and "2" tables match except for statuses "1" and
 * "4", which read 待接诊 in the first and 等待医生接诊 in the second. Only records with localType "2" and
 * status "0" show the pay button. Tapping it opens PayActivity with the record's case, order,
 * doctor and money fields in a bundle.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.consultation.PayActivity;
import com.eldedor.medical.entitys.discover.doctor.ConsultationRecordEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 会诊记录
 */
public class ConsultationRecordAdapter extends SimpleAdapter<ConsultationRecordEntity> {
    public ConsultationRecordAdapter(Context mContext, List<ConsultationRecordEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    /**
     * Runs once per row. Each view is fully rewritten here, so nothing from a previous record
     * stays on the row except the status colour when no case below matches.
     */
    @Override
    public void bindData(MyBaseViewHolder holder, final ConsultationRecordEntity consultationRecordEntity, int position) {
        TextView textViewName = holder.getTextView(R.id.item_doctor_record_textView_name);//姓名、性别、年龄
        TextView textViewStatus = holder.getTextView(R.id.item_doctor_record_textView_status);//状态
        TextView textViewSicknessBingName = holder.getTextView(R.id.item_doctor_record_textView_sicknessBingName);//病情
        TextView textViewDate = holder.getTextView(R.id.item_doctor_record_textView_date);//日期
        TextView textViewPayStatus = holder.getTextView(R.id.item_doctor_record_textView_payStatus);//支付

        // An empty name leaves the string empty, so the line can start straight with the bracketed
        // sex and age part.
        String name = "";
        if (!CommonUtil.getInstance().judgeStrIsNull(consultationRecordEntity.name)) {
            name = "<font color='#585858'>" + consultationRecordEntity.name + "</font>";
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(consultationRecordEntity.sex)) {
            // Sex "0" shows 男 and any other non-empty value shows 女. This branch opens the grey
            // font tag and the bracket; the age branch closes both. When only one of sex and age is
            // present, that branch both opens and closes them. Example: name "张三", sex "0",
            // age "30" gives 张三(男  30岁).
            name += "<font color='#858585'>(" + (consultationRecordEntity.sex.equals("0") ? "男" : "女") + (CommonUtil.getInstance().judgeStrIsNull(consultationRecordEntity.age) ? ")</font>" : " &#160; &#160;");
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(consultationRecordEntity.age)) {
            name += (CommonUtil.getInstance().judgeStrIsNull(consultationRecordEntity.sex) ? "<font color='#858585'>(" : "") + consultationRecordEntity.age + "岁)</font>";
        }
        // Html.fromHtml turns the font tags and &#160; entities into styled text. With name, sex
        // and age all rejected, the row shows empty text.
        textViewName.setText(Html.fromHtml(name));

        // The stored createtime is passed with the pattern "yyyy-MM-dd HH:mm", so the date is
        // shown to the minute with no seconds.
        setText(textViewDate, CommonUtil.getInstance().getDateByUnicode(consultationRecordEntity.createtime, "yyyy-MM-dd HH:mm"));
        setText(textViewSicknessBingName, "疾病名称：" + consultationRecordEntity.content);

        // status stays empty when localType is neither "1" nor "2", or when the code is unlisted,
        // such as "8". In that case the status view gets empty text and its colour is not set.
        String status = "";
        // localType and status must be non-null, since equals and a switch on a null String both
        // throw NullPointerException.
        if (consultationRecordEntity.localType.equals("1")) {
            // color_f49110 marks awaiting payment ("0"). color_00abec marks the open states "1",
            // "4", "5" and "6". color_585858 marks the ended states "2", "3", "7" and "9".
            switch (consultationRecordEntity.status) {
                case "0":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_f49110));
                    status = "待支付";
                    break;
                case "1":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "待接诊";
                    break;
                case "2":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "超时未支付";
                    break;
                case "3":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "已退单";
                    break;
                case "4":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "待接诊";
                    break;
                case "5":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "会诊中";
                    break;
                case "6":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "会诊中";
                    break;
                case "7":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "已关闭";
                    break;
                case "9":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "已拒诊";
                    break;
            }
        } else if (consultationRecordEntity.localType.equals("2")) {
            // Uses the same codes and colours as the table above. Only the wording for "1" and "4"
            // differs here.
            switch (consultationRecordEntity.status) {
                case "0":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_f49110));
                    status = "待支付";
                    break;
                case "1":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "等待医生接诊";
                    break;
                case "2":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "超时未支付";
                    break;
                case "3":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "已退单";
                    break;
                case "4":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "等待医生接诊";
                    break;
                case "5":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "会诊中";
                    break;
                case "6":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    status = "会诊中";
                    break;
                case "7":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "已关闭";
                    break;
                case "9":
                    textViewStatus.setTextColor(UIUtils.getColor(R.color.color_585858));
                    status = "已拒诊";
                    break;
            }
        }
        setText(textViewStatus, status);
        // A localType "1" record with status "0" still shows 待支付 but gets no pay button. INVISIBLE
        // rather than GONE keeps the button's space, so every row keeps the same layout.
        if (consultationRecordEntity.status.equals("0") && consultationRecordEntity.localType.equals("2")) {
            textViewPayStatus.setClickable(true);
            textViewPayStatus.setVisibility(View.VISIBLE);
        } else {
            textViewPayStatus.setClickable(false);
            textViewPayStatus.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind, replacing the one from any record previously shown
        // in this row. It reads the record captured by the final parameter.
        textViewPayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six values are copied as strings into one bundle, which travels as the extra
                // "payBundlefromPhy". These key names and the extra name must match what the
                // receiving screen reads.
                Bundle bundle = new Bundle();
                bundle.putString("case_id",consultationRecordEntity.case_id);
                bundle.putString("order_id",consultationRecordEntity.order_id);
                bundle.putString("case_id_before",consultationRecordEntity.case_id_before);
                bundle.putString("doctor_id",consultationRecordEntity.doctor_id);
                bundle.putString("doctor_accid",consultationRecordEntity.doctor_accid);
                bundle.putString("money",consultationRecordEntity.money);
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("payBundlefromPhy",bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
