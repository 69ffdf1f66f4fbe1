/*
 * Binds a list of selectable patients into rows, each with a selected or unselected marker image
 * and one text line of name, sex and age. The marker image is chosen from the entity's isSelected
 * flag, and this class never changes that flag itself. Taps on the marker go, with the row
 * position, to the listener given to setOnOtherViewLisener. For the marker to change, the caller
 * must update the entity and refresh the list.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.consultation.ChoicePatientEntity;
import com.eldedor.medical.interfaces.me.RecyclerViewOnOtherViewClickLisener;

import java.util.List;

public class ChoicePatientAdapter extends SimpleAdapter<ChoicePatientEntity> {

    /**
     * Null until setOnOtherViewLisener is called, so marker taps made before that are dropped.
     */
    private RecyclerViewOnOtherViewClickLisener otherViewClickListener;

    public ChoicePatientAdapter(Context context, List<ChoicePatientEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setOnOtherViewLisener(RecyclerViewOnOtherViewClickLisener lisener){
        this.otherViewClickListener = lisener;

    }

    @Override
    public void bindData(MyBaseViewHolder holder, ChoicePatientEntity choicePatientEntity, final int position) {
        AppCompatImageView appCompatImageView_selected = holder.getAppCompatImageView(R.id.item_choice_patient_appCompatImageView_selected);
        AppCompatTextView infos = holder.getAppCompatTextView(R.id.item_choice_patient_appCompatTextView_infos);
        if(choicePatientEntity.isSelected){
            appCompatImageView_selected.setImageResource(R.mipmap.huizhen_item_doctor_on);
        }else {
            appCompatImageView_selected.setImageResource(R.mipmap.huizhen_item_doctor_off);
        }

        try {
            String sex = "";
            // Sex code 1 shows 女; every other value, including 0, shows 男.
            if(choicePatientEntity.sex == 1){
                sex = "女";
            }else {
                sex = "男";
            }
            // Each &#160; is a non-breaking space, so fromHtml keeps all three spaces of each gap
            // instead of collapsing them into one.
            infos.setText(Html.fromHtml(choicePatientEntity.patient_name+ "&#160;&#160;&#160;" + sex + "&#160;&#160;&#160;" + choicePatientEntity.age));
        }catch (Exception e){
            e.printStackTrace();
        }

        // A new listener is set on each bind, so the captured position is the one this row was
        // last bound at; it does not follow later moves unless the row is bound again.
        appCompatImageView_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(otherViewClickListener != null){
                    otherViewClickListener.OnOtherViewClickListener(v,position);
                }
            }
        });
    }
}
