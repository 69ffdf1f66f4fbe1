/*
 * Shows saved meeting search history, one text row per stored DBMeetingSearchClazz record. Each
 * row displays only the text returned by getMeetingSearchText, through the holder that
 * CommonAdapter supplies.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.db.DBMeetingSearchClazz;

import java.util.List;

/**
 * 会议搜索历史
 */

public class MeetingSearchAdapter extends CommonAdapter<DBMeetingSearchClazz> {

    public MeetingSearchAdapter(Context mContext, List<DBMeetingSearchClazz> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    @Override
    public void convert(ViewHolder holder, DBMeetingSearchClazz clazz, int position) {
        TextView textView = (TextView) holder.getView(R.id.item_searchmeeting_textView_searchText);
        textView.setText(clazz.getMeetingSearchText());
    }


}
