/*
 * Adapts Glide's Transformation to a simpler bitmap callback. It validates the target size,
 * resolves SIZE_ORIGINAL to the source dimensions, passes the pool and source bitmap to the
 * subclass, and wraps the result in a pooled resource. Subclasses still supply updateDiskCacheKey,
 * equals and hashCode.
 */
package com.branovex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

/**
 * 变换的基类：子类在transform里得到Context和原图，返回变换后的图
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight);
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // SIZE_ORIGINAL means no size was requested, so the bitmap's own width or height is used
        // instead.
        int width = outWidth == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int height = outHeight == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), pool, toTransform, width, height);
        // If the subclass hands back the same bitmap, the original resource is returned as is. A
        // new bitmap is wrapped so Glide can return it to the pool.
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
    }

    protected abstract Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    /**
     * 新图与原图使用同样的密度
     */
    protected void setCanvasBitmapDensity(Bitmap toTransform, Bitmap canvasBitmap) {
        canvasBitmap.setDensity(toTransform.getDensity());
    }
}
