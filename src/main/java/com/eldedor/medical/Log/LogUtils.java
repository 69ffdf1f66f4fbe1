/*
 * Forwards info messages unchanged to LogHelper.i.
 */
package com.eldedor.medical.Log;

import com.eldedor.medical.utils.LogHelper;

/**
 * 日志，交给 LogHelper 输出
 */
public class LogUtils {

	public static void i(String msg) {
		LogHelper.i(msg);
	}
}
