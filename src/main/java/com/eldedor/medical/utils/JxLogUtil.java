/*
 * Wraps android.util.Log with verbose, debug, info and error methods, each taking either an
 * explicit tag or the default tag JxLogUtil. Every call is gated by the constant ifDebug, which is
 * false, so nothing reaches Log unless it is changed.
 */
package com.eldedor.medical.utils;

import android.util.Log;

/**
 * 
 * @Title: JxLogUtil.java
 * @Description: JxLogUtil LOG管理类
 * 
 *               用于控制LOG是否打印
 *
 */
public class JxLogUtil {


	/**
	 * 是否输出LOG，false 时不输出
	 */
	private static final boolean ifDebug = false;

	private static final String mTAG = JxLogUtil.class.getSimpleName();

	public static void v(String TAG, String msg) {

		if (ifDebug) {

			Log.v(TAG, msg);
		}
	}

	public static void v(String msg) {

		if (ifDebug) {

			Log.v(mTAG, msg);
		}
	}

	public static void d(String TAG, String msg) {

		if (ifDebug) {
			Log.d(TAG, msg);
		}
	}

	public static void d(String msg) {

		if (ifDebug) {
			Log.d(mTAG, msg);
		}
	}

	public static void i(String TAG, String msg) {

		if (ifDebug) {
			Log.i(TAG, msg);
		}
	}

	public static void i(String msg) {

		if (ifDebug) {
			Log.i(mTAG, msg);
		}
	}

	public static void e(String TAG, String msg) {

		if (ifDebug) {
			Log.e(TAG, msg);
		}
	}

	public static void e(String msg) {

		if (ifDebug) {
			Log.e(mTAG, msg);
		}
	}

	// ---------my debug log -------------------
	public static final String JACK_TAG = "jack.log";

}
