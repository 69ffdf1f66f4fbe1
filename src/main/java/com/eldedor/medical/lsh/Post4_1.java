/*
 * Carries two request values for the region and dictionary lookup: id, a boxed Integer that stays
 * null until it is set, and the SessionID string.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 4.1 地区/字典 参数
 */
public class Post4_1 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String SessionID;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
