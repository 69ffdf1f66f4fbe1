/*
 * On any broadcast delivered to it, calls the application singleton's exit() and then ends the
 * whole process with status 0.
 */
package com.eldedor.medical.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldedor.medical.app.JxApplication;

/**
 * 退出应用程序广播接收者
 */
public class JxExitAppReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		JxApplication.getInstance().exit();
		System.exit(0);
	}
}
