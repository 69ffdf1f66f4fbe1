/*
 * Binds lesson rows: the speaker, title, view count, price (formatted by UIUtils.setCoinText) and
 * cover image. It then picks which of two divider views shows, based on a display type held by the
 * adapter. That type is shared by every row and is read only at bind time. A change therefore
 * reaches rows on screen only after they are bound again.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.lesson.LessonEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

/**
 * 课程Adapter
 */

public class LessonAdapter extends SimpleAdapter<LessonEntity> {
    /**
     * Display type: 1 shows line1 and hides line10, and 2 does the reverse. The default is 1.
     */
    private int type = 1;

    public LessonAdapter(Context mContext, List<LessonEntity> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    /**
     * 设置显示类型
     */
    public void setType(int type) {
        // Only stores the value and triggers no refresh, so the caller must rebind the list for
        // visible rows to change.
        if (this.type != type) {
            this.type = type;
        }
    }

    @Override
    public void bindData(MyBaseViewHolder holder, LessonEntity entity, int position) {
        ImageView imageViewLogo = holder.getImageView(R.id.item_lesson_imageView_logo);
        TextView textViewPrice = holder.getTextView(R.id.item_lesson_textView_price);
        TextView textViewTitle = holder.getTextView(R.id.item_lesson_textView_title);
        TextView textViewAuthor = holder.getTextView(R.id.item_lesson_textView_author);
        TextView textViewBrowseNum = holder.getTextView(R.id.item_lesson_textView_browseNum);
        TextView line1 = holder.getTextView(R.id.item_lesson_line1);
        TextView line10 = holder.getTextView(R.id.item_lesson_line10);
        holder.getLinearLayout(R.id.item_lesson_linear_back);
        setText(textViewAuthor, "讲者：" + entity.author);
        setText(textViewTitle, entity.title);
        setText(textViewBrowseNum, entity.vnum);
        UIUtils.setCoinText(textViewPrice, entity.price);
        CommonUtil.getInstance().displayImage(entity.pic, imageViewLogo, 1);
        // A type other than 1 or 2 leaves both dividers in whatever state the view already had.
        if (type == 2) {
            line1.setVisibility(View.GONE);
            line10.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            line1.setVisibility(View.VISIBLE);
            line10.setVisibility(View.GONE);
        }
    }
}
