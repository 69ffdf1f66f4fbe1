/*
 * Titleless dialog from dialog_delete that fills its title and content views once, from the
 * constructor arguments; nothing here changes them later.
 */
package com.eldedor.medical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eldedor.medical.R;

/**
 * 确认弹框：标题、内容、取消和确定。确定做什么由调用方用 setOKClick 决定，取消只关闭弹框。
 */
public class DeleteDialog extends Dialog {

    private View textView_ok;

    public DeleteDialog(Context context, String title, String content) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        ((TextView) findViewById(R.id.dialog_delete_textView_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_delete_textView_content)).setText(content);
        // Held so setOKClick can bind the confirm action later; if no listener is ever set, OK
        // does nothing and the dialog stays open.
        textView_ok = findViewById(R.id.dialog_delete_textView_ok);
        findViewById(R.id.dialog_delete_textView_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOKClick(View.OnClickListener onClickListener) {
        textView_ok.setOnClickListener(onClickListener);
    }
}
