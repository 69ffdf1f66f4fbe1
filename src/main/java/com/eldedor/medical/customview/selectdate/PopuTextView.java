/*
 * A LinearLayout with a single label. A tap opens a DatePickerDialog set to today, and choosing a
 * date opens a 24-hour TimePickerDialog set to the current time. The label is rewritten only after
 * both are chosen. getText() returns whatever the label shows, so it is still the prompt if
 * nothing was chosen.
 */
package com.eldedor.medical.customview.selectdate;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 会诊时间选择：显示"请选择"，点击后依次选日期和时间，显示成"MM月dd日HH时mm分"（提交时补上年份和秒）。
 */
public class PopuTextView extends LinearLayout implements View.OnClickListener {

    private TextView textView;

    public PopuTextView(Context context) {
        this(context, null);
    }

    public PopuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setText("请选择");
        textView.setTextColor(Color.parseColor("#333333"));
        addView(textView);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read once per tap, so both dialogs start from the same moment.
        final Calendar now = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, final int month, final int dayOfMonth) {
                new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Calendar months are 0-based, hence month + 1, and the year is dropped.
                        // Example: month 2, day 5, 9:07 shows 03月05日09时07分.
                        textView.setText(String.format(Locale.CHINA, "%02d月%02d日%02d时%02d分", month + 1, dayOfMonth, hourOfDay, minute));
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public String getText() {
        return textView.getText().toString();
    }
}
