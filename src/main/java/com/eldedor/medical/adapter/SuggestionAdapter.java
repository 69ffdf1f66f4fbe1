/*
 * Renders one row of a feedback conversation from a SuggestionClazz. The user's question appears
 * in the right-hand block with the user's head image from DataUitl.user_headImg. The support reply
 * appears in the left-hand block. Either block is hidden when its text is null or empty.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.me.SuggestionClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.List;

/**
 * 意见反馈adapter
 */

public class SuggestionAdapter extends CommonAdapter<SuggestionClazz> {
    public SuggestionAdapter(Context mContext, List<SuggestionClazz> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SuggestionClazz item, int position) {
        RelativeLayout relative_left = (RelativeLayout) holder.getView(R.id.item_suggestion_relative_left);
        RelativeLayout relative_right = (RelativeLayout) holder.getView(R.id.item_suggestion_relative_right);
        ImageView imageView_self = (ImageView) holder.getView(R.id.item_suggestion_imageView_self);
        TextView textView_self = (TextView) holder.getView(R.id.item_suggestion_textView_self);
        TextView textView_kf = (TextView) holder.getView(R.id.item_suggestion_textView_kf);

        /*填充个人头像*/
        if (TextUtils.isEmpty(item.question)) {
            relative_right.setVisibility(View.GONE);
        } else {
            if (item.question != null) {
                relative_right.setVisibility(View.VISIBLE);
                textView_self.setText(item.question);
                // Every question row shows the current user's head image, not one taken from the
                // item.
                CommonUtil.getInstance().displayImage(DataUitl.user_headImg, imageView_self, 2);
            }
        }

        // The reply follows the same rule: empty or null hides the left block, and any text shows
        // it.
        if (TextUtils.isEmpty(item.answer)) {
            relative_left.setVisibility(View.GONE);
        } else {
            if (item.answer != null) {
                relative_left.setVisibility(View.VISIBLE);
                textView_kf.setText(item.answer);
            }
        }
    }
}
