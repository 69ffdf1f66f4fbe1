// Stand-in for Umeng share (ShareAction), not the maker's code.
// share() reports to the listener on the main thread: onStart, then, when the platform's app is
// installed, hands it the web page's link, title and text (ACTION_SEND) and reports onResult, else onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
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
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.getAppPackage());
                if (media instanceof UMWeb) {
                    UMWeb web = (UMWeb) media;
                    send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                            .putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
                }
                activity.startActivity(send);
                listener.onResult(platform);
            } else {
                listener.onError(platform, new IllegalStateException("cannot share to " + platform));
            }
        });
    }
}
