package com.eldedor.medical.interfaces.discover.doctor;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ISendMessage {
    /**
     * Passes the NIM IMMessage with a boolean isSuccess flag alongside it.
     */
    void onSendMessageResult(IMMessage imMessage,boolean isSuccess);
}
