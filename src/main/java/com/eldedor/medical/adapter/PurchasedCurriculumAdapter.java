/*
 * Fills one row of a purchased-course list from a PurchasedLessonClazz, showing its title, author,
 * duration, validity text and picture. All work happens in convert, which the CommonAdapter base
 * calls for each visible item.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.me.PurchasedLessonClazz;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 已购课程
 */

public class PurchasedCurriculumAdapter extends CommonAdapter<PurchasedLessonClazz> {

    public PurchasedCurriculumAdapter(Context mContext, List<PurchasedLessonClazz> datas, int layoutId) {
        super(mContext, datas, layoutId);

    }


    @Override
    public void convert(ViewHolder holder, PurchasedLessonClazz item, int position) {
        TextView textView_title, textView_author, textView_duration, textView_youxiaoqi;
        ImageView imageView_pic;

        textView_title = (TextView) holder.getView(R.id.item_purchasedcurriculum_title);
        textView_author = (TextView) holder.getView(R.id.item_purchasedcurriculum_textView_author);
        textView_duration = (TextView) holder.getView(R.id.item_purchasedcurriculum_textView_duration);
        textView_youxiaoqi = (TextView) holder.getView(R.id.item_purchasedcurriculum_textView_youxiaoqi);
        imageView_pic = (ImageView) holder.getView(R.id.item_purchasedcurriculum_imageView_pic);

        textView_title.setText(item.title);
        textView_author.setText(item.author);
        textView_duration.setText(item.time);
        // youxiaoqi must be non-null here, since equals is called on it. INVISIBLE keeps the
        // label's space, so "forever" rows line up with dated rows. The else branch makes the
        // label visible again on a reused row that had been hidden.
        if (item.youxiaoqi.equals("forever")) {
            textView_youxiaoqi.setVisibility(View.INVISIBLE);
        } else {
            textView_youxiaoqi.setVisibility(View.VISIBLE);
            textView_youxiaoqi.setText(item.youxiaoqi);
        }
        /*设置头像*/
        CommonUtil.getInstance().displayImage(item.imgUrl, imageView_pic, 1);

    }
}
