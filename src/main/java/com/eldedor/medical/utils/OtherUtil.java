/*
 * Returns the installed app's version name from PackageManager, or an empty string if the lookup
 * fails.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 应用信息
 */
public class OtherUtil {

    /**
     * 版本名，读取失败返回""
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
