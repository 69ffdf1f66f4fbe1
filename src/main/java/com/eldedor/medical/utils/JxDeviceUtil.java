package com.eldedor.medical.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class JxDeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
