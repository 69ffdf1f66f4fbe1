/*
 * Drop-down with three rows. It maps the tapped row to a status number and passes that number to
 * the listener given to show.
 */
package com.eldedor.medical.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldedor.medical.R;

/**
 * 问诊列表的状态筛选：全部、进行中、已完成。The chosen type_status goes to popInquiryT:
 * 0 all, 2 in progress, 3 finished (1 is the list of new inquiries, chosen outside this popup).
 */
public class PopInquiryType extends PopupWindow implements View.OnClickListener {

    public interface popInquiryT {
        void getPopInquiryType(int type);
    }

    private popInquiryT listener;

    /**
     * width and height in pixels, or the LayoutParams constants (-1 match, -2 wrap).
     */
    public PopInquiryType(Activity activity, int width, int height) {
        super(activity.getLayoutInflater().inflate(R.layout.pop_inquiry_type, null), width, height);
        setFocusable(true);
        setOutsideTouchable(true);
        // Black with alpha 0x66 of 0xFF, about 40% opaque.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        View view = getContentView();
        view.findViewById(R.id.pop_inquiry_type_textView_all).setOnClickListener(this);
        view.findViewById(R.id.pop_inquiry_type_textView_going).setOnClickListener(this);
        view.findViewById(R.id.pop_inquiry_type_textView_finish).setOnClickListener(this);
    }

    /**
     * Replaces the listener from any earlier show, so each showing reports to the caller that
     * opened it.
     */
    public void show(TextView anchor, popInquiryT listener) {
        this.listener = listener;
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so any clicked view other than the going and finish rows yields 0.
        int type = 0;
        if (v.getId() == R.id.pop_inquiry_type_textView_going) {
            type = 2;
        } else if (v.getId() == R.id.pop_inquiry_type_textView_finish) {
            type = 3;
        }
        // Dismisses before reporting, so the popup is already gone when the listener runs, even if
        // the listener throws.
        dismiss();
        if (listener != null) {
            listener.getPopInquiryType(type);
        }
    }
}
