/*
 * Fills one case-detail row per CircleCaseDetailsEntity through SimpleAdapter, which supplies the
 * layout, the holder, mContext and the setText helper. bindData looks up the picture, name, date
 * and content views by id and loads the picture. It logs the raw content, then writes the content,
 * the name and the formatted creation time.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.circle.CircleCaseDetailsEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;

import java.util.List;

public class CircleCaseDetailsAdapter extends SimpleAdapter<CircleCaseDetailsEntity> {

    public CircleCaseDetailsAdapter(Context context, List<CircleCaseDetailsEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, CircleCaseDetailsEntity item, int position) {

        ImageView imageView = holder.getImageView(R.id.item_circle_case_details_imageViewPic);
        TextView textView_name = holder.getTextView(R.id.item_circle_case_details_textViewName);
        TextView textView_date = holder.getTextView(R.id.item_circle_case_details_textViewDate);
        TextView textView_content = holder.getTextView(R.id.item_circle_case_details_textViewContent);

        CommonUtil.getInstance().displayImage(item.pic, imageView, 12);
        // Logs each bound row's content, so long texts are written to the log on every
        // scroll-driven rebind.
        LogHelper.i("content:" + item.content);
        setText(textView_content, item.content);
        setText(textView_name, item.name);
        // createdTime is formatted with the pattern yyyy-MM-dd HH:mm, which gives two-digit month
        // and day and a 24-hour clock.
        setText(textView_date, CommonUtil.getInstance().getDateByUnicode(item.createdTime, "yyyy-MM-dd HH:mm"));

    }

}
