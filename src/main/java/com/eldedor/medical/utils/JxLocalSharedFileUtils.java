/*
 * Stores app settings and a generated device id in one private SharedPreferences file named
 * jx_zhagen. Every getter and setter reopens that file by name rather than holding a reference.
 * Setters write with commit, so the value is on disk before the call returns. When nothing is
 * stored, getters fall back to defaults: true for the push and wifi switches, and 0 for the
 * cache-clean time.
 */
package com.eldedor.medical.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * @Title: JxLocalSharedFileUtils.java
 * @Description: JxLocalSharedFileUtils 本地SharedPreferences管理类
 *
 */
public class JxLocalSharedFileUtils {

	private static final String JX_ZG_SHARE_FILE_NAME = "jx_zhagen";

	private static final String ZG_ABOUT_SETTING_PUSH_SWITCH_KEY = "ZG_ABOUT_SETTING_PUSH_SWITCH_KEY"; // 设置推送开关的键

	private static final String ZG_ABOUT_SETTING_WIFI_SWITCH_KEY = "ZG_ABOUT_SETTING_WIFI_SWITCH_KEY"; // 设置免流量设置开关的键

	private static final String ZG_ABOUT_SETTING_CLEAN_CATCH_KEY = "ZG_ABOUT_SETTING_CLEAN_CATCH_KEY"; // 设置清理缓存时间的键

	private static final String ZG_MT_DEVICEID_KEY = "ZG_MT_DEVICEID_KEY"; // 保存设备id的键


	/**
	 * 设置是否允许推送
	 * 
	 * @param switchFlag
	 */
	public static void setAboutSettingPushSwitch(Context context,
			boolean switchFlag) {
		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		preferences.edit()
				.putBoolean(ZG_ABOUT_SETTING_PUSH_SWITCH_KEY, switchFlag)
				.commit();

	}

	/**
	 * 得到设置推送开关的默认值 默认值true
	 * 
	 * @return
	 */
	public static boolean getAboutSettingPushSwitch(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(ZG_ABOUT_SETTING_PUSH_SWITCH_KEY, true);
	}

	/**
	 * 设置开启免流量模式
	 * 
	 * @param switchFlag
	 */
	public static void setSettingWifiSwitch(Context context, boolean switchFlag) {
		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		preferences.edit()
				.putBoolean(ZG_ABOUT_SETTING_WIFI_SWITCH_KEY, switchFlag)
				.commit();

	}

	/**
	 * 得到设置WIFI开关的默认值 默认值true
	 * 
	 * @return
	 */
	public static boolean getSettingWifiSwitch(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(ZG_ABOUT_SETTING_WIFI_SWITCH_KEY, true);
	}

	/**
	 * 设置清理缓存时间
	 * 
	 * @param time
	 */
	public static void setAboutSettingCleanCatchTime(Context context, long time) {
		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		preferences.edit().putLong(ZG_ABOUT_SETTING_CLEAN_CATCH_KEY, time)
				.commit();
	}

	/**
	 * 得到清理缓存时间的默认值 默认值0
	 * 
	 * @return
	 */
	public static long getAboutSettingCleanCatchTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getLong(ZG_ABOUT_SETTING_CLEAN_CATCH_KEY, 0);
	}

	/**
	 * 本地保存是用户设备id
	 * 
	 * @return
	 */
	private static String putMTDeviceId(Context context) {
		// The id is the current time in milliseconds, written as decimal text.
		String deviceId = System.currentTimeMillis() + "";
		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		preferences.edit().putString(ZG_MT_DEVICEID_KEY, deviceId).commit();
		JxLogUtil.d("device id is ..putMTDeviceId..: " + deviceId);
		return deviceId;

	}

	/**
	 * Creates the id lazily. The first read finds the no_value default, then stores and returns a
	 * new id, and later reads return that same string until the preferences are cleared.
	 */
	public static String getMTDeviceId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				JX_ZG_SHARE_FILE_NAME, Context.MODE_PRIVATE);
		String deviceId = preferences.getString(ZG_MT_DEVICEID_KEY, "no_value");
		JxLogUtil.d("device id is ...getMTDeviceId.: " + deviceId);
		// The trim means a stored value of no_value with surrounding spaces also counts as missing
		// and gets replaced.
		if (deviceId.trim().equals("no_value")) {
			deviceId = putMTDeviceId(context);
		}
		return deviceId;
	}

	
}
