package com.eldedor.medical.model;

import com.eldedor.medical.lsh.BaseBean;

/**
 * 病例讨论详情
 */
public class BingLiDetailsBean extends BaseBean {

	/**
	 * Holds a case-discussion detail as id, name and content Strings. Several model beans extend
	 * it without changes, so a field added here appears in all of them.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String content;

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
}
