/*
 * A Glide bitmap transformation that circle-crops images to the requested size.
 */
package com.eldedor.medical.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide圆形图片
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.eldedor.medical.utils.GlideCircleTransform";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Using the class name as the cache key keeps circle-cropped results apart from other
        // transformations in the disk cache.
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal and share one hash, so Glide treats them as the same
        // transformation when caching.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
