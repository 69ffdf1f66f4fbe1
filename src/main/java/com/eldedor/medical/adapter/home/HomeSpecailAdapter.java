/*
 * Binds special-topic rows to an image and a title. On screens exactly 1080 pixels wide and taller
 * than 2000 pixels, the image is forced to a fixed 175 by 60 dp size. On any other screen the
 * image keeps the layout's own sizing.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.SpecialEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.SystemUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class HomeSpecailAdapter extends SimpleAdapter<SpecialEntity> {
    public HomeSpecailAdapter(Context context, List<SpecialEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, SpecialEntity data, int position) {
        ImageView imageView_pic = holder.getImageView(R.id.item_home_special_imageView_pic);
        TextView textView_title = holder.getTextView(R.id.item_home_special_textView_title);
        int widthPixels = SystemUtil.getInstance().getScreenWight(mContext);
        int heightPixels = SystemUtil.getInstance().getScreenHeight(mContext);
        // Only this exact width with a height above 2000 takes the fixed size. A 1080 by 1920
        // screen, for example, keeps the XML size.
        if (widthPixels == 1080 &&  heightPixels > 2000) {
            // New LinearLayout params replace the image's existing ones, so this relies on the
            // image's parent being a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(175), UIUtils.dip2px(60));
            imageView_pic.setLayoutParams(params);
        }
        CommonUtil.getInstance().displayImage(data.pic, imageView_pic, 1);
        setText(textView_title,data.title);
    }
}
