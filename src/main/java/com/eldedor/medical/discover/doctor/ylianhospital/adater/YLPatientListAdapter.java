/*
 * Binds a patient row with the name, a gender and age line, the avatar, the creation date as
 * yyyy.M.d, and an unread-count badge.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.customview.BadgeView;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YlPatientyListEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 病人列表的适配器
 */
public class YLPatientListAdapter extends SimpleAdapter<YlPatientyListEntity> {

    public YLPatientListAdapter(Context context, List<YlPatientyListEntity> mDataList, int mLayoutResId) {
        super(context, mDataList, mLayoutResId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, YlPatientyListEntity ylPatientyListEntity, int position) {
        TextView tv_userInfo = holder.getTextView(R.id.tv_item_yl_patient_list_userInfo);
        TextView tv_date = holder.getTextView(R.id.tv_item_yl_patient_list_date);
        TextView tv_userName = holder.getTextView(R.id.tv_item_yl_patient_list_userName);
        ImageView iv_item = holder.getImageView(R.id.item_yl_patient_list_iv_userName);
        BadgeView tv_unReadNum = (BadgeView) holder.getView(R.id.tv_item_yl_patient_list_tv_unReadNum);

        setText(tv_userName, ylPatientyListEntity.patient.name);
        String gender = "";
        // Gender codes 1, 2 and 0 map to male, female and other; any other code leaves the text
        // empty.
        if (ylPatientyListEntity.patient.gender == 1) {
            gender = "男";
        } else if (ylPatientyListEntity.patient.gender == 2) {
            gender = "女";
        } else if (ylPatientyListEntity.patient.gender == 0) {
            gender = "其他";
        }
        // The age is appended only when judgeStrIsNull returns false for ageView. For example,
        // gender 2 with ageView "30" gives 女, a spaced bar, then 30. The &#160; entities survive
        // Html.fromHtml as non-breaking spaces, so the gap around the bar is not collapsed.
        gender = CommonUtil.getInstance().judgeStrIsNull(ylPatientyListEntity.patient.ageView) ? gender : (gender + " &#160; &#160; |  &#160; &#160;" + ylPatientyListEntity.patient.ageView);
        tv_userInfo.setText(Html.fromHtml(gender));
        CommonUtil.getInstance().displayImage2(ylPatientyListEntity.patient.avatar, iv_item, 14);
        setText(tv_date, CommonUtil.getInstance().getDateByUnicode(ylPatientyListEntity.createdAt + "", "yyyy.M.d"));

        // A count of zero or less hides the badge, and setting both branches keeps a recycled row
        // from showing the previous patient's count.
        if(ylPatientyListEntity.unreadNum > 0){
            tv_unReadNum.setVisibility(View.VISIBLE);
            tv_unReadNum.setBadgeCount(ylPatientyListEntity.unreadNum);
        }else{
            tv_unReadNum.setVisibility(View.GONE);
        }
    }
}
