/*
 * Wraps one MediaPlayer behind an inner container that holds the SurfaceView and the controller
 * overlay. mState tracks idle, preparing, prepared or error. start() moves an idle or failed
 * player into asynchronous preparation and registers it with NiceVideoPlayerManager, and the
 * prepared listener begins playback only if mPlayWhenPrepared is still set. Every state change
 * calls updateController, so the controller can redraw from the getters. The surface callbacks
 * attach and detach the display, and the container can move into the activity content for the tiny
 * window.
 */
package com.eldedor.medical.customview.niceplayvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.eldedor.medical.utils.LogHelper;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放器：Android MediaPlayer（经 ijkplayer 的 AndroidMediaPlayer 接口）播放一个地址，画面在
 * SurfaceView 上，控制条 TxVideoPlayerController 盖在上面。start() prepares on first call and plays
 * once prepared; later calls resume. Only one player plays at a time (NiceVideoPlayerManager).
 */
public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Getters treat every state except PREPARED as having no duration or position.
     */
    private static final int STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_ERROR = -1;

    /**
     * Work goes to the wrapped android.media.MediaPlayer through getInternalMediaPlayer;
     * getMediaPlayer returns the wrapper itself.
     */
    private final AndroidMediaPlayer mMediaPlayer = new AndroidMediaPlayer();
    /**
     * The container, not this view, holds the surface and the controller, so enterTinyWindow moves
     * them together.
     */
    private final FrameLayout mContainer;
    private TxVideoPlayerController mController;
    private String mUrl;
    private int mState = STATE_IDLE;
    private int mBufferPercentage;
    /**
     * Cleared by pause and release, so a pause during preparation stops playback from starting
     * once preparation ends.
     */
    private boolean mPlayWhenPrepared;
    private boolean mTinyWindow;

    public NiceVideoPlayer(Context context) {
        super(context);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        mContainer.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        MediaPlayer player = mMediaPlayer.getInternalMediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mState = STATE_PREPARED;
                // When the flag was cleared meanwhile, the player stays prepared but paused until
                // the next start().
                if (mPlayWhenPrepared) {
                    mp.start();
                }
                updateController();
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercentage = percent;
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogHelper.e("NiceVideoPlayer error " + what + "," + extra);
                mState = STATE_ERROR;
                updateController();
                // Returning true marks the error as handled, so MediaPlayer does not also call its
                // completion listener.
                return true;
            }
        });
    }

    public void setController(TxVideoPlayerController controller) {
        // The old controller is removed first, so only one overlay sits in the container.
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        controller.setNiceVideoPlayer(this);
        // Added after the surface, so it draws above the video.
        mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The address the next start() plays; a new address resets the player.
     */
    public void setUp(String url) {
        // A preparing, prepared or failed player is reset, so the next start() loads the new
        // address.
        if (mState != STATE_IDLE) {
            mMediaPlayer.getInternalMediaPlayer().reset();
            mState = STATE_IDLE;
        }
        mUrl = url;
        updateController();
    }

    /**
     * The player, for listeners such as completion.
     */
    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void start() {
        // Set first, so a start() during preparation still plays once preparation finishes.
        mPlayWhenPrepared = true;
        // Idle and error both need a fresh data source; a start() while PREPARING only sets the
        // flag.
        if (mState == STATE_IDLE || mState == STATE_ERROR) {
            if (mUrl == null) {
                return;
            }
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            try {
                MediaPlayer player = mMediaPlayer.getInternalMediaPlayer();
                // reset returns MediaPlayer to its idle state, which setDataSource requires,
                // including after an earlier error.
                player.reset();
                player.setDataSource(mUrl);
                player.prepareAsync();
                // Set only once prepareAsync returns; if anything throws, the catch marks ERROR
                // and a later start() tries again.
                mState = STATE_PREPARING;
            } catch (Exception e) {
                LogHelper.e("NiceVideoPlayer cannot play " + mUrl + ": " + e.getMessage());
                mState = STATE_ERROR;
            }
        } else if (mState == STATE_PREPARED) {
            // Resumes a paused prepared player.
            mMediaPlayer.getInternalMediaPlayer().start();
        }
        updateController();
    }

    public void pause() {
        mPlayWhenPrepared = false;
        if (isPlaying()) {
            mMediaPlayer.getInternalMediaPlayer().pause();
        }
        updateController();
    }

    public boolean isPlaying() {
        // Any state other than PREPARED counts as not playing without asking MediaPlayer.
        return mState == STATE_PREPARED && mMediaPlayer.getInternalMediaPlayer().isPlaying();
    }

    public boolean isPreparing() {
        return mState == STATE_PREPARING;
    }

    public long getDuration() {
        return mState == STATE_PREPARED ? mMediaPlayer.getInternalMediaPlayer().getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mState == STATE_PREPARED ? mMediaPlayer.getInternalMediaPlayer().getCurrentPosition() : 0;
    }

    public void seekTo(long pos) {
        if (mState == STATE_PREPARED) {
            // The position is narrowed to int milliseconds and is ignored unless prepared.
            mMediaPlayer.getInternalMediaPlayer().seekTo((int) pos);
        }
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /**
     * 全屏：横屏并隐藏状态栏；布局由所在的 Activity 在横竖屏切换时调整。
     */
    public void enterFullScreen() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // isFullScreen reads this requested orientation back rather than the screen's actual
            // orientation.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void exitFullScreen() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isFullScreen() {
        // Only the requested orientation is compared, so an activity that requests landscape for
        // any reason counts as full screen.
        return getContext() instanceof Activity
                && ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * 小窗：画面移到屏幕右下角，宽高为屏幕宽的一半和 9/16；再调一次放回原处。
     */
    public void enterTinyWindow() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
        // This call toggles; when already tiny, the container returns into this view at full size.
        if (mTinyWindow) {
            content.removeView(mContainer);
            addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            removeView(mContainer);
            int width = getResources().getDisplayMetrics().widthPixels / 2;
            // On a 1080 px wide screen this gives 540 × 303 px (540 * 9 / 16), placed bottom-right
            // within the content FrameLayout.
            content.addView(mContainer, new LayoutParams(width, width * 9 / 16, Gravity.BOTTOM | Gravity.END));
        }
        mTinyWindow = !mTinyWindow;
    }

    public void release() {
        mPlayWhenPrepared = false;
        // Returns MediaPlayer to idle but keeps mUrl, so start() can load the same address again.
        mMediaPlayer.getInternalMediaPlayer().reset();
        mState = STATE_IDLE;
        updateController();
    }

    private void updateController() {
        if (mController != null) {
            mController.update();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Moving the container between parents destroys and recreates the surface, and these two
        // callbacks detach and reattach the display each time.
        mMediaPlayer.getInternalMediaPlayer().setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detached so MediaPlayer stops drawing to a surface that is going away.
        mMediaPlayer.getInternalMediaPlayer().setDisplay(null);
    }
}
