/*
 * Draws a medication-type entry as a title whose look follows isCheck: when checked, a left marker
 * is shown and color_4ba5ff is used; otherwise the marker is hidden and color_858585 is used.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.MedicationTypesEntity;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 用药类型适配器
 */
public class YLMedicationTypesAdapter extends SimpleAdapter<MedicationTypesEntity> {

    public YLMedicationTypesAdapter(Context context, List<MedicationTypesEntity> mDataList, int mLayoutResId) {
        super(context, mDataList, mLayoutResId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, MedicationTypesEntity medicationTypesEntity, int position) {
        TextView tv_left_rect = holder.getAppCompatTextView(R.id.item_yl_medication_types_tv_left_rect);
        TextView tv_medication = holder.getAppCompatTextView(R.id.item_yl_medication_types_tv_title);
        // Both branches set visibility and colour, because a recycled row would otherwise keep the
        // state of its previous item.
        if(medicationTypesEntity.isCheck){
            tv_left_rect.setVisibility(View.VISIBLE);
            tv_medication.setTextColor(UIUtils.getColor(R.color.color_4ba5ff));
        }else{
            // INVISIBLE keeps the marker's space, so titles stay aligned whether selected or not.
            tv_left_rect.setVisibility(View.INVISIBLE);
            tv_medication.setTextColor(UIUtils.getColor(R.color.color_858585));
        }
        setText(tv_medication, medicationTypesEntity.title);
    }
}
