/*
 * Binds each circle row to a picture, a name and a member count, and shows one of two follow-state
 * views. It tells the rest of the app about taps only through the attention listener, passing the
 * row position and whether the row is already followed. For a logged-in user whose id matches the
 * circle's uid, both follow views are hidden, so the user's own circle offers no follow action.
 */
package com.eldedor.medical.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.circle.CircleListEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.List;

public class HomeCircleListAdapter extends SimpleAdapter<CircleListEntity> {
    public HomeCircleListAdapter(Context context, List<CircleListEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, final CircleListEntity data, final int position) {
        ImageView imageView_pic = holder.getImageView(R.id.item_circle_list_imageView_pic);
        TextView textView_nums = holder.getTextView(R.id.item_circle_list_textView_nums);
        TextView textView_name = holder.getTextView(R.id.item_circle_list_textView_name);
        TextView textView_attention = holder.getTextView(R.id.item_circle_list_textView_attention);
        TextView textView_attentioned = holder.getTextView(R.id.item_circle_list_textView_attentioned);
        // The third argument is passed through to CommonUtil.displayImage unchanged and differs
        // from adapter to adapter.
        CommonUtil.getInstance().displayImage(data.pic, imageView_pic, 13);
        setText(textView_name, data.name);
        // The label is followed by three spaces and the raw concerns value, so 12 concerns reads
        // as the label, three spaces, then 12.
        setText(textView_nums, "成员   " + data.concerns);
        if (CommonUtil.getInstance().isLogin()) {
            // A matching uid hides both views. Because rows are recycled, every branch sets both
            // views explicitly rather than relying on what the previous row left behind.
            if (DataUitl.userId.equals(data.uid)) {
                textView_attention.setVisibility(View.GONE);
                textView_attentioned.setVisibility(View.GONE);
            } else {
                // Status 0 shows the not-yet-followed view. Any other value, such as 1, shows the
                // followed view.
                if (data.status == 0) {
                    textView_attention.setVisibility(View.VISIBLE);
                    textView_attentioned.setVisibility(View.GONE);
                } else {
                    textView_attention.setVisibility(View.GONE);
                    textView_attentioned.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (data.status == 0) {
                textView_attention.setVisibility(View.VISIBLE);
                textView_attentioned.setVisibility(View.GONE);
            } else {
                textView_attention.setVisibility(View.GONE);
                textView_attentioned.setVisibility(View.VISIBLE);
            }
        }
        // Tapping the not-followed view reports currentStatus false. For a row at position 3 with
        // status 0, the listener receives (3, false).
        textView_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setAttention has supplied a listener.
                if (attention != null) {
                    attention.attention(position, false);
                }
            }
        });
        textView_attentioned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attention != null) {
                    attention.attention(position, true);
                }
            }
        });
    }
    /**
     * Shared by every row. Each click handler reads it when the tap happens, not when the row is
     * bound.
     */
    HomeCircleListAdapter.attention attention;

    /**
     * A null argument is ignored, so whatever listener was set before stays active.
     */
    public void setAttention(HomeCircleListAdapter.attention attention) {
        if (attention != null) {
            this.attention = attention;
        }
    }

    public interface attention {
        /**
         * currentStatus is true when the tapped view was the followed one. The receiver decides
         * what to do from it, for example whether to follow or unfollow.
         */
        void attention(int pos, boolean currentStatus);
    }
}
