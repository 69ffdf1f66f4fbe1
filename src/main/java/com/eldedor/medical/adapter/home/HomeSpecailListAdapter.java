/*
 * Binds rows of a paged special-topic list to an image and a title. A marker view is shown on the
 * first row only.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.SpecialListClazz;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class HomeSpecailListAdapter extends SimpleAdapter<SpecialListClazz.PageListEntity> {
    public HomeSpecailListAdapter(Context context, List<SpecialListClazz.PageListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, SpecialListClazz.PageListEntity data, int position) {
        ImageView imageView_pic = holder.getImageView(R.id.item_home_special_list_imageView_pic);
        TextView textView_isOne = holder.getTextView(R.id.item_home_special_list_textView_isOne);
        TextView textView_title = holder.getTextView(R.id.item_home_special_list_textView_title);
        CommonUtil.getInstance().displayImage(data.pic, imageView_pic, 3);
        setText(textView_title,data.title);
        // Only position 0 shows the marker. The else branch is needed because a recycled row that
        // was once first would otherwise keep the marker visible.
        if (position==0){
            textView_isOne.setVisibility(View.VISIBLE);
        }else {
            textView_isOne.setVisibility(View.GONE);
        }
    }
}
