/*
 * Bottom-anchored, full-width dialog with a radio group for the payment method; the caller
 * attaches the complete action and reads the choice with getCheckId.
 */
package com.eldedor.medical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import com.eldedor.medical.R;

/**
 * 选择支付方式：支付宝或微信，默认支付宝。getCheckId 返回 1 表示支付宝，2 表示微信。
 */
public class PayDialog extends Dialog {

    private RadioGroup radioGroup;
    private View textView_complete;

    public PayDialog(Context context) {
        super(context, R.style.dialog_pay_theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        radioGroup = (RadioGroup) findViewById(R.id.dialog_pay_radioGroup);
        textView_complete = findViewById(R.id.dialog_pay_textView_complete);
        // Set after setContentView so the window spans the screen width, sits at the bottom and
        // takes the height of its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnCompleteClickListener(View.OnClickListener onClickListener) {
        textView_complete.setOnClickListener(onClickListener);
    }

    public int getCheckId() {
        // Only the dialog_pay_radioButton_wechat id gives 2; any other id, including -1 when
        // nothing is checked, gives 1.
        return radioGroup.getCheckedRadioButtonId() == R.id.dialog_pay_radioButton_wechat ? 2 : 1;
    }
}
