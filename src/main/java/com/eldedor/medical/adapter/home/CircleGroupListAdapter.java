/*
 * Binds each CircleGroupListEntity to a member row through SimpleAdapter. It loads the head image
 * and sets two text lines that are built as HTML strings and parsed with Html.fromHtml. As a
 * result, markup inside the entity fields is interpreted rather than shown literally.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.circle.CircleGroupListEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class CircleGroupListAdapter extends SimpleAdapter<CircleGroupListEntity> {

    public CircleGroupListAdapter(Context context, List<CircleGroupListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, CircleGroupListEntity item, int position) {

        TextView textView_name = holder.getTextView(R.id.item_circle_group_list_textView_userName);
        TextView textView_infos = holder.getTextView(R.id.item_circle_group_list_textView_userInfos);
        ImageView imageView_headImage = holder.getImageView(R.id.item_circle_group_list_imageView_headImage);

        // Loads the head picture before the text lines are set, passing 12 as the third argument.
        CommonUtil.getInstance().displayImage(item.pic, imageView_headImage, 12);
        // The fields are joined by plain string concatenation, so a null name or title shows as
        // "null". The three &#160; are non-breaking spaces, and the title is rendered in grey.
        textView_name.setText(Html.fromHtml(item.name + "&#160;&#160;&#160;<font color='#858585' size='28px'>" + item.titleName + "</font>"));
        // The second line puts the department before the hospital, separated by the same three
        // non-breaking spaces but with no colour change. Because it also goes through
        // Html.fromHtml, a character such as < in either field is read as markup.
        textView_infos.setText(Html.fromHtml(item.departmentName + "&#160;&#160;&#160;" + item.hospitalName));

    }

}
