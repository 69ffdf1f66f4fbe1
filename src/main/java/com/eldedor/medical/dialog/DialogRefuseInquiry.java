/*
 * Collects a refusal reason in a titleless dialog. Cancel dismisses it; OK runs the caller's
 * listener, which reads the reason with getText. OK does not close the dialog on its own, so that
 * listener has to dismiss it.
 */
package com.eldedor.medical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.eldedor.medical.R;

/**
 * 拒绝接诊：填写拒绝理由，确定后调用方用 getText 取理由。
 */
public class DialogRefuseInquiry extends Dialog {

    private EditText editText_reason;
    private View textView_ok;

    public DialogRefuseInquiry(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_refuse_inquiry);
        editText_reason = (EditText) findViewById(R.id.dialog_refuse_inquiry_editText_reason);
        textView_ok = findViewById(R.id.dialog_refuse_inquiry_textView_ok);
        findViewById(R.id.dialog_refuse_inquiry_textView_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnOkClick(View.OnClickListener onClickListener) {
        textView_ok.setOnClickListener(onClickListener);
    }

    /**
     * The reason as typed, without surrounding spaces.
     */
    public String getText() {
        // An empty or all-space field gives "", so the caller has to check for that before using
        // the reason.
        return editText_reason.getText().toString().trim();
    }
}
