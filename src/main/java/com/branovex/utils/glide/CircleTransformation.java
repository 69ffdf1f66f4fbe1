/*
 * Crops to a circle with Glide's circleCrop at the target size. It has no parameters, so every
 * instance is equal and all share one cache key and hash.
 */
package com.branovex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆形裁剪
 */
public class CircleTransformation extends BitmapTransformation {
    private static final String ID = "com.branovex.utils.glide.CircleTransformation.1";

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal, so Glide can reuse results cached for any
        // CircleTransformation.
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
