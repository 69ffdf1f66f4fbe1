/*
 * Lists the user's own posts through SimpleAdapter, showing each post's title and creation time. A
 * long press on the row's background layout passes the row's position to a deletePublish callback
 * set through setDeletePublish. That callback decides what to delete; the adapter never changes
 * its own data.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.circle.CircleMyPublishEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class CircleMyPublishAdapter extends SimpleAdapter<CircleMyPublishEntity> {

    public CircleMyPublishAdapter(Context context, List<CircleMyPublishEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, CircleMyPublishEntity item, final int position) {

        TextView textView_title = holder.getTextView(R.id.item_circle_my_publish_textView_title);
        TextView textView_date = holder.getTextView(R.id.item_circle_my_publish_textView_date);
        LinearLayout linearLayout = holder.getLinearLayout(R.id.item_circle_my_publish_linearBack);

        // Month and day are written without leading zeros because of the yyyy-M-d pattern.
        setText(textView_date, CommonUtil.getInstance().getDateByUnicode(item.createdTime, "yyyy-M-d HH:mm"));
        setText(textView_title, item.title);
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Any exception thrown by the callback is printed, and the press is then reported
                // as unhandled by falling through to return false.
                try {
                    if (deletePublish != null) {
                        deletePublish.DeletePublish(position);
                        return true;
                    } else
                        return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

    }

    public interface deletePublish {
        public void DeletePublish(int position);
    }

    /**
     * Package-private and null until set; while it is null, every long press returns false.
     */
    deletePublish deletePublish;

    public void setDeletePublish(CircleMyPublishAdapter.deletePublish deletePublish) {
        this.deletePublish = deletePublish;
    }

}
