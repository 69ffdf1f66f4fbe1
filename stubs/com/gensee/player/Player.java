// Stand-in for the Gensee live SDK (Player), not the maker's code.
// No live server here: join() checks the parameters and reports joined (6) or incomplete (-107),
// public chat is accepted, leave() reports left (1). Events come on the main thread.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.InitParam;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

public class Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnChatListener chatListener;
    private GSDocViewGx docView;
    private GSVideoView videoView;
    private boolean joined;

    public void setGSDocViewGx(GSDocViewGx view) {
        docView = view;
    }

    public void setGSVideoView(GSVideoView view) {
        videoView = view;
    }

    public void setOnChatListener(OnChatListener listener) {
        chatListener = listener;
    }

    public void join(Context context, final InitParam param, OnPlayListener listener) {
        playListener = listener;
        main.post(() -> {
            if (param == null || TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getNumber())
                    || param.getServiceType() == null) {
                playListener.onErr(-107);
            } else {
                joined = true;
                playListener.onJoin(6);
            }
        });
    }

    public void chatToPublic(String text, String rich, final OnTaskRet ret) {
        final boolean ok = joined && !TextUtils.isEmpty(text);
        main.post(() -> ret.onTaskRet(ok, ok ? 0 : -1, ok ? null : "not in the room"));
    }

    public void leave() {
        if (!joined) return;
        joined = false;
        main.post(() -> playListener.onLeave(1));
    }

    public void release(Context context) {
        if (videoView != null) videoView.renderDefault();
        docView = null;
        videoView = null;
        chatListener = null;
    }
}
