/*
 * Generic response envelope with an integer code, a text, a SessionID and a typed data payload. It
 * also holds a transient simpleException, which Java serialization and default Gson mapping both
 * skip.
 */
package com.eldedor.medical.lsh;

/**
 * 接口返回的统一格式：{"code":0,"text":"...","SessionID":"...","data":{...}}，code 为 0 表示成功
 */
public class BaseResult<T> extends BaseBean {

	private static final long serialVersionUID = 1L;

	private int code;
	private String text;
	/**
	 * The field keeps its capitalized name so that name-based JSON mapping matches the SessionID
	 * key.
	 */
	private String SessionID;
	private T data;
	/** 请求或解析失败时不为 null */
	private transient SimpleException simpleException;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String sessionID) {
		SessionID = sessionID;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public SimpleException getSimpleException() {
		return simpleException;
	}

	public void setSimpleException(SimpleException simpleException) {
		this.simpleException = simpleException;
	}

	@Override
	public String toString() {
		// SessionID and simpleException are left out of this string. Only code, text and data are
		// shown.
		return "BaseResult{code=" + code + ", text=" + text + ", data=" + data + "}";
	}
}
