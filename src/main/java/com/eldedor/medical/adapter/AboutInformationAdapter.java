/*
 * Binds each about-information entry into a list row built from the layout resource passed to the
 * constructor: a logo image, a price, a title, a creation date and a view count. The base adapter
 * supplies the holder, and bindData only looks up the row's views and fills them.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.AboutInformationEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class AboutInformationAdapter extends SimpleAdapter<AboutInformationEntity> {


    public AboutInformationAdapter(Context context, List<AboutInformationEntity> list, int resourceId) {
        super(context, list, resourceId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, AboutInformationEntity bean, int position) {
        ImageView imageView_logo = holder.getImageView(R.id.item_about_information_imageView_logo);
        TextView textView_price = holder.getTextView(R.id.item_about_information_textView_price);
        TextView textView_title = holder.getTextView(R.id.item_about_information_textView_title);
        TextView textView_date = holder.getTextView(R.id.item_about_information_textView_date);
        TextView textView_browse = holder.getTextView(R.id.item_about_information_textView_browseNum);

        CommonUtil.getInstance().displayImage(bean.pic, imageView_logo, 1);
        UIUtils.setCoinText(textView_price, "" + bean.price);
        // The created value is turned into a string and formatted as year-month-day with no zero
        // padding on month or day, so single-digit months and days stay one digit.
        setText(textView_date, CommonUtil.getInstance().getDateByUnicode("" + bean.created, "yyyy-M-d"));
        setText(textView_browse, "" + bean.vnum);
        setText(textView_title, bean.name);
    }
}
