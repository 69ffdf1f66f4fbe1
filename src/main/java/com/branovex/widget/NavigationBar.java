/*
 * Builds a 48 dp bar in code. Hidden left and right TextView buttons are pinned to the edges, and
 * a title fills the bar between 64 dp side margins. A button becomes visible only when text or an
 * icon is set for it. Colors passed to the setters are resource ids, resolved through UiUtil.
 */
package com.branovex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branovex.utils.UiUtil;
import com.eldedor.medical.R;

/**
 * 页面顶部的导航栏：左按钮(文字或图标)、标题、右按钮
 */
public class NavigationBar extends RelativeLayout {
    private final TextView mLeftButton;
    private final TextView mTitle;
    private final TextView mRightButton;

    public NavigationBar(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, UiUtil.dp2px(48)));
        mLeftButton = addItem(ALIGN_PARENT_LEFT, R.id.app_title_left_tv_text);
        mRightButton = addItem(ALIGN_PARENT_RIGHT, R.id.app_title_right_tv_text);
        mTitle = new TextView(context);
        mTitle.setId(R.id.app_title_tv_text);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Equal side margins keep a CENTER-gravity title centred on the bar whichever buttons are
        // shown.
        params.leftMargin = params.rightMargin = UiUtil.dp2px(64);
        mTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        addView(mTitle, params);
    }

    /**
     * Creates an edge button with 15 sp white centred text, 12 dp side padding and full bar
     * height. It is aligned by the given RelativeLayout rule and stays GONE until a setter shows
     * it.
     */
    private TextView addItem(int rule, int id) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(UiUtil.dp2px(12), 0, UiUtil.dp2px(12), 0);
        view.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Gravity.CENTER居中，其他靠左
     */
    public void setTitleGravity(int gravity) {
        // Any gravity other than CENTER falls back to vertically centred and start-aligned; for
        // example, Gravity.END gives the default left layout.
        mTitle.setGravity(gravity == Gravity.CENTER ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setNavigationBarColor(int colorRes) {
        setBackgroundColor(UiUtil.getColor(colorRes));
    }

    public void setLeftText(String text) {
        mLeftButton.setText(text);
        mLeftButton.setVisibility(VISIBLE);
    }

    public void setLeftIcon(int iconRes) {
        // The icon is placed to the left of any left text, at its intrinsic size.
        mLeftButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), iconRes), null, null, null);
        mLeftButton.setVisibility(VISIBLE);
    }

    public void setLeftTextColor(int colorRes) {
        mLeftButton.setTextColor(UiUtil.getColor(colorRes));
    }

    public void setRightText(String text) {
        mRightButton.setText(text);
        mRightButton.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int colorRes) {
        mRightButton.setTextColor(UiUtil.getColor(colorRes));
    }

    /**
     * BaseCompatCommonActivity sets this to finish by default; a new listener replaces that one.
     */
    public void setLeftButtonOnClickListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public void setRightButtonOnClickListener(View.OnClickListener listener) {
        mRightButton.setOnClickListener(listener);
    }
}
