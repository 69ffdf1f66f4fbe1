/*
 * Carries the request for consultations the user published: uid as a String, with page and size as
 * nullable Integers. Post6_14x has the same shape but uses joinUid instead of uid.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 6.14 我发布的会诊 参数
 */
public class Post6_14 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String uid;
	private Integer page;
	private Integer size;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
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
}
