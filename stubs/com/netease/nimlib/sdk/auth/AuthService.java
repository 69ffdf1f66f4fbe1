// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// Login is local: an account with a token logs in, a missing one fails with 302 (wrong account/token).
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private static String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failed(302);
        }
        account = info.getAccount();
        return InvocationFuture.success(info);
    }

    /** The logged-in account, the sender of the messages built here. */
    public static String getAccount() {
        return account;
    }
}
