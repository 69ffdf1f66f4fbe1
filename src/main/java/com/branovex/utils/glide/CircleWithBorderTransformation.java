/*
 * Produces a circular bitmap with a ring drawn along its edge, for use as a Glide transformation.
 * transform circle-crops the input and strokes a border onto the result. updateDiskCacheKey,
 * equals and hashCode all depend on borderSize and borderColor, so different borders keep separate
 * cached results.
 */
package com.branovex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.branovex.utils.UiUtil;

import java.security.MessageDigest;

public class CircleWithBorderTransformation extends BitmapTransformation {

    private static final int VERSION = 1;
    /**
     * Bumping VERSION changes this id and every disk cache key, so results cached under an older
     * id are not reused.
     */
    private static final String ID = "jp.wasabeef.glide.transformations.CircleWithBorderTransformation." + VERSION;

    private final int borderSize;
    private final int borderColor;

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        setCanvasBitmapDensity(toTransform, bitmap);
        Paint pain = new Paint();
        pain.setColor(borderColor);
        pain.setStyle(Paint.Style.STROKE);
        pain.setStrokeWidth(borderSize);
        pain.setAntiAlias(true);
        Canvas canvas = new Canvas(bitmap);
        // The radius is inset by half the stroke width because a stroke is centred on its path.
        // For a 100 by 100 bitmap with borderSize 10, the radius is 45, so the ring spans 40 to 50
        // and ends at the edge.
        canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f,
                Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2.0f - borderSize / 2.0f, pain);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        String hashCode = ID + borderSize + borderColor;
        messageDigest.update(hashCode.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CircleWithBorderTransformation) {
            CircleWithBorderTransformation other = (CircleWithBorderTransformation) o;
            return other.borderSize == borderSize && other.borderColor == borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + (borderSize * 100) + borderColor + 10;
    }

    /**
     * 圆形带边框的 Transformation
     *
     * @param borderSizeDp dp
     * @param borderColorRes int
     */
    public CircleWithBorderTransformation(int borderSizeDp, int borderColorRes) {
        // Both values are converted once here, so the fields hold the results of UiUtil rather
        // than the raw dp and resource id.
        this.borderSize = UiUtil.dp2px(borderSizeDp);
        this.borderColor = UiUtil.getColor(borderColorRes);
    }
}
