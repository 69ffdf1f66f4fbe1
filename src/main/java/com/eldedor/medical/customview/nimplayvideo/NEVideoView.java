/*
 * Extends Android's VideoView with a buffering indicator, a scaling mode and an NEMediaController.
 * setVideoPath shows the indicator and starts playback at once. When the video is prepared, the
 * indicator hides and a chosen scaling mode is applied. Buffering info events then toggle the
 * indicator, and the controller is shown. A press toggles the controller, and release() hides it
 * before stopping playback.
 */
package com.eldedor.medical.customview.nimplayvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

/**
 * 会议视频播放器：Android VideoView，设置地址后即开始播放；缓冲时显示缓冲提示，点击显示控制条。
 * Without background play, playback pauses when the view leaves the window.
 */
public class NEVideoView extends VideoView {

    private NEMediaController mediaController;
    private View bufferingIndicator;
    private boolean enableBackgroundPlay;
    private int videoScalingMode;

    public NEVideoView(Context context) {
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor; another setOnPreparedListener call on this view would replace it
        // and lose the steps below.
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                showBuffering(false);
                // Only the two MediaPlayer scaling constants are applied; the default 0 leaves the
                // player's own mode.
                if (videoScalingMode == MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT
                        || videoScalingMode == MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING) {
                    mp.setVideoScalingMode(videoScalingMode);
                }
                // Installed on the prepared MediaPlayer. Returning false marks the event as
                // unhandled.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            showBuffering(true);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            showBuffering(false);
                        }
                        return false;
                    }
                });
                if (mediaController != null) {
                    mediaController.show();
                }
            }
        });
    }

    public void setMediaController(NEMediaController controller) {
        mediaController = controller;
        // Wired both ways: the controller drives this view as its MediaPlayerControl and anchors
        // its popup on it.
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        // Starts hidden; it appears once a path is set.
        showBuffering(false);
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * "hardware" or "software". Android's player chooses its decoder itself, so this and
     * setHardwareDecoder change nothing.
     */
    public void setMediaType(String mediaType) {
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
    }

    public void setEnableBackgroundPlay(boolean enableBackgroundPlay) {
        this.enableBackgroundPlay = enableBackgroundPlay;
    }

    /**
     * MediaPlayer's scaling mode (1 fit, 2 fit with cropping), applied once the video is prepared.
     */
    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    @Override
    public void setVideoPath(String path) {
        // The indicator shows from the moment a path is set until onPrepared hides it.
        showBuffering(true);
        super.setVideoPath(path);
        // Called before preparing finishes; VideoView records the request and plays once ready.
        start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the press toggles the bar. Returning true claims the whole gesture, so its later
        // events come here too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!enableBackgroundPlay && isPlaying()) {
            pause();
        }
        super.onDetachedFromWindow();
    }

    public void release() {
        // Hides the controller's popup before playback stops.
        if (mediaController != null) {
            mediaController.hide();
        }
        stopPlayback();
    }
}
