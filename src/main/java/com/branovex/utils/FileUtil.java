/*
 * Gives the network cache directory under the external storage root, creating it along with any
 * missing parents when it is absent.
 */
package com.branovex.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    public final static String DEFAULT_NET_CACHE_DIR = "/Xf/cache/network";

    /**
     * 获取网络缓存文件夹路径
     *
     * @return
     */
    public static File getNetCacheDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), DEFAULT_NET_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
