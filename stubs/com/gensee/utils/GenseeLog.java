// Stand-in for the Gensee live SDK (GenseeLog), not the maker's code.
package com.gensee.utils;

import android.util.Log;

public final class GenseeLog {
    private GenseeLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
