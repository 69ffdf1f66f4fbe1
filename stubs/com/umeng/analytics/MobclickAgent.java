// Stand-in for Umeng analytics (MobclickAgent), not the maker's code: page and event counts are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, java.util.Map<String, String> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    /**
     * Only logs here; Umeng's version saves pending statistics before the process is killed.
     */
    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process");
    }
}
