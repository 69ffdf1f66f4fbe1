// Stand-in for the NetEase IM SDK AVChat (nimlib), not the maker's code.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
}
