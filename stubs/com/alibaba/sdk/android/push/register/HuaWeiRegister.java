// Stand-in for Alibaba Cloud push (Huawei offline channel), not the maker's code: no such channel here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
