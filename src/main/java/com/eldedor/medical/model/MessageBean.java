/*
 * Holds one message as id, title, content and createTime Strings. It has the same fields as Reply,
 * with title in place of name, and createTime stays unparsed text.
 */
package com.eldedor.medical.model;

import com.eldedor.medical.lsh.BaseBean;

/**
 * 消息
 */
public class MessageBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String content;
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
