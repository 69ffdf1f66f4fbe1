// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, avchat, custom
}
