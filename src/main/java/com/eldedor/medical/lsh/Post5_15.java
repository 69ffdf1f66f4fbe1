/*
 * Carries the reset-password request: the account name, the SMS code, the new password entered
 * twice, and the session ID. The setters do not compare the two passwords, so any check that
 * newpassword matches newpasswordRe has to happen outside this bean.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.15 找回密码 参数
 */
public class Post5_15 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String username;
	private String smscode;
	private String newpassword;
	private String newpasswordRe;
	private String SessionID;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSmscode() {
		return smscode;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public String getNewpassword() {
		return newpassword;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}

	public String getNewpasswordRe() {
		return newpasswordRe;
	}

	public void setNewpasswordRe(String newpasswordRe) {
		this.newpasswordRe = newpasswordRe;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
