/*
 * Writes bitmaps as JPEG files in the app cache directory and deletes files by path.
 */
package com.eldedor.medical.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前把图片存到本地，上传后删除
 */
public class PhotoUtil {

    /**
     * 存为缓存目录下的jpg，返回路径；失败返回""
     */
    public static String saveToLocal(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        // The current time in milliseconds gives each file a distinct name, provided the calls
        // fall in different milliseconds.
        File file = new File(UIUtils.getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean deletePicture(String path) {
        if (CommonUtil.getInstance().judgeStrIsNull(path)) {
            return false;
        }
        File file = new File(path);
        // Returns false for a missing file or a failed delete, so true means the file was removed.
        return file.exists() && file.delete();
    }
}
