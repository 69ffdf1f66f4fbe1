/*
 * Hospital bean with identifiers, a name, a picture URL, an introduction and a sortchar. Its
 * department entries are nested in ksLists.
 */
package com.eldedor.medical.lsh;

import java.util.List;

/**
 * 医院，ksLists 为临床医生/重点科室介绍
 */
public class Hospital extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * _id and id map to different JSON keys, and either may be absent.
	 */
	private String _id;
	private String name;
	private String picUrl;
	private String introduction;
	private String sortchar;
	/**
	 * Each list item is an LCYSZK. The list is null when the JSON has no ksLists key.
	 */
	private List<LCYSZK> ksLists;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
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

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getSortchar() {
		return sortchar;
	}

	public void setSortchar(String sortchar) {
		this.sortchar = sortchar;
	}

	public List<LCYSZK> getKsLists() {
		return ksLists;
	}

	public void setKsLists(List<LCYSZK> ksLists) {
		this.ksLists = ksLists;
	}
}
