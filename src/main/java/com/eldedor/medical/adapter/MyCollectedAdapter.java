/*
 * Binds collected items to rows that carry a type tip acting as a group header. The tip is visible
 * only on the first row and on rows whose type differs from the row just above. A list sorted by
 * type therefore shows one header per group.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.me.CollectedClazz;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class MyCollectedAdapter extends CommonAdapter<CollectedClazz> {

    public MyCollectedAdapter(Context context, List<CollectedClazz> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CollectedClazz applyClazz, int position) {
        TextView textView_describe = (TextView) holder.getView(R.id.item_myCollected_textView_typeDescribe);
        ImageView imageView_typeIcon = (ImageView) holder.getView(R.id.item_myCollected_imageView_typeIcon);
        TextView textView_typeTips = (TextView) holder.getView(R.id.item_myCollected_textView_typeTip);
        textView_describe.setText(applyClazz.describe);
        textView_typeTips.setText(applyClazz.type);
        // Example: rows with types A, A, B show the tip on rows 0 and 2 and hide it on row 1. Both
        // visibility states are set explicitly, so a reused view never keeps a stale state.
        if (position != 0) {
            String previousType = getType(mDatas.get(position - 1).type);
            String currentType = getType(mDatas.get(position).type);
            if (previousType.equals(currentType)) {
                textView_typeTips.setVisibility(View.GONE);
            } else {
                textView_typeTips.setVisibility(View.VISIBLE);
            }
        } else {
            textView_typeTips.setVisibility(View.VISIBLE);
        }
        CommonUtil.getInstance().displayImage(applyClazz.ImgUrl, imageView_typeIcon, 1);
    }

    /**
     * Returns its argument unchanged, null included.
     */
    private String getType(String type) {
        if (type == null) {
            return null;
        } else {
            return type;
        }
    }
}
