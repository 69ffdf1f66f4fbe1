/*
 * Shows a cancelable dialog whose two text views display HTML strings given to the constructor.
 * The views are looked up in onCreate, so the click listener can be attached only once the dialog
 * has been shown.
 */
package com.eldedor.medical.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldedor.medical.R;

/**
 * 开始学习弹框
 */
public class StartStudyDialog extends AlertDialog {

    private TextView textView_start;
    private TextView textView_tip;

    private String title;
    private String text_tip;

    public StartStudyDialog(Context context, String title, String text_tip) {
        super(context);
        this.title = title;
        this.text_tip = text_tip;
        // Tapping outside the dialog or pressing back dismisses it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_start_study);
        textView_start = (TextView) findViewById(R.id.dialog_start_study_textView_start);
        textView_tip = (TextView) findViewById(R.id.dialog_start_study_textView_startTip);
        // Both strings are parsed as HTML, so any markup in them is rendered rather than shown as
        // literal tags.
        textView_tip.setText(Html.fromHtml(text_tip));
        textView_start.setText(Html.fromHtml(title));

    }

    /**
     * textView_start is still null until onCreate has run, so this must be called after show(). A
     * null listener is ignored and leaves any earlier listener in place.
     */
    public void setOnClickListener(View.OnClickListener onClick) {
        if (onClick != null) {
            textView_start.setOnClickListener(onClick);
        }
    }
}
