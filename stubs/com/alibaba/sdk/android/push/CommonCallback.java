// Stand-in for Alibaba Cloud push (CommonCallback), not the maker's code.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
