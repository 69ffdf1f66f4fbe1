/*
 * Lists disease names, one text view per row, filled from DiseaseInfoEntity.name.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.DiseaseInfoEntity;

import java.util.List;

/**
 * 疾病信息
 */

public class DiseaseInfoAdapter extends SimpleAdapter<DiseaseInfoEntity> {
    public DiseaseInfoAdapter(Context mContext, List<DiseaseInfoEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    /**
     * Only the name is bound. The view comes from the generic getView and is cast, where other
     * adapters here use getTextView.
     */
    @Override
    public void bindData(MyBaseViewHolder holder, DiseaseInfoEntity diseaseInfoEntity, int position) {
        TextView textViewDiseaseName = (TextView) holder.getView(R.id.item_disease_textView_name);

        textViewDiseaseName.setText(diseaseInfoEntity.name);
    }
}
