/*
 * Shows area options as chips. Each option's is_choose flag picks its text colour and background.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.me.AreaOptionsClazz;

import java.util.List;

/**
 * 所在地区
 */

public class FollowAreaChooseAreaOptionsAdapter extends CommonAdapter<AreaOptionsClazz> {
    public FollowAreaChooseAreaOptionsAdapter(Context context, List<AreaOptionsClazz> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, AreaOptionsClazz areaOptionsClazz, int position) {
        TextView optionsName = (TextView) holder.getView(R.id.item_followArea_chooseOption_textView);
        // A chosen option gets color_foot_on on shape_back_9. Others get color_somber on
        // shape_back_10. Both cases are set on each bind, so a reused row always reflects the
        // current flag.
        if (areaOptionsClazz.is_choose) {
            optionsName.setTextColor(mContext.getResources().getColor(R.color.color_foot_on));
            optionsName.setBackgroundResource(R.drawable.shape_back_9);
        } else {
            optionsName.setTextColor(mContext.getResources().getColor(R.color.color_somber));
            optionsName.setBackgroundResource(R.drawable.shape_back_10);
        }
        optionsName.setText(areaOptionsClazz.optionsName);
    }
}
