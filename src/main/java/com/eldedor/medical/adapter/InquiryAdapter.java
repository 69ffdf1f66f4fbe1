/*
 * Binds one consultation record to each list row. It shows a name, age and sex line rendered from
 * HTML, and shows or hides a fee depending on the record type. It turns the numeric status code
 * into a Chinese label through getTempStatus. It puts a red marker before that label when the
 * record is flagged as new. SimpleAdapter supplies the holder and calls bindData once per row.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.InquiryEntity;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 问诊列表
 */

public class InquiryAdapter extends SimpleAdapter<InquiryEntity> {

    public InquiryAdapter(Context mContext, List<InquiryEntity> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, InquiryEntity entity, int position) {
        TextView textViewInfo = holder.getTextView(R.id.item_inquiry_textView_info);
        TextView textViewStatus = holder.getTextView(R.id.item_inquiry_textView_status);
        TextView textViewDescription = holder.getTextView(R.id.item_inquiry_textView_description);
        TextView textViewPrice = holder.getTextView(R.id.item_inquiry_textView_price);
        TextView textViewDate = holder.getTextView(R.id.item_inquiry_textView_date);
        String sex;
        // Gender "0" maps to male. Any other value, including an empty string, shows female.
        if (entity.gender.equals("0")) {
            sex = "男";
        } else {
            sex = "女";
        }
        // Html.fromHtml collapses ordinary runs of spaces, so three &#160; entities keep a visible
        // gap between name, age and sex.
        String inquiryinfo = entity.name +
                "&#160;&#160;&#160;" + entity.age +
                "&#160;&#160;&#160;" + sex;
        // Type "0" hides the price but keeps its space, because INVISIBLE still lays the view out.
        // Type "1" labels the amount as a consultation fee and "2" as a group consultation fee.
        // Any other non-zero type sets no new text but still makes the price view visible.
        if ("0".equals(entity.type)) {
            textViewPrice.setVisibility(View.INVISIBLE);
        } else {
            if ("1".equals(entity.type)) {
                textViewPrice.setText("问诊费:" + entity.price + "元");
            } else if ("2".equals(entity.type)) {
                textViewPrice.setText("会诊费:" + entity.price + "元");
            }
            textViewPrice.setVisibility(View.VISIBLE);
        }

        // For example, status "5" gives 接诊中 and "9" gives 已退诊.
        String tempStatus = getTempStatus(entity.status);
        textViewInfo.setText(Html.fromHtml(inquiryinfo));
        textViewDescription.setText(entity.description);
        textViewDate.setText(entity.date);

        // Both branches set the compound drawables explicitly. A holder that last showed a new
        // record therefore drops the marker when it is bound to an older one.
        if (entity.isNewInquiry) {
            Drawable drawable = UIUtils.getDrawable(R.mipmap.doctor_inquiry_red_tip);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViewStatus.setCompoundDrawables(drawable, null, null, null);
            textViewStatus.setText(tempStatus);
        } else {
            textViewStatus.setCompoundDrawables(null, null, null, null);
            textViewStatus.setText(tempStatus);
        }
        LogHelper.i(entity.isNewInquiry + "");

    }

    /**
     * 根据status返回临时状态
     *
     * @param status 状态
     */
    public String getTempStatus(String status) {
        String tempStatus = "";
        // Codes "0" to "4" all read as waiting, and "7" and "12" both read as finished. Codes "8",
        // "11" and any other unlisted value fall to the default and give an empty label.
        switch (status) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
                tempStatus = "待接诊";
                break;
            case "5":
                tempStatus = "接诊中";
                break;
            case "6":
                tempStatus = "会诊中";
                break;
            case "7":
            case "12":
                tempStatus = "已完成";
                break;
            case "9":
                tempStatus = "已退诊";
                break;
            case "10":
                tempStatus = "已取消";
                break;
            default:
                tempStatus = "";
                break;
        }
        return tempStatus;
    }
}
