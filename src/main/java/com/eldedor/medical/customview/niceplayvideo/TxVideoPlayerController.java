/*
 * Builds its overlay in code and mirrors a NiceVideoPlayer onto it. update() reads the player's
 * playing, full-screen, preparing, duration, position and buffer values, then rewrites the labels,
 * the seek bar and the loading text. Taps on play/pause, full screen and the seek bar call
 * straight into the bound player, so setNiceVideoPlayer must run before any tap or setPlayVideo.
 * While the player reports playing, update() schedules mProgressRunnable a second later. Each
 * update() first removes pending refreshes, so a paused player stops being polled.
 */
package com.eldedor.medical.customview.niceplayvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 播放器上的控制层：顶部标题，中间加载提示，底部播放/暂停、进度条、时间和全屏键。
 * A tap on the video shows or hides the top and bottom bars.
 */
public class TxVideoPlayerController extends FrameLayout {

    private NiceVideoPlayer mNiceVideoPlayer;
    private final TextView mTitle;
    private final TextView mLoading;
    private final TextView mPlayPause;
    private final TextView mTime;
    private final TextView mFullScreen;
    private final SeekBar mSeek;
    private final LinearLayout mBottom;
    /**
     * Each tick redraws through update() and is reposted one second later only while the player
     * still reports playing.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            update();
            if (mNiceVideoPlayer != null && mNiceVideoPlayer.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public TxVideoPlayerController(Context context) {
        super(context);
        mTitle = text(context);
        mTitle.setBackgroundColor(0x66000000);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mLoading = text(context);
        mLoading.setText("正在加载…");
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBottom = new LinearLayout(context);
        mBottom.setBackgroundColor(0x66000000);
        mBottom.setGravity(Gravity.CENTER_VERTICAL);
        mPlayPause = text(context);
        mBottom.addView(mPlayPause);
        mSeek = new SeekBar(context);
        // The bar counts thousandths of the duration, not milliseconds, so a bar value maps to a
        // position as duration * progress / 1000.
        mSeek.setMax(1000);
        mBottom.addView(mSeek, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTime = text(context);
        mBottom.addView(mTime);
        mFullScreen = text(context);
        mBottom.addView(mFullScreen);
        addView(mBottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the player's own state, not on the label text; the label catches up
                // when update() runs.
                if (mNiceVideoPlayer.isPlaying()) {
                    mNiceVideoPlayer.pause();
                } else {
                    mNiceVideoPlayer.start();
                }
            }
        });
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else {
                    mNiceVideoPlayer.enterFullScreen();
                }
                // Redrawn here directly so the full-screen label flips as soon as the mode
                // changes.
                update();
            }
        });
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. setProgress calls from update() also reach this listener,
                // with fromUser false, and must not seek. Example: duration 200000 ms at progress
                // 250 gives seekTo(50000).
                if (fromUser) {
                    mNiceVideoPlayer.seekTo(mNiceVideoPlayer.getDuration() * progress / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and bottom bar both follow the bottom bar's current visibility, so they
                // always show or hide together.
                int visibility = mBottom.getVisibility() == VISIBLE ? GONE : VISIBLE;
                mBottom.setVisibility(visibility);
                mTitle.setVisibility(visibility);
            }
        });
    }

    /**
     * Shared style for every label in the overlay: white text with fixed pixel padding.
     */
    private static TextView text(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(20, 12, 20, 12);
        return textView;
    }

    /**
     * Binds the player and draws its current state at once, which also starts the refresh loop if
     * it is already playing.
     */
    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
        update();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The address the player plays when started.
     */
    public void setPlayVideo(String url) {
        // Needs setNiceVideoPlayer first, since it forwards to the bound player.
        mNiceVideoPlayer.setUp(url);
    }

    /**
     * Shows the player's current state; called by the player on each change.
     */
    void update() {
        // With no player bound there is nothing to read, and no refresh is scheduled.
        if (mNiceVideoPlayer == null) {
            return;
        }
        boolean playing = mNiceVideoPlayer.isPlaying();
        mPlayPause.setText(playing ? "暂停" : "播放");
        mFullScreen.setText(mNiceVideoPlayer.isFullScreen() ? "退出全屏" : "全屏");
        mLoading.setVisibility(mNiceVideoPlayer.isPreparing() ? VISIBLE : GONE);
        long duration = mNiceVideoPlayer.getDuration();
        long position = mNiceVideoPlayer.getCurrentPosition();
        // Position as thousandths of the duration. A duration of 0, not yet known, shows 0 instead
        // of dividing by zero. Example: position 30000 of 120000 ms gives 250.
        mSeek.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
        // The buffer percentage is scaled by 10 to the bar's 1000 steps, e.g. 45 becomes 450.
        mSeek.setSecondaryProgress(mNiceVideoPlayer.getBufferPercentage() * 10);
        mTime.setText(format(position) + "/" + format(duration));
        // Clears any pending refresh before deciding whether to schedule the next one, so a pause
        // stops the loop.
        removeCallbacks(mProgressRunnable);
        if (playing) {
            postDelayed(mProgressRunnable, 1000);
        }
    }

    /**
     * Minutes and seconds from milliseconds; minutes are never wrapped into hours. Example:
     * 3725000 ms is 3725 s and shows 62:05.
     */
    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
