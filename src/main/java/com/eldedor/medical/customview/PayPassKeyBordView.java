/*
 * Builds a 4×3 grid of text keys in code and keeps the typed digits in strPass. Every tap goes
 * through onKey. The close key hides the pad, delete drops the last digit, and a digit is appended
 * while fewer than maxPass are present. The listener is told after each change to the password.
 * setShowClose and setisHideKeybord let callers blank the close key or toggle visibility.
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码数字键盘：1-9、0、删除，可选"收起"键。Each key press changes the entered password and
 * tells OnPayClickListener; when maxPass digits are in, onPassFinish follows onPassAdd.
 */
public class PayPassKeyBordView extends LinearLayout {

    public interface OnPayClickListener {
        void onPassFinish();

        void onPassAdd(String strPass);

        void onPassDelete(String strPass);
    }

    /**
     * Read row by row, index row * 3 + col, so 收起 sits bottom-left, 0 bottom-middle and 删除
     * bottom-right.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "收起", "0", "删除"};
    private final int maxPass = 6;
    private String strPass = "";
    private OnPayClickListener payClickListener;
    private TextView closeKey;

    public PayPassKeyBordView(Context context) {
        this(context, null);
    }

    public PayPassKeyBordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This grey shows through the one-dp margins and forms the lines between keys.
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        // One dp in pixels, truncated; density 2.75 gives 2.
        int gap = (int) getResources().getDisplayMetrics().density;
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.parseColor("#333333"));
                // Single-character keys are digits and get larger text on white; the two word keys
                // get smaller text on light grey.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 16);
                keyView.setBackgroundColor(key.length() == 1 ? Color.WHITE : Color.parseColor("#EEEEEE"));
                keyView.setPadding(0, 12 * gap, 0, 12 * gap);
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                // Zero width with weight 1 splits each row into three equal columns.
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                // Only left and top margins are set, so the right and bottom edges have no grey
                // line.
                params.setMargins(gap, gap, 0, 0);
                line.addView(keyView, params);
                // Kept so setShowClose can change this key later.
                if ("收起".equals(key)) {
                    closeKey = keyView;
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        if ("收起".equals(key)) {
            setisHideKeybord(true);
        } else if ("删除".equals(key)) {
            // Delete on an empty password does nothing and sends no callback.
            if (strPass.length() > 0) {
                strPass = strPass.substring(0, strPass.length() - 1);
                if (payClickListener != null) {
                    payClickListener.onPassDelete(strPass);
                }
            }
        } else if (strPass.length() < maxPass) {
            // Digits typed after maxPass is reached are ignored.
            strPass += key;
            if (payClickListener != null) {
                payClickListener.onPassAdd(strPass);
                // Checked inside the listener branch. The sixth digit sends onPassAdd with the
                // full password, then onPassFinish.
                if (strPass.length() == maxPass) {
                    payClickListener.onPassFinish();
                }
            }
        }
    }

    public void setPayClickListener(OnPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public String getStrPass() {
        return strPass;
    }

    public int getMaxPass() {
        return maxPass;
    }

    /**
     * false leaves the close key blank and inactive.
     */
    public void setShowClose(boolean isShow) {
        // The key keeps its cell while blank, so the grid keeps its shape.
        closeKey.setText(isShow ? "收起" : "");
        closeKey.setEnabled(isShow);
    }

    public int getVisible() {
        return getVisibility();
    }

    public void setisHideKeybord(boolean isHide) {
        // INVISIBLE keeps the pad's space, so the surrounding layout does not shift; strPass is
        // not cleared.
        setVisibility(isHide ? INVISIBLE : VISIBLE);
    }
}
