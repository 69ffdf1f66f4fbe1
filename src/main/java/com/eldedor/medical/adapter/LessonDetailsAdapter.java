/*
 * Lists the chapters of a lesson. Each row has a two-digit sequence number, an optional duration
 * and a marker for the chapter now playing. The playing index is stored on the adapter and
 * compared with each row's position during binding. A caller sets it through setConfig and then
 * refreshes the list to move the marker.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.lesson.LessonDetailsEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 课程详情Adapter
 */

public class LessonDetailsAdapter extends SimpleAdapter<LessonDetailsEntity> {
    /**
     * Index of the playing chapter. -1 matches no position, so no row is marked until setConfig is
     * called.
     */
    private int playingPosition = -1;

    public LessonDetailsAdapter(Context mContext, List<LessonDetailsEntity> mList, int resLayout) {
        super(mContext, mList, resLayout);
    }

    /**
     * 设置正在播放的位置
     */
    public void setConfig(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    @Override
    public void bindData(MyBaseViewHolder holder, LessonDetailsEntity entity, int position) {
        TextView title = holder.getTextView(R.id.item_lesson_details_list_textView_title);
        ImageView imageView = holder.getImageView(R.id.item_lesson_details_list_imageView_Noplay);
        TextView sort = holder.getTextView(R.id.item_lesson_details_listTextViewSort);
        TextView time = holder.getTextView(R.id.item_lesson_details_listTextViewLength);
        TextView playing = holder.getTextView(R.id.item_lesson_details_listTextViewPlaying);
        int bit = position + 1;
        // The number shown is position plus one. Positions 0 to 8 get a leading zero (01 to 09),
        // and position 9 onward shows plain, starting at 10.
        if (position < 9) {
            setText(sort, "0" + bit);
        } else {
            setText(sort, "" + bit);
        }
        try {
            // "0.00" or an empty length hides the duration. Otherwise every dot becomes a colon,
            // so "12.30" shows as "时长  12:30". Any exception here is only printed, and the playing
            // marker and title below are still set.
            if (!entity.video_length.equals("0.00") && !CommonUtil.getInstance().judgeStrIsNull(entity.video_length)) {
                time.setVisibility(View.VISIBLE);
                String video_length = entity.video_length;
                if (video_length.contains(".")) {
                    video_length = video_length.replace(".", ":");
                    setText(time, "时长  " + video_length);
                } else {
                    setText(time, "时长  " + video_length);
                }
            } else {
                time.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The playing row hides the play icon and shows the playing label. Every other row shows
        // the icon and hides the label.
        if (playingPosition == position) {
            playing.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.mipmap.lesson_play_button_02);
        } else {
            playing.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
        title.setText(entity.title);
    }
}
