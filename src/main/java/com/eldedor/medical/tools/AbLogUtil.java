/*
 * Static logging wrappers that append the time elapsed since prepareLog to each debug or error
 * message; before prepareLog is called, the suffix is empty.
 */
package com.eldedor.medical.tools;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具，tag 为调用者的类名
 */
public class AbLogUtil {

	private static long startLogTimeInMillis = 0;

	public static void d(Context context, String message) {
		d(context.getClass().getSimpleName(), message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message + usedTime());
	}

	public static void e(Context context, String message) {
		Log.e(context.getClass().getSimpleName(), message + usedTime());
	}

	/**
	 * 开始计时，之后的日志附带经过的毫秒数
	 */
	public static void prepareLog(Class<?> clazz) {
		startLogTimeInMillis = System.currentTimeMillis();
		Log.d(clazz.getSimpleName(), "日志计时开始");
	}

	private static String usedTime() {
		// For example, 250 ms after prepareLog, "done" is logged as "done (+250ms)"; 0 means
		// timing never started.
		return startLogTimeInMillis == 0 ? "" : " (+" + (System.currentTimeMillis() - startLogTimeInMillis) + "ms)";
	}
}
