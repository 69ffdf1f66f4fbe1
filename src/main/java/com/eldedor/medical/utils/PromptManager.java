/*
 * Shows user prompts: short toasts, a one-button error dialog, and a progress dialog fragment that
 * the caller must dismiss.
 */
package com.eldedor.medical.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbProgressDialogFragment;

/**
 * 提示信息的管理：toast、错误对话框、进度框
 */
public class PromptManager {

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示错误信息，只有一个确定按钮
	 */
	public static void showErrorDialog(Context context, String msg) {
		new AlertDialog.Builder(context).setTitle("错误信息").setMessage(msg).setPositiveButton("确定", null).show();
	}

	/**
	 * 显示进度框，由调用者关闭
	 */
	public static AbProgressDialogFragment showProgressDialog(Activity activity) {
		// Delegates to AbDialogUtil with 0 and a fixed wait message, and returns the fragment so
		// the caller can close it.
		return AbDialogUtil.showProgressDialog(activity, 0, "请稍候...");
	}
}
