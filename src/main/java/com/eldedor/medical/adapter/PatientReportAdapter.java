/*
 * Renders one patient row in a patient report list. It builds a coloured HTML summary from the
 * name, sex and age, and sets the accept button's text, look and click behaviour from the
 * patient's status string. The hosting screen registers an AcceptInterface through setAccept.
 * Clicks on a pending patient's button go to that callback with the patient and the row position.
 * setAccept must run before any pending row is clicked, because the click handler calls the
 * callback without a null check.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.InterListEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class PatientReportAdapter extends SimpleAdapter<InterListEntity> {

    /**
     * Receives accept clicks. It is set only through setAccept, and all rows bound by this adapter
     * share it.
     */
    private AcceptInterface anInterface;

    public PatientReportAdapter(Context mContext, List<InterListEntity> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    /*接受病人回调*/
    public interface AcceptInterface {
        /**
         * Called with the entity and the row position captured when the row was bound, not the
         * row's position at click time.
         */
        void isAccept(InterListEntity entity, int position);
    }

    public void setAccept(AcceptInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public void bindData(MyBaseViewHolder holder, final InterListEntity patient, final int position) {
        TextView textView_accept;
        holder.getImageView(R.id.item_patient_report_imageView_headImg);
        TextView textView_info = holder.getTextView(R.id.item_patient_report_textView_info);
        textView_accept = holder.getTextView(R.id.item_patient_report_textView_accept);

        // Each field is appended only when it is non-empty. A patient with only a name and an age
        // yields the name, three &#160; entities, then e.g. "30岁". The entities keep the gap
        // through Html.fromHtml.
        String info = "";
        if (!CommonUtil.getInstance().judgeStrIsNull(patient.name)) {
            info += "<font color='#585858'>"+patient.name+"</font>&#160;&#160;&#160;";
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(patient.sex)) {
            // Any non-empty sex value other than "0" is shown as 女.
            info += "<font color='#858585'>" + ("0".equals(patient.sex) ? "男" : "女") + "&#160;&#160;&#160;</font>";
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(patient.age)) {
            info += "<font color='#858585'>"+patient.age+"岁</font>";
        }

        textView_info.setText(Html.fromHtml(info));
        //取决于status状态码 0待接受 1已接受 2隐藏按钮
        if (!CommonUtil.getInstance().judgeStrIsNull(patient.status)) {
            if ("0".equals(patient.status)) {
                textView_accept.setVisibility(View.VISIBLE);
                textView_accept.setText("接受");
                textView_accept.setBackgroundResource(R.drawable.shape_button_blueline_whitefill);
                textView_accept.setTextColor(UIUtils.getColor(R.color.color_amed_navigation_bar2));
                // setOnClickListener also makes the view clickable again, which undoes the
                // setClickable(false) that the "1" branch may have left on a reused row.
                textView_accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*接收病人*/
                        anInterface.isAccept(patient, position);
                    }
                });
            } else if ("1".equals(patient.status)) {
                textView_accept.setVisibility(View.VISIBLE);
                textView_accept.setText("已接受");
                // Rows are reused, so this branch clears the listener, clickability and background
                // that an earlier "0" binding may have set on the same view.
                textView_accept.setOnClickListener(null);
                textView_accept.setClickable(false);
                textView_accept.setBackgroundResource(0);
                textView_accept.setTextColor(UIUtils.getColor(R.color.color_amed_textAndTitle4));
            }else if("2".equals(patient.status)){
                textView_accept.setVisibility(View.GONE);
            }
        }else {
            textView_accept.setVisibility(View.GONE);
        }

    }
}
