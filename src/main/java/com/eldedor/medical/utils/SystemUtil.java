/*
 * Lazily created singleton that reads the screen size in pixels from the given context's display
 * metrics; getInstance is synchronized so concurrent first calls share one instance.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class SystemUtil {
    private static SystemUtil instance;

    private SystemUtil() {
    }

    public static synchronized SystemUtil getInstance() {
        if (instance == null) {
            instance = new SystemUtil();
        }
        return instance;
    }

    public int getScreenWight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
