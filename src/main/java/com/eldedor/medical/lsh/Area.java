/*
 * A region with an int id, a name and a list of City children for the next level. It is
 * Serializable through BaseBean.
 */
package com.eldedor.medical.lsh;

import java.util.List;

/**
 * 地区层级，children 为下一级地区
 */
public class Area extends BaseBean {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	/**
	 * The list is null when the parsed data has no children key. Gson leaves unset fields null.
	 */
	private List<City> children;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getChildren() {
		return children;
	}

	public void setChildren(List<City> children) {
		this.children = children;
	}
}
