/*
 * Binds CircleEntity posts for the home circle feed through SimpleAdapter. bindData fills in the
 * author, date, title, circle name and counters, and renders the content as HTML after passing it
 * through UIUtils.removeImgStr. It picks a like icon from status and a badge from type, then loads
 * the author picture. Tapping the like count forwards the position to a SetGood callback only when
 * UIUtils.isLogin passes. Tapping the comment count opens CircleCaseDetailsActivity for the post
 * with the moveComment flag set.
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
import com.eldedor.medical.entitys.home.circle.CircleEntity;
import com.eldedor.medical.home.doctorcircle.CircleCaseDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class HomeCircle2Adapter extends SimpleAdapter<CircleEntity> {

    /**
     * Optional; while it is null, taps on the like count do nothing, even for a logged-in user.
     */
    private SetGood setGood;

    public HomeCircle2Adapter(Context context, List<CircleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Receives the position captured when the row was bound, not a freshly queried adapter
     * position.
     */
    public interface SetGood {
        public void setgood(int position);
    }

    public void setGood(SetGood setGood) {
        this.setGood = setGood;
    }

    @Override
    public void bindData(MyBaseViewHolder holder, final CircleEntity item, final int position) {

        ImageView imageView_headImage = holder.getImageView(R.id.item_circle2_imageView_pic);
        TextView textView_name = holder.getTextView(R.id.item_circle2_textView_name);
        TextView textView_date = holder.getTextView(R.id.item_circle2_textView_date);
        ImageView imageView_ding = holder.getImageView(R.id.item_circle2_imageView_ding);
        TextView textView_title = holder.getTextView(R.id.item_circle2_textView_title);
        TextView textView_description = holder.getTextView(R.id.item_circle2_textView_description);
        TextView textView_circleName = holder.getTextView(R.id.item_circle2_textView_circleName);
        final TextView textView_likeNum = holder.getTextView(R.id.item_circle2_textView_likenum);
        TextView textView_commentNum = holder.getTextView(R.id.item_circle2_textView_commentnum);

        setText(textView_name, item.name);
        setText(textView_date, CommonUtil.getInstance().getDateByUnicode(item.createdTime, "yyyy-MM-dd HH:mm"));
        setText(textView_title, item.title);
        // The content passes through UIUtils.removeImgStr first, and the result is parsed as HTML,
        // so its tags become formatting rather than visible text.
        textView_description.setText(Html.fromHtml(UIUtils.removeImgStr(item.content)));
        setText(textView_circleName, item.circelName);
        setText(textView_likeNum, item.goodNum);
        setText(textView_commentNum, item.commentsNum);

        Drawable drawable;
        // A status of "1" selects the like2 icon; any other value, including null, selects like1.
        // Writing "1".equals avoids a null check on status.
        if ("1".equals(item.status)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.item_circle2_small_like2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.item_circle2_small_like1);
        }
        // setCompoundDrawables draws nothing without bounds, so they are sized to the drawable's
        // minimum width and height before the icon is placed left of the like count.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView_likeNum.setCompoundDrawables(drawable, null, null, null);

        // Type "1" shows the hot badge, "2" shows the ding badge, and any other value hides the badge view.
        if ("1".equals(item.type)) {
            imageView_ding.setVisibility(View.VISIBLE);
            imageView_ding.setBackgroundResource(R.mipmap.amed_home_circle_hot);
        } else if ("2".equals(item.type)) {
            imageView_ding.setVisibility(View.VISIBLE);
            imageView_ding.setBackgroundResource(R.mipmap.amed_home_circle_ding);
        } else {
            imageView_ding.setVisibility(View.GONE);
        }
        // The author picture is loaded last, passing 12 as the third argument.
        CommonUtil.getInstance().displayImage(item.pic, imageView_headImage, 12);

        // When UIUtils.isLogin returns false, the tap sends nothing to the callback. The position
        // passed is the one captured at this bind.
        textView_likeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isLogin(mContext)) {
                    if (setGood != null)
                        setGood.setgood(position);
                }
            }
        });

        textView_commentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from building or starting the intent is printed, and the tap is
                // otherwise ignored.
                try {
                    Intent intent = new Intent(mContext, CircleCaseDetailsActivity.class);
                    // The id is joined to a string, so the invitationID extra is stored as a
                    // String whatever the id's type. It is sent together with moveComment set to
                    // true.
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
