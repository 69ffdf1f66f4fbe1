/*
 * Collects finger strokes into one Path and draws them in black on a white background. The whole
 * pad can also be rendered into a bitmap. Touch events extend the shared path and request a
 * redraw, onDraw paints it, and clean() empties it. getIsWrite reports whether any stroke segment
 * has been drawn since the last clean().
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指画出黑色笔迹，save 把整块画板（白底）画成 Bitmap。
 */
public class DesignNameView extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True once anything has been drawn since the last clean().
     */
    private boolean isWrite = false;

    public DesignNameView(Context context) {
        this(context, null);
    }

    public DesignNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Four dp converted to pixels, e.g. 12 px on a screen with density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        // View.draw paints this background before onDraw, so save() captures white pixels around
        // the strokes rather than transparent ones.
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN starts a new subpath without clearing the path, so separate strokes
                // accumulate.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // Only a move marks the pad as written; a tap that produces just DOWN and UP
                // leaves isWrite false.
                isWrite = true;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the MOVE and UP events that follow keep arriving
        // here.
        return true;
    }

    public void clean() {
        path.reset();
        isWrite = false;
        invalidate();
    }

    public boolean getIsWrite() {
        return isWrite;
    }

    /**
     * Draws the given view (the pad itself) into a new bitmap of its size.
     */
    public Bitmap save(View view) {
        // Math.max(1, …) keeps createBitmap from getting a zero size when the view has not been
        // laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
