/*
 * Holds the registration result: a single uid kept as a String.
 */
package com.eldedor.medical.lsh;

/**
 * 注册结果
 */
public class Regist extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
