/*
 * Draws a bar chart in onDraw: first axes with labelled ticks from each axis's max and tick count,
 * then one bar per columnInfo row of value and color, scaled against yMax. The setters only store
 * values and invalidate, so the next draw picks them up.
 */
package com.branovex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状图：坐标轴按(最大值, 刻度数)画刻度，每根柱子为{数值, 颜色}
 */
public class ColumnView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int xMax = 10, xScaleCount = 10, yMax = 10, yScaleCount = 10;
    private int[][] columnInfo = new int[0][];

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(24);
    }

    public void setXAxisScaleValue(int max, int scaleCount) {
        xMax = max;
        xScaleCount = scaleCount;
        invalidate();
    }

    public void setYAxisScaleValue(int max, int scaleCount) {
        yMax = max;
        yScaleCount = scaleCount;
        invalidate();
    }

    public void setColumnInfo(int[][] columnInfo) {
        this.columnInfo = columnInfo;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fixed insets: 60 px on the left for the y labels, 40 px below for the x labels, and 20
        // px on the right and top. height is the plot height above bottom.
        float left = 60, bottom = getHeight() - 40, width = getWidth() - left - 20, height = bottom - 20;
        mPaint.setColor(Color.BLACK);
        canvas.drawLine(left, bottom, left + width, bottom, mPaint);
        canvas.drawLine(left, bottom, left, bottom - height, mPaint);
        for (int i = 0; i <= yScaleCount; i++) {
            float y = bottom - height * i / yScaleCount;
            canvas.drawLine(left - 8, y, left, y, mPaint);
            // Labels use integer math; for example, yMax 10 with 3 ticks shows 0, 3, 6 and 10.
            canvas.drawText("" + yMax * i / yScaleCount, 4, y + 8, mPaint);
        }
        for (int i = 0; i <= xScaleCount; i++) {
            float x = left + width * i / xScaleCount;
            canvas.drawLine(x, bottom, x, bottom + 8, mPaint);
            canvas.drawText("" + xMax * i / xScaleCount, x - 8, bottom + 32, mPaint);
        }
        if (columnInfo.length == 0) {
            return;
        }
        // Each bar gets an equal slot and fills its middle half; for example, width 400 with 4
        // bars gives slots of 100, with each bar from 25 to 75 within its slot.
        float slot = width / columnInfo.length;
        for (int i = 0; i < columnInfo.length; i++) {
            mPaint.setColor(columnInfo[i][1]);
            float x = left + slot * i + slot / 4;
            canvas.drawRect(x, bottom - height * columnInfo[i][0] / yMax, x + slot / 2, bottom, mPaint);
        }
    }
}
