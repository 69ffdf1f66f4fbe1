// Stand-in for the NetEase IM SDK AVChat (nimlib), not the maker's code.
// The surface a call's video is drawn on.
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatVideoRender extends SurfaceView {
    public AVChatVideoRender(Context context) {
        super(context);
    }
}
