/*
 * Carries the like, favourite or comment request: a numeric type, the target id, a free-text
 * content String and the session ID. Both numbers are nullable Integers, and content may be left
 * null.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.7 点赞/收藏/评论 参数
 */
public class Post5_7 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Integer type;
	private Integer id;
	private String content;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
