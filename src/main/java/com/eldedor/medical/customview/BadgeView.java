/*
 * Red rounded count badge. The constructor styles it in code, converting dp sizes with the screen
 * density, and setBadgeCount caps the text at "99+".
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 未读数红点：白字红底的圆角数字，超过99显示"99+"。
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp sizes are multiplied by density; at density 2 the corner radius is 18 px and the
        // minimum size 36 px, so a single digit sits in a circle.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
    }

    public void setBadgeCount(int count) {
        // For example, 100 shows "99+" and 7 shows "7"; zero and negative counts show as given.
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
