/*
 * Fills one prescription-record row of a list from a YLPerscriptionRecordsEntity. It shows the
 * creation time formatted as "yyyy-MM-dd HH:mm", and the order number with a "NO." prefix. It
 * turns the numeric status into a coloured label and rebuilds the row's nested list of drugs.
 * bindData relies on the holder lookups and the setText helper that SimpleAdapter supplies.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLPerscriptionRecordsEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 处方记录Adapter
 */
public class YLPerscriptionRecordsAdapter extends SimpleAdapter<YLPerscriptionRecordsEntity> {


    /**
     * Instantiates a new adapter.
     *
     * @param context the context
     * @param sourceList the source list
     * @param resId the res id
     */
    public YLPerscriptionRecordsAdapter(Context context, List<YLPerscriptionRecordsEntity> sourceList, int resId) {
        super(context, sourceList, resId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, YLPerscriptionRecordsEntity item, int position) {
        // The four views are looked up by id on every bind, so the item layout must contain all of
        // them.
        TextView transNoText = holder.getTextView(R.id.item_yl_perscription_records_tv_No);
        TextView createTimeText = holder.getTextView(R.id.item_yl_perscription_records_tv_Date);
        TextView statusText = holder.getTextView(R.id.item_yl_perscription_records_tv_Status);
        LinearLayout drugLayout = holder.getLinearLayout(R.id.item_yl_perscription_records_linear_drugs);

        /**
         * 时间
         */
        setText(createTimeText, CommonUtil.getInstance().getDateByUnicode(item.createTime+"", "yyyy-MM-dd HH:mm"));
        /**
         * 订单编号
         */
        setText(transNoText,"NO."+item.transNo);

        /**
         * 状态
         */
        if(item.status==1){
            // Status codes 1 to 5 each set both a colour and a label: pending review, approved,
            // rejected, used and expired. Other codes change neither of them.
            statusText.setTextColor(UIUtils.getColor(R.color.color_4ba5ff));
            setText(statusText,"待审核");
        }else if(item.status==2){
            statusText.setTextColor(UIUtils.getColor(R.color.color_f49b4d));
            setText(statusText,"审核通过");
        }else if(item.status==3){
            statusText.setTextColor(UIUtils.getColor(R.color.color_f57f83));
            setText(statusText,"审核未通过");
        }else if(item.status==4){
            statusText.setTextColor(UIUtils.getColor(R.color.color_69ceb3));
            setText(statusText,"已使用");
        }else if(item.status==5){
            statusText.setTextColor(UIUtils.getColor(R.color.color_858585));
            setText(statusText,"已失效");
        }

        /**
         * 添加药品
         */
        drugLayout.removeAllViews();
        // The container was emptied just above because rows are reused, so drug views from an
        // earlier item don't pile up. When judgeListIsNull reports the drugs list as null, the
        // container stays empty.
        if(!CommonUtil.getInstance().judgeListIsNull(item.drugs)){
            for(int i=0;i<item.drugs.size();i++){
                // The inflater is given no parent, so it doesn't apply the XML root's layout
                // params, and addView below gives the child default params instead.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_yl_perscription_records_drug,null);

                TextView drugNameText = (TextView) view.findViewById(R.id.item_yl_perscription_records_drug_tv_name);
                TextView drugQuntityText = (TextView)view.findViewById(R.id.item_yl_perscription_records_drug_tv_usage);

                setText(drugNameText,item.drugs.get(i).name);
                // The quantity is shown with a leading asterisk, so a quantity of 3 reads "*3".
                setText(drugQuntityText,"*"+item.drugs.get(i).quantity);
                // Each drug adds one child view, in list order.
                drugLayout.addView(view);
            }

        }
    }
}
