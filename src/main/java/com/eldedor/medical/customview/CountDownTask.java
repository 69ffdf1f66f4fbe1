package com.eldedor.medical.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：每秒显示剩余秒数，结束后恢复按钮原来的颜色和背景，显示"重新获取"并可再次点击。
 * The caller disables and greys the button when it starts the countdown.
 */
public class CountDownTask extends CountDownTimer {

    private Button button;
    private ColorStateList textColors;
    private Drawable background;

    public CountDownTask(long millisInFuture, long countDownInterval, Button button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // Kept before the caller greys the button, so onFinish can restore them.
        textColors = button.getTextColors();
        background = button.getBackground();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setTextColor(textColors);
        button.setBackground(background);
        button.setEnabled(true);
    }
}
