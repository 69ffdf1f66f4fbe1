/*
 * Shows toasts from any thread by reposting off-main calls to a main-looper Handler; plain
 * messages reuse one shared Toast so new text replaces the old, while score messages get a fresh
 * long Toast each time.
 */
package com.eldedor.medical.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局吐司：一个Toast实例反复使用，任何线程都可调用，显示在主线程。
 */
public class ToastUtil {
    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A null message is dropped before any thread hop, so nothing is posted for it.
     */
    public static void showTextToast(final String msg) {
        if (msg == null) {
            return;
        }
        // Off the main thread the method reposts itself through the main-thread handler and
        // returns, so the Toast is only created and changed on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showTextToast(msg);
                }
            });
            return;
        }
        // The first call creates the shared Toast with the application context; later calls only
        // swap its text, so quick messages replace each other instead of stacking.
        if (toast == null) {
            toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showTextToast(int resId) {
        showTextToast(UIUtils.getString(resId));
    }

    /**
     * 积分提示，显示时间较长
     */
    public static void showScoreToast(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showScoreToast(msg);
                }
            });
            return;
        }
        // A new LENGTH_LONG Toast is made on each call rather than reusing the shared one.
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
