/*
 * Carries the request values for sending an SMS code: the mobile number, a numeric type held as a
 * nullable Integer, and the SessionID. The setters store every value as given and do no checks.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 4.3 发送短信验证码 参数
 */
public class Post4_3 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String mobile;
	private Integer type;
	private String SessionID;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
