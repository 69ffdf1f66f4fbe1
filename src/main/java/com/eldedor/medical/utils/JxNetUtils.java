/*
 * Reports network connectivity by delegating to NetUtil.isNetworkAvailable.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 网络是否连接
 */
public class JxNetUtils {

    public static boolean isConnected(Context context) {
        return NetUtil.isNetworkAvailable();
    }
}
