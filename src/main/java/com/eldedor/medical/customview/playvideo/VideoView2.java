/*
 * Wraps a NiceVideoPlayer in a full-size FrameLayout so it can serve as a
 * VideoControlView.MediaPlayerControl. Each constructor builds the player and attaches a
 * TxVideoPlayerController to it, and both are kept for the view's lifetime. Playback, seeking,
 * position, buffering and window-mode calls go straight to the player. Video selection and the
 * title go through the controller, and stopPlayback ends by releasing the player.
 */
package com.eldedor.medical.customview.playvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import cn.cc.android.sdk.VideoManager;
import cn.cc.android.sdk.impl.TransCodingInformation;

import com.eldedor.medical.customview.niceplayvideo.NiceVideoPlayer;
import com.eldedor.medical.customview.niceplayvideo.TxVideoPlayerController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoView2 extends FrameLayout implements VideoControlView.MediaPlayerControl {

    private NiceVideoPlayer niceVideoPlayer;
    private TxVideoPlayerController txVideoPlayerController;

    public VideoView2(Context context) {
        super(context);
        initView();
    }

    public VideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors, so both fields are set before any other method runs. The
     * player is added with MATCH_PARENT in both directions, so it fills this view. The controller
     * is then attached to that player instance.
     */
    private void initView() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        niceVideoPlayer = new NiceVideoPlayer(getContext());
        addView(niceVideoPlayer, params);
        txVideoPlayerController = new TxVideoPlayerController(getContext());
        niceVideoPlayer.setController(txVideoPlayerController);
    }

    @Override
    public void start() {
        // Control calls like this one are forwarded unchanged, so their results and side effects
        // are the player's own.
        niceVideoPlayer.start();
    }

    @Override
    public void pause() {
        niceVideoPlayer.pause();
    }

    @Override
    public long getDuration() {
        return niceVideoPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return niceVideoPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        niceVideoPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return niceVideoPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return niceVideoPlayer.getBufferPercentage();
    }

    @Override
    public void setRotateStatus(boolean isRotate) {

    }

    @Override
    public TransCodingInformation getDefinitionInfo() {
        return null;
    }

    @Override
    public void toMiniScreen() {
        // Window-mode changes are handled by the player itself.
        niceVideoPlayer.enterTinyWindow();
    }

    @Override
    public void toFullScreen() {
        niceVideoPlayer.enterFullScreen();
    }

    @Override
    public boolean isShowingPauseAD() {
        return false;
    }

    public void showProgressBar(boolean isShow) {
    }

    @Override
    public void onProgressChanged() {

    }

    @Override
    public void changeDefinition(String definition) {

    }

    @Override
    public int getCurrentStatus() {
        return 0;
    }

    /**
     * Pauses first only when the player reports it is playing, then releases it in either case.
     */
    public void stopPlayback() {
        if (niceVideoPlayer != null) {
            if (niceVideoPlayer.isPlaying()) {
                niceVideoPlayer.pause();
            }
            niceVideoPlayer.release();
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        // The listener is set on whatever media player object the player returns at the moment of
        // this call.
        niceVideoPlayer.getMediaPlayer().setOnCompletionListener(listener);
    }

    public void playVideo(VideoManager videos, String programId, String vodId, String source) {
        Log.e("xxxxxxxxxx", "-------------videoId:" + programId);
        // Only programId is passed on; the controller receives it as the video to play.
        txVideoPlayerController.setPlayVideo(programId);
    }

    public void setVideoTitle(String title) {
        // A null or empty title is ignored, so the controller keeps whatever title it already
        // shows.
        if (!TextUtils.isEmpty(title)) {
            txVideoPlayerController.setTitle(title);
        }
    }
}
