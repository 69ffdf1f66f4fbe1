/*
 * LinearLayout whose setColors replaces the background with a GradientDrawable. The given colours
 * run in array order from left to right.
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose background is a left-to-right gradient of the given colors.
 */
public class ChangeLinearLayout extends LinearLayout {

    public ChangeLinearLayout(Context context) {
        super(context);
    }

    public ChangeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }
}
