/*
 * Colors the status bar of an activity's window. The default mode just applies that color.
 */
package com.branovex.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class ImmersiveModeUtil {

    /**
     * 设置状态栏背景色
     */
    public static void setStatusBarBgColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 默认沉浸模式：状态栏与导航栏同色
     */
    public static void setDefaultImmersiveMode(Activity activity, int color) {
        setStatusBarBgColor(activity, color);
    }
}
