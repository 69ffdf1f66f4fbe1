/*
 * Holds only the MediaPlayerControl interface. It carries long positions and durations, unlike
 * Android's int-based control, and adds rotation, definition via TransCodingInformation, mini/full
 * screen, pause-ad, progress and status calls.
 */
package com.eldedor.medical.customview.playvideo;

import cn.cc.android.sdk.impl.TransCodingInformation;

/**
 * What a video view offers to its control bar (VideoView2 implements it over NiceVideoPlayer).
 */
public class VideoControlView {

    public interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        void setRotateStatus(boolean isRotate);

        TransCodingInformation getDefinitionInfo();

        void toMiniScreen();

        void toFullScreen();

        boolean isShowingPauseAD();

        void onProgressChanged();

        void changeDefinition(String definition);

        int getCurrentStatus();
    }
}
