/*
 * Adapter over CommunicatedtopEntity items built on SimpleAdapter. For each row, bindData looks up
 * the left and right panels, their pictures and their texts through the holder, but assigns them
 * no data, so each row shows what its layout defines.
 */
package com.eldedor.medical.adapter;

import android.content.Context;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.consultation.CommunicatedtopEntity;

import java.util.List;

public class CommunicateddtopAdapter extends SimpleAdapter<CommunicatedtopEntity> {
    public CommunicateddtopAdapter(Context context, List<CommunicatedtopEntity> list, int layoutlId) {
        super(context, list, layoutlId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, CommunicatedtopEntity communicatedtopEntity, int position) {

        holder.getRelativeLayout(R.id.item_suggestion_relative_left);
        holder.getRelativeLayout(R.id.item_suggestion_relative_right);
        holder.getImageView(R.id.item_suggestion_imageView_kf);
        holder.getImageView(R.id.item_suggestion_imageView_self);
        holder.getTextView(R.id.item_suggestion_textView_kf);
        holder.getTextView(R.id.item_suggestion_textView_self);

    }
}
