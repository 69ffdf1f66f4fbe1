/*
 * A bar with a play/pause label and a 1000-step seek bar, driven through
 * MediaController.MediaPlayerControl. It is shown in a PopupWindow laid over the bottom edge of
 * its anchor view. show() opens the window if needed, starts a one-second progress loop and arms a
 * SHOW_TIME hide; hide() cancels both and dismisses the window. show() does nothing until
 * setAnchorView has given it an anchor that is in a window, and the progress label stays blank
 * until setMediaPlayer is called. The anchor's attach listener creates the shared window on attach
 * and drops it on detach.
 */
package com.eldedor.medical.customview.nimplayvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 播放控制条：播放/暂停键和进度条，显示在视频底部的弹窗 mWindow 里，几秒不动自动隐藏。
 * mWindow is static: the screen that owns the player dismisses it when it is destroyed.
 */
public class NEMediaController extends LinearLayout {

    /**
     * Shared by all controllers. Each constructor assigns a new window holding that controller.
     */
    public static PopupWindow mWindow;
    /**
     * Milliseconds the bar stays up after the last show() before hideRunnable runs.
     */
    private static final int SHOW_TIME = 3000;
    private MediaController.MediaPlayerControl player;
    private View anchor;
    private final TextView playButton;
    private final SeekBar seekBar;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * Follows the anchor's window. On detach it hides and clears mWindow only if the window holds
     * this controller, so another controller's window is left alone. On attach it builds a new
     * window if the field was cleared.
     */
    private final View.OnAttachStateChangeListener anchorStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (mWindow == null) {
                mWindow = new PopupWindow(NEMediaController.this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mWindow != null && mWindow.getContentView() == NEMediaController.this) {
                hide();
                mWindow = null;
            }
        }
    };
    /**
     * Redraws once a second while the window stays open; hide() removes it.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mWindow.isShowing()) {
                postDelayed(this, 1000);
            }
        }
    };

    public NEMediaController(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#99000000"));
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setPadding(24, 16, 24, 16);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // Redraws the label at once, and show() restarts the hide timer so the bar stays
                // up while it is used.
                updateProgress();
                show();
            }
        });
        addView(playButton);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Needs a known duration. The long cast keeps duration * progress from overflowing
                // int; an hour (3600000 ms) times 1000 exceeds it. Example: 600000 ms at progress
                // 500 seeks to 300000.
                if (fromUser && player != null && player.getDuration() > 0) {
                    player.seekTo((int) ((long) player.getDuration() * progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Keeps the bar up while dragging; onStopTrackingTouch re-arms the hide through
                // show().
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                show();
            }
        });
        addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Each new controller takes over the shared static window.
        mWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
    }

    void setAnchorView(View anchor) {
        // Moves the attach listener from the old anchor to the new one, so only the current anchor
        // drives the window.
        if (this.anchor != null) {
            this.anchor.removeOnAttachStateChangeListener(anchorStateListener);
        }
        this.anchor = anchor;
        if (anchor != null) {
            anchor.addOnAttachStateChangeListener(anchorStateListener);
        }
    }

    public void show() {
        // A PopupWindow needs the anchor's window token, which is null until the anchor is
        // attached.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (!mWindow.isShowing()) {
            // Matches the anchor's width and moves up by the bar's own height, so the bar covers
            // the anchor's bottom edge instead of hanging below it.
            mWindow.setWidth(anchor.getWidth());
            mWindow.showAsDropDown(anchor, 0, -getHeightOrDefault());
            // The progress loop starts only when the window opens, so repeated show() calls start
            // no extra loops.
            post(progressRunnable);
        }
        updateProgress();
        // Each show() pushes the hide SHOW_TIME ms past the latest call.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_TIME);
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    /**
     * Measured without constraints because the bar may not have been laid out before its first
     * display.
     */
    private int getHeightOrDefault() {
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return getMeasuredHeight();
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        playButton.setText(player.isPlaying() ? "暂停" : "播放");
        int duration = player.getDuration();
        // 1000L keeps the product in long. Example: position 90000 of 360000 ms gives 250. A
        // duration of 0 or less shows 0.
        seekBar.setProgress(duration > 0 ? (int) (1000L * player.getCurrentPosition() / duration) : 0);
        // Buffer percentage times 10 fits the 1000-step bar.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
    }
}
