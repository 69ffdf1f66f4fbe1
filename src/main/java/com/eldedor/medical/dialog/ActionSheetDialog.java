/*
 * A Dialog built from R.layout.dialog_action_sheet and pinned to the bottom at full width. Items
 * are TextViews added in order to its content LinearLayout. builder() must run first, since
 * setCancelable, setCanceledOnTouchOutside, addSheetItem and show all use the dialog or layout it
 * creates. The cancel view only dismisses and notifies no listener.
 */
package com.eldedor.medical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;

/**
 * 底部弹出的选项菜单：builder() 建好弹框，addSheetItem 逐个加选项，最下面是"取消"。
 * A tapped item closes the sheet and tells its listener its 1-based position.
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Text colours as hex strings for Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), HUI("#999999");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    private Context context;
    private Dialog dialog;
    private LinearLayout linearContent;
    /**
     * Item position counter. builder() does not reset it, so building again continues the count.
     */
    private int itemCount = 0;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_action_sheet);
        linearContent = (LinearLayout) dialog.findViewById(R.id.dialog_action_sheet_linear_content);
        dialog.findViewById(R.id.dialog_action_sheet_textView_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Full width, pinned to the bottom of the screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * A null color shows the item in blue.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The position is fixed when the item is added, counting from 1, so the third item added
        // reports 3.
        final int which = ++itemCount;
        TextView textView = new TextView(context);
        textView.setText(strItem);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 30, 0, 30);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getColor()));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(which);
                }
                // The listener runs before the dismiss, and the sheet closes even without a
                // listener.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 1-pixel top margin on every item but the first leaves a thin gap between items.
        params.topMargin = itemCount > 1 ? 1 : 0;
        linearContent.addView(textView, params);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
