// Stand-in for the NetEase IM SDK AVChat (nimlib), not the maker's code.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCameraCapturer {
    boolean autoFocus;
    boolean front = true;

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void switchCamera() {
        front = !front;
    }
}
