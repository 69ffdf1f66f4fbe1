/*
 * Returns a root directory path ending in a slash, choosing external storage when it is mounted
 * and the app's internal files directory otherwise.
 */
package com.eldedor.medical.utils;

import android.os.Environment;

/**
 * 文件根目录
 */
public class JxCommonUtil {

    /**
     * 有SD卡用SD卡根目录，否则用应用的文件目录；以"/"结尾
     */
    public static String getRootFilePath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        }
        return UIUtils.getContext().getFilesDir().getAbsolutePath() + "/";
    }
}
