/*
 * Short-toast helper that only forwards to PromptManager.showToast.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 短时间的 Toast
 */
public class ToastUntil {

	public static void showShortToast(Context context, String text) {
		PromptManager.showToast(context, text);
	}
}
