// Stand-in for ijkplayer (AndroidMediaPlayer), not the maker's code: IMediaPlayer on Android's MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public class AndroidMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    public MediaPlayer getInternalMediaPlayer() {
        return player;
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }
}
