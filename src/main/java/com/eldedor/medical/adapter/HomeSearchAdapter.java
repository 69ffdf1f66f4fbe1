/*
 * Shows saved home-page search entries. Each row displays the stored search text of one
 * DBHomePageSearchClazz record.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.db.DBHomePageSearchClazz;

import java.util.List;

/**
 * 首页搜索历史
 */
public class HomeSearchAdapter extends CommonAdapter<DBHomePageSearchClazz> {
    public HomeSearchAdapter(Context context, List<DBHomePageSearchClazz> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    /**
     * Only getSearch_text is used. Other record fields do not appear in the row.
     */
    @Override
    public void convert(ViewHolder holder, DBHomePageSearchClazz dbHomePageSearchClazz, int position) {
        TextView textView = (TextView) holder.getView(R.id.item_homepage_search_textView_text);
        textView.setText(dbHomePageSearchClazz.getSearch_text());
    }
}
