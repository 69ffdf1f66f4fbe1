/*
 * Lazily created singleton that holds shared image display options and an exit that finishes every
 * activity in BaseApplication.mList. The preferences store is a static field, usable without the
 * instance.
 */
package com.eldedor.medical.app;

import android.app.Activity;

import com.eldedor.medical.R;
import com.eldedor.medical.preference.Preferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 旧版页面共用的全局对象：本地存储、图片显示参数和退出。
 * 应用本身是BaseApplication，这里只是单例。
 */
public class JxApplication {
    /** 与新版共用同一个存储文件 */
    public static final Preferences preferences = new Preferences();

    private static JxApplication instance;
    private DisplayImageOptions options;

    private JxApplication() {
    }

    /**
     * Synchronized, so two threads that first call this at the same time still create only one
     * instance.
     */
    public static synchronized JxApplication getInstance() {
        if (instance == null) {
            instance = new JxApplication();
        }
        return instance;
    }

    public DisplayImageOptions getOptions() {
        // Built on first use. The launcher icon stands in while loading, for an empty URI and on
        // failure. Images are cached in memory and on disk.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.ic_launcher)
                    .showImageForEmptyUri(R.mipmap.ic_launcher)
                    .showImageOnFail(R.mipmap.ic_launcher)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return options;
    }

    /**
     * 关闭所有页面
     */
    public void exit() {
        for (Activity activity : BaseApplication.mList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
