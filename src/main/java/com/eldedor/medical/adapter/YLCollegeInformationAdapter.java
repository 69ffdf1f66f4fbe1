/*
 * Fills one row of a college news list from a YLCollegeInformationEntitiy. It loads the picture
 * and formats the price, creation date, view count and name into the row's views, using helpers
 * from CommonUtil, UIUtils and the SimpleAdapter base.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.YLCollegeInformationEntitiy;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 学院资讯
 */

public class YLCollegeInformationAdapter extends SimpleAdapter<YLCollegeInformationEntitiy> {
    public YLCollegeInformationAdapter(Context mContext, List<YLCollegeInformationEntitiy> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, YLCollegeInformationEntitiy entitiy, int position) {

        ImageView imageView_logo;
        TextView textView_price, textView_title, textView_date, textView_browerNum;
        imageView_logo = holder.getImageView(R.id.item_about_information_imageView_logo);
        textView_price = holder.getTextView(R.id.item_about_information_textView_price);
        textView_title = holder.getTextView(R.id.item_about_information_textView_title);
        textView_date = holder.getTextView(R.id.item_about_information_textView_date);
        textView_browerNum = holder.getTextView(R.id.item_about_information_textView_browseNum);

        /*加载图片*/
        CommonUtil.getInstance().displayImage(entitiy.pic, imageView_logo, 1);
        /*设置价格*/
        UIUtils.setCoinText(textView_price, "" + entitiy.price);
        /*设置日期*/
        setText(textView_date, CommonUtil.getInstance().getDateByUnicode("" + entitiy.created, "yyyy-M-d"));
        /*设置vnum*/
        setText(textView_browerNum, "" + entitiy.vnum);
        /*设置标题*/
        setText(textView_title, entitiy.name);


    }
}
