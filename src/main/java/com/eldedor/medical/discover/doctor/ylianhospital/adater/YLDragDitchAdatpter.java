/*
 * Binds a drug-channel row: the channel title, a one-character badge cut from the start of the
 * title, and a line with the prescription and OTC counts.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragDitchEntity;

import java.util.List;

/**
 * 选择药品渠道
 */
public class YLDragDitchAdatpter extends SimpleAdapter<YLDragDitchEntity> {

    public YLDragDitchAdatpter(Context mContext, List<YLDragDitchEntity> mDataList, int mLayoutResId) {
        super(mContext, mDataList, mLayoutResId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, YLDragDitchEntity ditchEntity, int position) {
        // Views are fetched from the holder on each bind and all three are set every time, so a
        // recycled row keeps nothing from its previous item.
        TextView tv_tip = holder.getTextView(R.id.tv_item_drag_ditch_tip);
        TextView tv_options = holder.getTextView(R.id.tv_item_drag_ditch_name);
        TextView tv_type = holder.getTextView(R.id.tv_item_drag_ditch_type);

        setText(tv_options, ditchEntity.title);
        // A title such as "ABC" gives the badge "A"; a title of one character, or an empty one, is
        // shown whole.
        if (ditchEntity.title.length() > 1) {
            setText(tv_tip, ditchEntity.title.substring(0, 1));
        } else {
            setText(tv_tip, ditchEntity.title);
        }
        // The &#160; entities are non-breaking spaces; Html.fromHtml keeps them, so the gap
        // between the two counts is not collapsed.
        tv_type.setText(Html.fromHtml("处方药：" + ditchEntity.spuRxAmount + " &#160; &#160; &#160;OTC:" + ditchEntity.spuOtcAmount));
    }
}
