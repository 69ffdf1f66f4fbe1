/*
 * Department entry nested in Hospital.ksLists, holding an id, name, picture URL and content text.
 */
package com.eldedor.medical.lsh;

/**
 * 医院的临床科室介绍
 */
public class LCYSZK extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String picUrl;
	/**
	 * content is stored exactly as received. This class does no formatting or sanitizing.
	 */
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

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
