/*
 * Fills a lecture row with a picture, price, speaker, view count and title. Each value is taken
 * straight from the CourseEntity passed to bindData.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 讲座
 */

public class CourseAdapter extends SimpleAdapter<CourseEntity> {
    public CourseAdapter(Context mContext, List<CourseEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    /**
     * The picture goes through displayImage with style argument 1, the same value used for
     * hospital logos and information images. The price is formatted by UIUtils.setCoinText. The
     * speaker name gets the 讲者： prefix, and vnum is shown unchanged.
     */
    @Override
    public void bindData(MyBaseViewHolder holder, CourseEntity courseEntity, int position) {
        ImageView imageView = holder.getImageView(R.id.item_lesson_imageView_logo);
        TextView textViewPrice = holder.getTextView(R.id.item_lesson_textView_price);
        TextView textViewAuthor = holder.getTextView(R.id.item_lesson_textView_author);
        TextView textViewBrowseNum = holder.getTextView(R.id.item_lesson_textView_browseNum);
        TextView textViewTitle = holder.getTextView(R.id.item_lesson_textView_title);

        CommonUtil.getInstance().displayImage(courseEntity.pic, imageView, 1);
        UIUtils.setCoinText(textViewPrice, courseEntity.price);
        setText(textViewAuthor, "讲者：" + courseEntity.name);
        setText(textViewBrowseNum, courseEntity.vnum);
        setText(textViewTitle, courseEntity.title);

    }
}
