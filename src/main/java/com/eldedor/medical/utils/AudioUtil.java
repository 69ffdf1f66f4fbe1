/*
 * Plays one voice clip at a time through a shared NetEase AudioPlayer and keeps a list row's
 * animation in step with it. startAudio stops any clip already in progress, starts the caller's
 * AnimationDrawable, remembers the adapter row, and begins playback on the voice-call or music
 * stream. The player reports back through the OnPlayListener callbacks. Completion, interruption
 * and error all clear isPlaying and run stopAudio, which halts the animation and refreshes the
 * remembered row so it redraws in its idle state.
 */
package com.eldedor.medical.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.eldedor.medical.base.SimpleAdapter;

public class AudioUtil implements OnPlayListener {

    private static AudioUtil audioUtil = null;
    private AudioUtil(Context mContext) {
        this.mCotext = mContext;
    }

    private AudioPlayer audioPlayer = null;
    private Context mCotext = null;
    private boolean isEarPhoneModeEnable = true;

    /**
     * Lazily creates the single instance under a class lock; the Context from the first call is
     * kept and contexts passed on later calls are ignored.
     */
    public static AudioUtil getInstance(Context context){
        synchronized (AudioUtil.class){
            if(audioUtil == null){
                audioUtil = new AudioUtil(context);
            }
        }
        return audioUtil;
    }
    private boolean isPlaying = false;
    private AnimationDrawable animationDrawable;
    private RecyclerView.Adapter adapter;
    private int position;

    public void startAudio(String path, boolean setEarPhoneModeEnable, AnimationDrawable animationDrawable,
                           SimpleAdapter adapter, int position) {

        // isPlaying becomes true only in onPrepared, so the player itself is checked to also stop a
        // clip that is still preparing.
        if (isPlaying || audioPlayer != null) {
            stopAudio();
        }
        // These are kept so that stopAudio, which may run later from a player callback, can stop
        // this animation and redraw this row.
        this.animationDrawable = animationDrawable;
        this.adapter = adapter;
        this.position = position;
        if (animationDrawable != null) {
            try {
                // Stopping a running animation first makes start begin it again, since start on an
                // animation that is already running does nothing.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                animationDrawable.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The player is given this object as its listener, so its prepare, finish, interrupt and
        // error events arrive in the overrides below.
        audioPlayer = new AudioPlayer(mCotext, path, this);
        this.isEarPhoneModeEnable = setEarPhoneModeEnable;
        if (isEarPhoneModeEnable) {
            audioPlayer.start(AudioManager.STREAM_VOICE_CALL);
        } else {
            audioPlayer.start(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Each step has its own try so that a failure in one, such as no player having been created
     * yet, still lets the animation stop and the row refresh.
     */
    public void stopAudio() {
        try {
            if (animationDrawable!=null&& animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            audioPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (adapter!=null)
                adapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared() {
        isPlaying=true;
        LogHelper.i("onPrepared");
    }

    @Override
    public void onCompletion() {
        LogHelper.i("onCompletion");
        isPlaying=false;
        stopAudio();
    }

    @Override
    public void onInterrupt() {
        LogHelper.i("onInterrupt");
        isPlaying=false;
        stopAudio();
    }

    @Override
    public void onError(String s) {
        LogHelper.i("onError");
        isPlaying=false;
        stopAudio();
    }

    @Override
    public void onPlaying(long l) {
        LogHelper.i("onPlaying");
    }
}
