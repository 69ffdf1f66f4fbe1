package com.eldedor.medical.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间的 Toast
 */
public class ToastUntil {

	public static void showShortToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
