/*
 * Binds CircleDetailsEntity posts within one circle's detail list through SimpleAdapter. It
 * follows the same flow as the home feed rows but shows no circle name or badge. bindData loads
 * the author picture, sets the name, title, HTML description and date, chooses the like icon from
 * status, and writes the like and comment counts. A tap on the like count forwards the position to
 * a SetGood callback when UIUtils.isLogin succeeds. A tap on the comment count opens
 * CircleCaseDetailsActivity for the post with moveComment set.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.circle.CircleDetailsEntity;
import com.eldedor.medical.home.doctorcircle.CircleCaseDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class HomeCircleDetailsAdapter extends SimpleAdapter<CircleDetailsEntity> {

    /**
     * Set through setGood; while it is null, like taps have no effect.
     */
    private SetGood setGood;

    public HomeCircleDetailsAdapter(Context context, List<CircleDetailsEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * The position it receives is the one captured when the row was bound.
     */
    public interface SetGood {
        public void setgood(int position);
    }

    public void setGood(SetGood setGood) {
        this.setGood = setGood;
    }

    @Override
    public void bindData(MyBaseViewHolder holder, final CircleDetailsEntity item, final int position) {

        ImageView imageView = holder.getImageView(R.id.item_circle_details_imageView_pic);
        TextView textView_name = holder.getTextView(R.id.item_circle_details_textView_name);
        TextView textView_title = holder.getTextView(R.id.item_circle_details_textView_title);
        TextView textView_description = holder.getTextView(R.id.item_circle_details_textView_description);
        TextView textView_date = holder.getTextView(R.id.item_circle_details_textView_date);
        final TextView textView_likeNum = holder.getTextView(R.id.item_circle_details_textView_likenum);
        TextView textView_commentNum = holder.getTextView(R.id.item_circle_details_textView_commentnum);

        CommonUtil.getInstance().displayImage(item.pic, imageView, 12);
        setText(textView_name, item.name);
        setText(textView_title, item.title);
        // The content passes through UIUtils.removeImgStr before being parsed as HTML, so tags in
        // it render as formatting.
        textView_description.setText(Html.fromHtml(UIUtils.removeImgStr(item.content)));
        setText(textView_date, CommonUtil.getInstance().getDateByUnicode(item.createdTime, "yyyy-MM-dd HH:mm"));

        Drawable drawable;
        // A status of "1" selects the like2 icon, and every other value, including null, selects
        // like1.
        if ("1".equals(item.status)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.item_circle2_small_like2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.item_circle2_small_like1);
        }
        // Bounds must be set for setCompoundDrawables to draw, so they take the drawable's minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView_likeNum.setCompoundDrawables(drawable, null, null, null);
        // Concatenating with "" turns both counts into text whatever their declared type.
        setText(textView_likeNum, "" + item.goodNum);
        setText(textView_commentNum, "" + item.commentsNum);

        textView_likeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while UIUtils.isLogin is false never reaches the callback.
                if (UIUtils.isLogin(mContext)) {
                    if (setGood != null)
                        setGood.setgood(position);
                }
            }
        });

        textView_commentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while building or starting the intent is printed, and the tap is
                // dropped.
                try {
                    Intent intent = new Intent(mContext, CircleCaseDetailsActivity.class);
                    // invitationID is sent as a String built from the id, and moveComment true
                    // accompanies it.
                    intent.putExtra("invitationID", "" + item.id);
                    intent.putExtra("moveComment", true);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
