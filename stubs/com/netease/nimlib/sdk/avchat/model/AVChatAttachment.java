// Stand-in for the NetEase IM SDK AVChat (nimlib), not the maker's code.
// The record of a call shown in the chat: how it ended and how long it took (seconds).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    private final AVChatRecordState state;
    private final int duration;

    public AVChatAttachment(AVChatRecordState state, int duration) {
        this.state = state;
        this.duration = duration;
    }

    public AVChatRecordState getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }
}
