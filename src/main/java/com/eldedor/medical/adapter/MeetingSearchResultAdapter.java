/*
 * Binds meeting search results: each row shows the result title and loads the result image URL
 * through CommonUtil.displayImage with mode 1. CommonAdapter supplies the ViewHolder and calls
 * convert once per row.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.MeetingSearchResultClazz;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 会议搜索结果Adapter
 */

public class MeetingSearchResultAdapter extends CommonAdapter<MeetingSearchResultClazz> {

    public MeetingSearchResultAdapter(Context mContext, List<MeetingSearchResultClazz> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    @Override
    public void convert(ViewHolder holder, MeetingSearchResultClazz clazz, int position) {
        TextView textView = (TextView) holder.getView(R.id.item_meetingSearchResult_textView_text);
        ImageView imageView = (ImageView) holder.getView(R.id.item_meetingSearchResult_imageView_pic);
        textView.setText(clazz.result_title);
        CommonUtil.getInstance().displayImage(clazz.result_imgUrl, imageView, 1);
    }
}
