/*
 * Keeps the running Application in a static field during onCreate, then starts logging.
 * getAppContext returns null until onCreate has run.
 */
package com.branovex;

import android.app.Application;
import android.content.Context;

import com.branovex.utils.LogUtil;

/**
 * 公共库的Application基类：保存全局Context并初始化日志。
 */
public class BaseApplication extends Application {

    private static Application sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        LogUtil.init();
    }

    public static Context getAppContext() {
        return sApplication;
    }
}
