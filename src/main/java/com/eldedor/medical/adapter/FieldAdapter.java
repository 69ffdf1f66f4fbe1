/*
 * Lists departments and shows whether each is already followed. The adapter only reports taps: a
 * row click passes its position to the registered setfieldInterface. The listener must change
 * isSelected and refresh the list for the look to change.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.me.FieldClazz;

import java.util.List;

/**
 * 科室
 */

public class FieldAdapter extends SimpleAdapter<FieldClazz> {
    /**
     * Stays null until setField is called. Until then, taps on rows are ignored.
     */
    protected setfieldInterface setfieldInterface;

    /**
     * Passing null is ignored, so a listener once set cannot be removed through this method.
     */
    public void setField(setfieldInterface setfieldInterface) {
        if (setfieldInterface != null) {
            this.setfieldInterface = setfieldInterface;
        }
    }

    public FieldAdapter(Context mContext, List<FieldClazz> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, FieldClazz fieldClazz, final int position) {
        TextView textViewKeShiName = holder.getTextView(R.id.item_chooseKeShi_textView_keshiName);
        RelativeLayout relativeLayout = holder.getRelativeLayout(R.id.item_chooseKeShi_relative_add_background);
        TextView textViewFollowed = holder.getTextView(R.id.item_chooseKeShi_textView_followed);
        LinearLayout linearLayoutNoFollow = holder.getLinearLayout(R.id.item_chooseKeShi_textView_noFollow);
        // A selected row shows the followed label, hides the add area, and uses background
        // shape_back_11. An unselected row does the reverse with shape_back_9.
        if (fieldClazz.isSelected) {//已添加
            textViewFollowed.setVisibility(View.VISIBLE);
            linearLayoutNoFollow.setVisibility(View.GONE);
            relativeLayout.setBackgroundResource(R.drawable.shape_back_11);
        } else {
            textViewFollowed.setVisibility(View.GONE);
            linearLayoutNoFollow.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.shape_back_9);
        }
        // The position is captured at bind time and reported unchanged. The listener must look up
        // the item by that index in the same list.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setfieldInterface != null) setfieldInterface.setFieldSuccess(position);
            }
        });
        textViewKeShiName.setText(fieldClazz.name);
    }

    public interface setfieldInterface {
        void setFieldSuccess(int position);
    }


}
