/*
 * Reserves dividerHeight pixels after every item and paints that gap light grey. getItemOffsets
 * creates the space and onDraw fills it. orientation chooses the bottom or right edge, and any
 * value other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在每项之后留出 dividerHeight 像素并画成浅灰色；纵向列表画横线，横向列表画竖线。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int dividerHeight) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(Color.parseColor("#DDDDDD"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The space goes below every item, including the last one.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A zero or negative height draws nothing.
        if (dividerHeight <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts at the child's bottom edge and spans the parent's width inside its
                // horizontal padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerHeight, paint);
            } else {
                // Starts at the child's right edge and spans the parent's height inside its
                // vertical padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
