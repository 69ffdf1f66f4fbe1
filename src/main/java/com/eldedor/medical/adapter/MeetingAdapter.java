/*
 * Binds each meeting row from a MeetingClazz: its cover picture goes into the image view through
 * CommonUtil.displayImage, and its title goes into the text view. CommonAdapter supplies the
 * ViewHolder and calls convert once per row.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.me.MeetingClazz;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 会议listAdapter
 */

public class MeetingAdapter extends CommonAdapter<MeetingClazz> {

    public MeetingAdapter(Context mContext, List<MeetingClazz> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    @Override
    public void convert(ViewHolder holder, MeetingClazz clazz, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.item_layout_meeting_imageView_logo);
        TextView textView = (TextView) holder.getView(R.id.item_layout_meeting_textView_describe);
        // Image mode 3 is passed here, while most other list adapters in this package pass 1.
        CommonUtil.getInstance().displayImage(clazz.pic, imageView, 3);
        textView.setText(clazz.title);
    }

}
