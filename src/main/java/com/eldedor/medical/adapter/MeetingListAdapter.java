/*
 * Binds meeting list rows from MeetingInfoEntity: the title, the type name, the view count and the
 * picture. CommonAdapter supplies the ViewHolder and calls convert once per row. The values are
 * set on the views exactly as they arrive on the entity, with no formatting.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.discover.MeetingInfoEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class MeetingListAdapter extends CommonAdapter<MeetingInfoEntity> {
    public MeetingListAdapter(Context mContext, List<MeetingInfoEntity> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    @Override
    public void convert(ViewHolder holder, MeetingInfoEntity clazz, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.item_layout_meetingList_imageView_img);
        TextView title = (TextView) holder.getView(R.id.item_layout_meetingList_textView_title);
        TextView type = (TextView) holder.getView(R.id.item_layout_meetingList_textview_type);
        TextView browsenum = (TextView) holder.getView(R.id.item_layout_meetingList_textview_browsenum);
        title.setText(clazz.title);
        type.setText(clazz.typename);
        // clazz.view goes straight to setText.
        browsenum.setText(clazz.view);
        CommonUtil.getInstance().displayImage(clazz.pic, imageView, 1);
    }
}
