package com.eldedor.medical.interfaces.discover.doctor;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ISendMessage {
    /**
     * Passes the NIM IMMessage with a boolean sendOrder flag alongside it.
     */
    void sendMessageSuccess(IMMessage imMessage,boolean sendOrder);
}
