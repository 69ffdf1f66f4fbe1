/*
 * Shows each search result string as a single hospital-name line in a list row.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;

import java.util.List;

/**
 * 搜索页 搜索数据填充适配器
 */
public class YLSearchHospitalAdapter extends SimpleAdapter<String> {

    public YLSearchHospitalAdapter(Context context, List<String> sourceList, int resId) {
        super(context, sourceList, resId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, String item, int position) {
        TextView tv_homeSearch = holder.getTextView(R.id.tv_item_yl_search_hospitalName);
        // The item string is shown as it is, with no formatting or highlighting.
        setText(tv_homeSearch,item);
    }
}
