/*
 * Returns the device's ANDROID_ID through the CommonUtil singleton.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 设备信息
 */
public class JxDeviceUtil {

    public static String getDeviceId(Context context) {
        return CommonUtil.getInstance().getDeviceID();
    }
}
