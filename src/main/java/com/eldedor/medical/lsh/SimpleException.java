/*
 * Checked exception for network and parse failures. convertToBean wraps it in a BaseResult with
 * code -1, the message as its text, and the exception itself attached, so a failure can travel the
 * same path as a parsed reply.
 */
package com.eldedor.medical.lsh;

import java.lang.reflect.Type;

/**
 * 网络请求或解析失败时抛出，可转成带异常信息的 BaseResult
 */
public class SimpleException extends Exception {

	private static final long serialVersionUID = 1L;

	public SimpleException(String message) {
		super(message);
	}

	public SimpleException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 转成结果对象，调用方通过 getSimpleException() 判断失败
	 */
	public BaseBean convertToBean(Type type) {
		BaseResult<Object> result = new BaseResult<Object>();
		result.setSimpleException(this);
		result.setText(getMessage());
		result.setCode(-1);
		return result;
	}
}
