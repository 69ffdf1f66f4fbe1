package com.eldedor.medical.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.cc.android.sdk.VideoManager;
import cn.cc.android.sdk.callback.ResponseListener;

/**
 * 视频服务：应用绑定后，播放页通过它取得 CC 视频的 VideoManager。getPlayer prepares the manager for
 * a user and answers the listener; getRelase drops it when the page closes.
 */
public class VideoService extends Service {

    public class LocalBinder extends Binder {
        public VideoService getService() {
            return VideoService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private VideoManager videoManager;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void getPlayer(String userId, ResponseListener responseListener) {
        if (videoManager == null) {
            videoManager = new VideoManager();
        }
        responseListener.onSuccess(userId);
    }

    public VideoManager getVideoManager() {
        return videoManager;
    }

    public void getRelase() {
        videoManager = null;
    }
}
