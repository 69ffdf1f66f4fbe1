/*
 * Box-blurs the source at its own size: a horizontal pass over rows, then a vertical pass over
 * columns, each averaging every channel over up to 2*radius+1 neighbours. The result goes into a
 * pooled ARGB_8888 bitmap. radius is part of the cache key, equality and hash.
 */
package com.branovex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * 模糊：对每个像素取半径radius内的平均值(先横向再纵向)
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.branovex.utils.glide.BlurTransformation.1";

    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // The inner call walks h rows of w pixels with step 1. The outer call walks w columns of h
        // pixels, stepping w between pixels in a column and 1 between columns.
        pixels = blur(blur(pixels, w, h, 1, w), h, w, w, 1);
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        setCanvasBitmapDensity(toTransform, bitmap);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 一个方向的均值模糊：lines条线，每条length个像素，step为线内步长，lineStep为线间步长
     */
    private int[] blur(int[] in, int length, int lines, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels inside it; for
                // example, radius 2 at i = 0 averages indexes 0 to 2, so n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int p = in[start + k * step];
                    // The unsigned shift keeps alpha positive for opaque pixels.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
