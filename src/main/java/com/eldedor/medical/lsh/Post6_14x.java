/*
 * Carries the request for consultations the user joined. It has the same page and size Integers as
 * Post6_14, and differs from that request only by holding joinUid in place of uid.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 6.14 我参与的会诊 参数
 */
public class Post6_14x extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String joinUid;
	private Integer page;
	private Integer size;

	public String getJoinUid() {
		return joinUid;
	}

	public void setJoinUid(String joinUid) {
		this.joinUid = joinUid;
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
