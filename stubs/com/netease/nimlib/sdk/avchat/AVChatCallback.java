// Stand-in for the NetEase IM SDK AVChat (nimlib), not the maker's code.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
