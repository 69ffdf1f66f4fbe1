/*
 * Titleless dialog from dialog_confirm whose single OK view only dismisses it; it offers no way to
 * attach another action.
 */
package com.eldedor.medical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.eldedor.medical.R;

/**
 * 提示本课程已经答过题，只有一个"知道了"按钮。
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        findViewById(R.id.dialog_confirm_textView_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
