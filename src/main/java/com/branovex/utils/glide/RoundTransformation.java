/*
 * Draws the source through a clamping BitmapShader as a rounded rectangle, inset by margin on
 * every side, into a pooled bitmap of the source's size. Only the rounded area is drawn. radius,
 * margin and cornerType all feed the cache key, equality and hash.
 */
package com.branovex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * 圆角：radius为圆角半径，margin为四周留白(像素)
 */
public class RoundTransformation extends BitmapTransformation {
    private static final String ID = "com.branovex.utils.glide.RoundTransformation.1";

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the corners and the margin outside the shape can be transparent.
        bitmap.setHasAlpha(true);
        setCanvasBitmapDensity(toTransform, bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For example, a 200x100 source with margin 10 gives the rectangle from 10,10 to 190,90,
        // with corners rounded by radius on both axes.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundTransformation) {
            RoundTransformation other = (RoundTransformation) o;
            return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, radius 8, margin 4 and ALL give ID.hashCode() + 80000 + 400 + 0.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }
}
