/*
 * Broadcast receiver that, for each broadcast it receives, ignores the intent, creates a WeChat
 * API object for the given context and registers the app ID from MicroConstants with it.
 */
package com.eldedor.medical.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 向微信平台注册自己<br>
 * 
 * <p>
 * 类功能说明 向微信平台注册自己
 * 
 * <p>
 */
public class MicroRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

		msgApi.registerApp(MicroConstants.APP_ID);

	}
}
