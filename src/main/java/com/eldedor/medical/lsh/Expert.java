/*
 * Expert bean whose fields are all strings. It has three identifier fields plus names, titles, a
 * department, hospital fields, content and a sortchar.
 */
package com.eldedor.medical.lsh;

/**
 * 专家
 */
public class Expert extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * id, _id and uid are bound to separate JSON keys. Any of them may be null, depending on which
	 * keys a response sends.
	 */
	private String id;
	private String _id;
	private String uid;
	private String name;
	private String picUrl;
	/**
	 * title and titleName are separate fields, and each keeps its own value.
	 */
	private String title;
	private String titleName;
	private String sector;
	private String departmentName;
	/**
	 * hospitalName and chooseHospitalName are also independent fields. Setting one never changes
	 * the other.
	 */
	private String hospitalName;
	private String chooseHospitalName;
	private String content;
	/**
	 * sortchar is stored as given. No sorting logic is in this class.
	 */
	private String sortchar;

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

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getChooseHospitalName() {
		return chooseHospitalName;
	}

	public void setChooseHospitalName(String chooseHospitalName) {
		this.chooseHospitalName = chooseHospitalName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSortchar() {
		return sortchar;
	}

	public void setSortchar(String sortchar) {
		this.sortchar = sortchar;
	}
}
