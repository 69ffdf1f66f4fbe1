// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
