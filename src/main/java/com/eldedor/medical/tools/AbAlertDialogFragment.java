/*
 * Builds an AlertDialog from the icon, title and message that AbDialogUtil.showAlertDialog stores
 * in its fields, and routes the two buttons to the click listener.
 */
package com.eldedor.medical.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 提示框，带确定和取消按钮
 */
public class AbAlertDialogFragment extends AbDialogFragment {

	/**
	 * 0 means no icon; any other value is passed to setIcon as a resource id.
	 */
	int mIcon;
	String mTitle;
	AbDialogOnClickListener mOnClickListener;

	/**
	 * 按钮点击回调
	 */
	public interface AbDialogOnClickListener {
		void onPositiveClick();

		void onNegativeClick();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(mTitle).setMessage(mMessage);
		if (mIcon != 0) {
			builder.setIcon(mIcon);
		}
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With a null listener, either button still closes the dialog, since AlertDialog
				// buttons dismiss it after onClick.
				if (mOnClickListener != null) {
					mOnClickListener.onPositiveClick();
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mOnClickListener != null) {
					mOnClickListener.onNegativeClick();
				}
			}
		});
		return builder.create();
	}
}
