/*
 * Builds a titleless dialog from dialog_answer_lesson. Its cancel view only closes it, and its OK
 * view runs whatever listener the caller passes to setOKClick; until one is set, tapping OK does
 * nothing.
 */
package com.eldedor.medical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.eldedor.medical.R;

/**
 * 课程看完后的答题提示：确定去答题由调用方处理，取消只关闭弹框。
 */
public class AnswerLessonDialog extends Dialog {

    /**
     * Held so setOKClick can attach a listener after construction; cancel needs no field because
     * its handler is fixed in the constructor.
     */
    private View textView_ok;

    public AnswerLessonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_answer_lesson);
        textView_ok = findViewById(R.id.dialog_answer_lesson_textView_ok);
        findViewById(R.id.dialog_answer_lesson_textView_cancel).setOnClickListener(new View.OnClickListener() {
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
