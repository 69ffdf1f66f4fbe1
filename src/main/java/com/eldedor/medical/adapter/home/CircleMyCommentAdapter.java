/*
 * Lists the user's own comments through SimpleAdapter, showing each comment's text and creation
 * time. A long press on the row's background layout passes the row's position to a deleteComment
 * callback registered with setDeleteComment. The adapter itself removes nothing, so changing the
 * list is left to the owner of the callback.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.circle.CircleMyCommentEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class CircleMyCommentAdapter extends SimpleAdapter<CircleMyCommentEntity>{

    public CircleMyCommentAdapter(Context context, List<CircleMyCommentEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, CircleMyCommentEntity item, final int position) {

        TextView textView_content = holder.getTextView(R.id.item_circle_my_comment_textView_content);
        TextView textView_date = holder.getTextView(R.id.item_circle_my_comment_textView_date);
        LinearLayout linearLayout = holder.getLinearLayout(R.id.item_circle_my_comment_linear_back);

        setText(textView_content, item.content);
        // The pattern yyyy-M-d drops leading zeros from the month and day, unlike the yyyy-MM-dd
        // used by the circle feed adapters.
        setText(textView_date, CommonUtil.getInstance().getDateByUnicode(item.createdTime, "yyyy-M-d HH:mm"));
        // A new listener replaces the previous one on every bind, so a recycled row always reports
        // its current position.
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The callback is read at press time, so it may be set after binding. True
                // consumes the press; with no callback, false leaves the event unhandled.
                if (deleteComment != null) {
                    deleteComment.DeleteComment(position);
                    return true;
                } else
                    return false;
            }
        });
    }

    public interface deleteComment {
        void DeleteComment(int position);
    }

    /**
     * Package-private and null until setDeleteComment is called.
     */
    deleteComment deleteComment;

    public void setDeleteComment(CircleMyCommentAdapter.deleteComment deleteComment) {
        this.deleteComment = deleteComment;
    }

}
