/*
 * Stores the Activity given at construction in a final field.
 */
package com.eldedor.medical.utils;

import android.app.Activity;

/**
 * 分享工具，持有发起分享的 Activity
 */
public class JxShareUtils {

	private final Activity activity;

	public JxShareUtils(Activity activity) {
		this.activity = activity;
	}
}
