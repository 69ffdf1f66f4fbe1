// Stand-in for Alibaba Cloud push (Xiaomi offline channel), not the maker's code: no such channel here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
