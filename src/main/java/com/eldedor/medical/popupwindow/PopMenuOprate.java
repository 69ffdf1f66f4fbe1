/*
 * Two-row popup menu. Its labels are fixed at construction, and its click handlers are attached
 * afterwards with one setter per row.
 */
package com.eldedor.medical.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldedor.medical.R;

/**
 * 标题栏右上角的两项菜单，两项的文字和点击事件由调用方给出。
 */
public class PopMenuOprate extends PopupWindow {

    private TextView textView1;
    private TextView textView2;

    /**
     * width and height in pixels, or the LayoutParams constants (-1 match, -2 wrap).
     */
    public PopMenuOprate(Activity activity, String text1, String text2, int width, int height) {
        super(activity.getLayoutInflater().inflate(R.layout.pop_menu_oprate, null), width, height);
        // Focusable plus outside-touchable lets a touch outside the popup or the back key close
        // the menu.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        textView1 = (TextView) getContentView().findViewById(R.id.pop_menu_oprate_textView1);
        textView2 = (TextView) getContentView().findViewById(R.id.pop_menu_oprate_textView2);
        textView1.setText(text1);
        textView2.setText(text2);
    }

    /**
     * A click does not dismiss the popup on its own; a handler that should close the menu must
     * call dismiss. A row without a handler does nothing when tapped.
     */
    public void setOnClickListener1(View.OnClickListener onClickListener) {
        textView1.setOnClickListener(onClickListener);
    }

    public void setOnClickListener2(View.OnClickListener onClickListener) {
        textView2.setOnClickListener(onClickListener);
    }
}
