/*
 * Holds one favourite record whose course payload is typed by T. Parsing therefore needs a
 * parameterised Type, such as one for ShouCangKeChengListBean<HuiZhenBean>.
 */
package com.eldedor.medical.model;

import com.eldedor.medical.lsh.BaseBean;

/**
 * 收藏列表的一条记录，course 为收藏的内容
 */
public class ShouCangKeChengListBean<T> extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private T course;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public T getCourse() {
		return course;
	}

	public void setCourse(T course) {
		this.course = course;
	}
}
