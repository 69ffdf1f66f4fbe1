// Stand-in for Umeng share (ShareAction), not the maker's code.
// share() reports to the listener on the main thread: onStart, then onResult when the platform's
// app is installed, else onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) return;
        final boolean installed = platform != null && media != null && UMShareAPI.get(activity).isSupport(activity, platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (installed) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new IllegalStateException("cannot share to " + platform));
            }
        });
    }
}
