// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// Plays a file or url with Android's MediaPlayer and reports to the listener.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {
    private final String path;
    private final OnPlayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                listener.onPlaying(player.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.path = path;
        this.listener = listener;
    }

    public void start(int audioStreamType) {
        stop();
        player = new MediaPlayer();
        try {
            player.setAudioStreamType(audioStreamType);
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                listener.onPrepared();
                mp.start();
                handler.post(progress);
            });
            player.setOnCompletionListener(mp -> {
                release();
                listener.onCompletion();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                listener.onError("MediaPlayer error " + what);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError(e.toString());
        }
    }

    /** Stops a playback that is running; the listener hears onInterrupt. */
    public void stop() {
        if (player != null) {
            release();
            listener.onInterrupt();
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
