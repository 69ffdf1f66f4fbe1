/*
 * Both methods end in PromptManager.showToast; showToastInThread posts the call to a main-looper
 * Handler, so it runs on the UI thread whatever thread called it.
 */
package com.eldedor.medical.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Toast 工具，showToastInThread 可在后台线程调用
 */
public class AbToastUtil {

	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void showToast(Context context, String text) {
		PromptManager.showToast(context, text);
	}

	public static void showToastInThread(final Context context, final String text) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				showToast(context, text);
			}
		});
	}
}
