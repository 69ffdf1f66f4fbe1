/*
 * Binds course rows. The title is shortened by dropping any prefix that ends in "】", and an
 * HTML-styled line shows the course name and a second name in two shades of grey. Html.fromHtml
 * turns the markup into styled text for the view.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class NewAndRecommendLessonAdapter extends SimpleAdapter<CourseEntity> {
    public NewAndRecommendLessonAdapter(Context context, List<CourseEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, CourseEntity data, int position) {
        ImageView imageView_pic = holder.getImageView(R.id.item_newAndRecommendLesson_imageView_pic);
        TextView textView_title = holder.getTextView(R.id.item_newAndRecommendLesson_textView_title);
        TextView textView_infos = holder.getTextView(R.id.item_newAndRecommendLesson_textView_infos);
        String sTitle;
        // 去掉标题中"】"及其之前的前缀
        if (data.title.contains("】")){
            // Only the first "】" counts. For "【A】Heart", indexOf returns 2, start becomes 3 and
            // the result is "Heart". A title that ends with "】" becomes an empty string.
            int start = data.title.indexOf("】")+1;
            int end = data.title.length();
            sTitle = data.title.substring(start,end);
        }else {
            sTitle=data.title;
        }
        setText(textView_title,sTitle);
        CommonUtil.getInstance().displayImage(data.pic, imageView_pic, 1);
        StringBuilder info = new StringBuilder();
        // Name and titleName each get their own font colour, separated by three non-breaking
        // spaces that collapsing whitespace cannot remove.
        info.append("<font color='#585858' size='28px'>")
                .append(data.name)
                .append("</font>")
                .append("&nbsp;&nbsp;&nbsp;")
                .append("<font color='#858585' size='24px'>")
                .append(data.titleName)
                .append("</font>");
        textView_infos.setText(Html.fromHtml(info.toString()));
    }
}
