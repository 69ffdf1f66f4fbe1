/*
 * Posts short toasts to the main looper through one shared Handler, so callers on any thread can
 * show a message. Null messages are dropped.
 */
package com.branovex.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.branovex.BaseApplication;

/**
 * 公共库的吐司，任何线程都可调用
 */
public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showMessage(final String message) {
        if (message == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
