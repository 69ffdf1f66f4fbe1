// Stand-in for the NetEase IM SDK AVChat (nimlib), not the maker's code.
// One call: the other party's account and the call id.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatData implements Serializable {
    private final String account;
    private final long chatId;

    public AVChatData(String account, long chatId) {
        this.account = account;
        this.chatId = chatId;
    }

    public String getAccount() {
        return account;
    }

    public long getChatId() {
        return chatId;
    }
}
