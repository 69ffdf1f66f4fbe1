/*
 * Reports whether a network is connected by delegating to NetUtil.isNetworkAvailable.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 网络是否可用
 */
public class CheckNetwork {

	public static boolean isNetworkConnected(Context context) {
		return NetUtil.isNetworkAvailable();
	}
}
