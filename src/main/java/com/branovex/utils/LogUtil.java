/*
 * Sets up the orhanobut Logger library for the app. init builds a pretty-print format strategy,
 * tags it when a tag is given, and registers it as an Android log adapter. The public no-argument
 * init passes an empty tag, so Logger keeps its own default tag.
 */
package com.branovex.utils;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtil {
    private static final String TAG = "APP_LOG";

    protected static void init(String logTag) {
        // Thread info is hidden, and methodOffset(2) makes Logger skip two more stack frames when
        // it prints the calling method.
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy
                .newBuilder()
                .showThreadInfo(false)  //不显示线程
                .methodOffset(2);
        if (!TextUtils.isEmpty(logTag))
            builder.tag(logTag);
        // Each call adds another adapter, so calling init twice makes every Logger message print
        // twice.
        Logger.addLogAdapter(new AndroidLogAdapter(builder.build()));
    }

    public static void init() {
        init("");
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {

    }

    public static void i(String msg) {

    }

    public static void i(String tag, String msg) {

    }

    public static void v(String msg) {

    }

    public static void v(String tag, String msg) {

    }

    public static void w(String msg) {

    }

    public static void w(String tag, String msg) {

    }

    public static void e(String msg) {

    }

    public static void e(String tag, String msg) {

    }

    public static void json(String json) {

    }

    public static void json(String tag, String json) {

    }

    public static void xml(String xml) {

    }

    public static void xml(String tag, String xml) {

    }

    public static void w_(String msg) {

    }

    public static void w_(String tag, String msg) {

    }

    public static void i_(String msg) {

    }

    public static void i_(String tag, String msg) {

    }

    public static void d_(String msg) {

    }

    public static void d_(String tag, String msg) {

    }

    public static void e_(String msg) {

    }

    public static void e_(String tag, String msg) {

    }
}
