/*
 * Wraps a plain Dialog that is created anew on each showDialog call, built from dialog_share,
 * titleless and pinned full width to the bottom of the screen. The three setters look up their
 * views in that dialog, so they work only after showDialog; before it, dialog is still null.
 */
package com.eldedor.medical.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.eldedor.medical.R;

/**
 * 分享面板：QQ、微信好友、微信朋友圈和取消。What each target shares is set by the caller after
 * showDialog.
 */
public class ShareDialog {

    /**
     * Replaced on every showDialog call, so the setters and dismiss act only on the latest one.
     */
    private Dialog dialog;

    public void showDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        dialog.findViewById(R.id.dialog_share_textView_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setQqfriendClick(View.OnClickListener onClickListener) {
        dialog.findViewById(R.id.dialog_share_textView_qq).setOnClickListener(onClickListener);
    }

    public void setWechatClick(View.OnClickListener onClickListener) {
        dialog.findViewById(R.id.dialog_share_textView_wechat).setOnClickListener(onClickListener);
    }

    public void setWefriendClick(View.OnClickListener onClickListener) {
        dialog.findViewById(R.id.dialog_share_textView_wefriend).setOnClickListener(onClickListener);
    }

    public void dismiss() {
        // Checks for null and isShowing, so calling it before showDialog or twice does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
