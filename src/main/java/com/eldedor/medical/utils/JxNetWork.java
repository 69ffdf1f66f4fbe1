/*
 * Reports connectivity through ConnectivityManager. isNetworkAvailable also accepts a network that
 * is still connecting. The has... checks all go through getNetworkAvailableCode, which requires a
 * network in the CONNECTED state and classifies it as none, wifi, 2G or 3G.
 */
package com.eldedor.medical.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 
 * @Title: JxNetWork.java
 * @Description: JxNetWork 判断是否联网
 *
 */
public class JxNetWork {


	public static final int NETWORK_NOT = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_2G = 2;
	public static final int NETWORK_3G = 3;

	/**
	 * 判断是否网络ok
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means there is no connection, so the method returns false.
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	/**
	 * 检测第一个已连接的网络是wifi、2g还是3g
	 * 
	 * @param context
	 */
	private static int getNetworkAvailableCode(Context context) {
		// The code stays NETWORK_NOT for a null context, a missing service, or when no wifi or
		// mobile network is connected.
		int netCode = NETWORK_NOT;
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] netWorkinfo = connectivity.getAllNetworkInfo();
				if (netWorkinfo != null)
					for (int i = 0; i < netWorkinfo.length; i++) {
						// The first connected wifi or mobile entry in the array decides the
						// result; connected networks of other types are skipped and the loop
						// continues.
						if (netWorkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
							NetworkInfo info = netWorkinfo[i];
							if (info.getType() == ConnectivityManager.TYPE_WIFI) {
								netCode = NETWORK_WIFI;
								break;
							} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
								// GPRS, CDMA and EDGE count as 2G, while every other mobile
								// subtype, including faster ones, is reported as NETWORK_3G.
								if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
										|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA
										|| info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
									netCode = NETWORK_2G;

								} else {
									netCode = NETWORK_3G;
								}
								break;
							}
						}
					}
			}
		}
		return netCode;
	}

	public static boolean hasWifi(Context context) {
		return (getNetworkAvailableCode(context) == NETWORK_WIFI);
	}

	public static boolean has3G(Context context) {
		return (getNetworkAvailableCode(context) == NETWORK_3G);
	}

	public static boolean has2G(Context context) {
		return (getNetworkAvailableCode(context) == NETWORK_2G);
	}

	public static boolean hasNetWork(Context context) {
		return (getNetworkAvailableCode(context) != NETWORK_NOT);
	}
}
