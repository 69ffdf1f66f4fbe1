/*
 * Lists hospital search results by name, one text view per row.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.HospitalAdapterClazz;

import java.util.List;

/**
 * 搜索医院
 */

public class HospitalAdapter extends CommonAdapter<HospitalAdapterClazz> {
    public HospitalAdapter(Context context, List<HospitalAdapterClazz> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    /**
     * Only the name field of HospitalAdapterClazz is bound. Other fields are not shown.
     */
    @Override
    public void convert(ViewHolder holder, HospitalAdapterClazz hospitalAdapterClazz, int position) {
        TextView textViewName = (TextView) holder.getView(R.id.item_search_hospital_name);
        textViewName.setText(hospitalAdapterClazz.name);
    }
}
