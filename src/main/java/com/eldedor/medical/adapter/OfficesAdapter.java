/*
 * Binds department entries to rows. Level-one rows show a tip and a background that marks
 * selection, and other rows hide the tip on a white background.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.me.OfficesEntity;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class OfficesAdapter extends SimpleAdapter<OfficesEntity> {
    public OfficesAdapter(Context context, List<OfficesEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, OfficesEntity item, int position) {
        TextView tip = holder.getTextView(R.id.item_offcies_textView_tip);
        LinearLayout back=holder.getLinearLayout(R.id.item_offcies_linearBackground);
        setText(holder.getTextView(R.id.item_offcies_textViewTitle), item.name);
        // Level-one rows are white when selected and light grey otherwise. Every branch sets the
        // background, so a reused row never keeps an earlier color.
        if (item.isLeve1) {
            tip.setVisibility(View.VISIBLE);
            if(item.isSected) {
                back.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff));
            }else {
                back.setBackgroundColor(UIUtils.getColor(R.color.color_f8f8f8));
            }
        } else {
            back.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff));
            tip.setVisibility(View.GONE);
        }
    }
}
