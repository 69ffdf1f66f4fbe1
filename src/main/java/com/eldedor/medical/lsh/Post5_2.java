/*
 * Holds the login input: username and password as Strings, and an isRemember flag held as a
 * nullable Integer, so a flag that was never set reads null rather than 0.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.2 登录 参数
 */
public class Post5_2 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String username;
	private String password;
	private Integer isRemember;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getIsRemember() {
		return isRemember;
	}

	public void setIsRemember(Integer isRemember) {
		this.isRemember = isRemember;
	}
}
