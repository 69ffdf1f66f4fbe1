/*
 * Region entry with an int id, a name and a nameEn string. Area keeps a list of these as its
 * children.
 */
package com.eldedor.medical.lsh;

/**
 * 地区（国家/省/市/县）
 */
public class City extends BaseBean {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String nameEn;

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

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
}
