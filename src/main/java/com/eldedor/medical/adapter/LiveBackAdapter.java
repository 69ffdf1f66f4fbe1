/*
 * Binds replay rows of past live broadcasts: the speaker, view count, title and cover image, plus
 * an extra badge when is_isth is true. The price goes through CommonUtil.getCoin. A result of
 * exactly "0" reads as free, and any other result is shown with the coin unit appended.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.LivebackEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;

import java.util.List;

/**
 * 直播回放Adapter
 */

public class LiveBackAdapter extends SimpleAdapter<LivebackEntity> {
    public LiveBackAdapter(Context mContext, List<LivebackEntity> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, LivebackEntity entity, int position) {
        ImageView imageView = holder.getImageView(R.id.item_live_back_imageView_logo);
        ImageView imageViewIsIsth = holder.getImageView(R.id.item_live_back_imageView_isth_logo);
        TextView title = holder.getTextView(R.id.item_live_back_textView_describe);
        TextView price = holder.getTextView(R.id.item_live_back_textView_privce);
        TextView lecture = holder.getTextView(R.id.item_live_back_textView_author);
        TextView number = holder.getTextView(R.id.item_live_back_textView_browse_number);
        setText(lecture, "讲者：" + entity.name);
        setText(number, entity.vnum);
        setText(title, entity.title);
        LogHelper.i("是不是::::" + entity.is_isth);

        // The badge uses GONE rather than INVISIBLE, so its space is removed when the flag is
        // false.
        if (entity.is_isth) {
            imageViewIsIsth.setVisibility(View.VISIBLE);
        } else {
            imageViewIsIsth.setVisibility(View.GONE);
        }
        // getCoin is called twice, once for this test and once for the displayed text. Both calls
        // use the same price.
        if ("0".equals(CommonUtil.getInstance().getCoin(entity.price))) {
            setText(price, "免费");
        } else {
            setText(price, CommonUtil.getInstance().getCoin(entity.price) + "智慧币");
        }
        CommonUtil.getInstance().displayImage(entity.pic, imageView, 1);

    }
}
