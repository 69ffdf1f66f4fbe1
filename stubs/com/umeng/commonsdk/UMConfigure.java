// Stand-in for Umeng common (UMConfigure), not the maker's code.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean log;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // Only logs; the app key and other arguments are ignored, while Umeng's init starts its
        // SDK with them.
        if (log) Log.d("UMConfigure", "init channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        log = enabled;
    }
}
