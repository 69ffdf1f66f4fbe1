/*
 * Carries a comment-list request: type, a target id, uid, page number and page size, and the
 * session ID. The numeric fields are boxed Integers, so any left unset stay null.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.26 评论列表 参数
 */
public class Post5_26 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Integer type;
	private Integer id;
	/**
	 * Here uid is an Integer, but Post5_35 and Post5_46 hold uid as a String, so the same user id
	 * must be converted when it moves between these beans.
	 */
	private Integer uid;
	private Integer page;
	private Integer size;
	private String SessionID;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
