// Stand-in for ijkplayer (IMediaPlayer), not the maker's code: the player interface with its completion listener.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    void setOnCompletionListener(OnCompletionListener listener);
}
