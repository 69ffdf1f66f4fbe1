/*
 * Static shortcuts that return screen width and height in pixels by delegating to the SystemUtil
 * singleton.
 */
package com.eldedor.medical.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class AppUtil {

	public static int getScreenWidth(Context context) {
		return SystemUtil.getInstance().getScreenWight(context);
	}

	public static int getScreenHeight(Context context) {
		return SystemUtil.getInstance().getScreenHeight(context);
	}
}
