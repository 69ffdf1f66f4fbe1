package com.eldedor.medical.net;

/**
 * 字符串结果的请求回调，全部在主线程调用：onStart，然后 onSuccess 或 onFailure，最后 onFinish
 */
public abstract class AbStringHttpResponseListener {

	public abstract void onStart();

	/**
	 * @param statusCode HTTP 状态码
	 * @param content 返回的内容
	 */
	public abstract void onSuccess(int statusCode, String content);

	/**
	 * @param statusCode HTTP 状态码，连接失败时为 0
	 */
	public abstract void onFailure(int statusCode, String content, Throwable error);

	public abstract void onFinish();
}
