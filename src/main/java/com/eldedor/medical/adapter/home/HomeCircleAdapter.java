/*
 * Shows each CircleEntity as a circle row through SimpleAdapter, with the circle's name, a
 * member-count line and its picture.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.circle.CircleEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class HomeCircleAdapter extends SimpleAdapter<CircleEntity>{

    public HomeCircleAdapter(Context context, List<CircleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, CircleEntity item, int position) {

        ImageView imageView = holder.getImageView(R.id.item_circle_imageView_pic);
        TextView textView_name= holder.getTextView(R.id.item_circle_textView_name);
        TextView textView_nums = holder.getTextView(R.id.item_circle_textView_nums);

        setText(textView_name, item.name);
        // The label 成员 is followed by three spaces and then the concerns value, joined by string
        // concatenation. For example, 25 shows as 成员   25.
        setText(textView_nums, "成员   "+item.concerns);

        // The circle picture is loaded with 13 as the third argument, unlike the 12 used for
        // author pictures in the post rows.
        CommonUtil.getInstance().displayImage(item.pic, imageView, 13);

    }

}
