/*
 * Places children from left to right and starts a new line when the next child would pass the
 * width inside the padding. GONE children take no space. onMeasure and onLayout apply the same
 * line-breaking rule, so the measured size matches the lines that get placed. horizontalSpacing
 * goes between children on a line and verticalSpacing between lines, and every setter requests a
 * new layout.
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排列，一行放不下就换行。Gravity CENTER_HORIZONTAL or RIGHT aligns each
 * line; any other value keeps lines left-aligned.
 */
public class FlowLayout extends ViewGroup {

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int gravity = Gravity.LEFT;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // With an UNSPECIFIED width nothing wraps, so every child lands on one line.
        int maxLineWidth = unbounded ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The lineWidth > 0 test lets a child wider than the line sit alone instead of looping
            // on empty lines. With a maximum of 200, spacing 10 and widths 80, 80, 50, the line
            // reaches 170, and 170 + 10 + 50 = 230 > 200, so the third child wraps.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxLineWidth) {
                height += lineHeight + verticalSpacing;
                width = Math.max(width, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line never triggers a wrap, so its height is added here together with the
        // vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        // When unbounded, the natural width is used; otherwise resolveSize clamps to an AT_MOST
        // limit or takes an EXACTLY size.
        setMeasuredDimension(unbounded ? width : resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually assigned at layout time, which can differ from the width assumed
        // during measure.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            // Collect one line, then place it.
            int end = start, lineWidth = 0, lineHeight = 0;
            while (end < getChildCount()) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    int w = child.getMeasuredWidth();
                    // Same wrap test as in onMeasure, so each line ends at the same child.
                    if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxLineWidth) {
                        break;
                    }
                    lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                }
                // GONE children fall inside [start, end) but are skipped when placed.
                end++;
            }
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int left = getPaddingLeft();
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                // Centering splits the free space; with a maximum of 200 and a line of 170, the
                // line shifts right by 15.
                left += (maxLineWidth - lineWidth) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                left += maxLineWidth - lineWidth;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                // The spacing added after a line's last child has no effect, because the next line
                // resets left.
                left += child.getMeasuredWidth() + horizontalSpacing;
            }
            // Children are top-aligned within their line, and the next line starts below the
            // tallest one plus verticalSpacing.
            top += lineHeight + verticalSpacing;
            start = end;
        }
    }
}
