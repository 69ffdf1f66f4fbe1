/*
 * Carries a favourites-list request: type, uid, page, size and the session ID, all held as
 * Strings. Unlike Post5_26, page and size are text here, so a caller with int counters converts
 * them first, for example String.valueOf(2).
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.35 收藏列表 参数
 */
public class Post5_35 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String type;
	private String uid;
	private String page;
	private String size;
	private String SessionID;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
