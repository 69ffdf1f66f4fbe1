/*
 * Reads device display traits: a Flyme OS 4 check on the build display string, and the status bar
 * height in pixels.
 */
package com.eldedor.medical.utils;

import android.content.Context;
import android.os.Build;

/**
 * 系统相关：状态栏高度、是否魅族 Flyme OS 4
 */
public class JxSystemUtil {

	public static boolean isFlymeOs4x() {
		String display = Build.DISPLAY;
		return display != null && display.toLowerCase().contains("flyme os 4");
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Looks up the platform dimen by name and returns 0 when it is not found.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
