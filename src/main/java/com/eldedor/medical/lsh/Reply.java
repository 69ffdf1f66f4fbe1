/*
 * Holds one reply to a comment: an id, a name, the text and createTime, all as Strings. createTime
 * is kept as received, so any date parsing happens in the caller.
 */
package com.eldedor.medical.lsh;

/**
 * 评论的回复
 */
public class Reply extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String content;
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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
