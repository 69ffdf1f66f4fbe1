/*
 * Holds a user profile: codes for area, hospital, degree, department, position and profession,
 * most of them paired with a ...Name display string, plus picUrl, money and a sector list. Every
 * field except sector is a String. The accessors only store and return values, so no name is
 * derived from its code here, and each must be filled on its own.
 */
package com.eldedor.medical.lsh;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Here uid is a String, as it is in Regist, while Post5_26 takes uid as an Integer.
	 */
	private String uid;
	private String name;
	private String nickname;
	private String picUrl;
	private String sex;
	/**
	 * money is kept as text, so arithmetic needs a parse first, for example new
	 * BigDecimal("12.50"). A non-numeric value throws NumberFormatException.
	 */
	private String money;
	private String title;
	private String titleName;
	/**
	 * Area codes run from area0 to area3, but only levels 1 to 3 have a matching name field, so
	 * area0 has no display name here.
	 */
	private String area0;
	private String area1;
	private String area2;
	private String area3;
	private String area1Name;
	private String area2Name;
	private String area3Name;
	/**
	 * Each code field below sits beside its ...Name field. A setter changes only one of the pair,
	 * so a caller that changes a code must also update its name to keep the two in step.
	 */
	private String chooseHospital;
	private String chooseHospitalName;
	private String hospitalName;
	private String hospitalLevel;
	private String hospitalLevelName;
	private String degree;
	private String degreeName;
	private String department;
	private String departmentName;
	private String position;
	private String positionName;
	/**
	 * The field is spelled professon, as in Post5_1, and a default Gson uses that spelling as the
	 * key, so renaming the field changes which key is read.
	 */
	private String professon;
	private String professonName;
	/**
	 * sector is the only list field. getSector returns the stored list and setSector keeps the
	 * caller's list, so changes made to that list show up in this bean. It is null if never set.
	 */
	private List<Integer> sector;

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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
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

	public String getArea0() {
		return area0;
	}

	public void setArea0(String area0) {
		this.area0 = area0;
	}

	public String getArea1() {
		return area1;
	}

	public void setArea1(String area1) {
		this.area1 = area1;
	}

	public String getArea2() {
		return area2;
	}

	public void setArea2(String area2) {
		this.area2 = area2;
	}

	public String getArea3() {
		return area3;
	}

	public void setArea3(String area3) {
		this.area3 = area3;
	}

	public String getArea1Name() {
		return area1Name;
	}

	public void setArea1Name(String area1Name) {
		this.area1Name = area1Name;
	}

	public String getArea2Name() {
		return area2Name;
	}

	public void setArea2Name(String area2Name) {
		this.area2Name = area2Name;
	}

	public String getArea3Name() {
		return area3Name;
	}

	public void setArea3Name(String area3Name) {
		this.area3Name = area3Name;
	}

	public String getChooseHospital() {
		return chooseHospital;
	}

	public void setChooseHospital(String chooseHospital) {
		this.chooseHospital = chooseHospital;
	}

	public String getChooseHospitalName() {
		return chooseHospitalName;
	}

	public void setChooseHospitalName(String chooseHospitalName) {
		this.chooseHospitalName = chooseHospitalName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getHospitalLevel() {
		return hospitalLevel;
	}

	public void setHospitalLevel(String hospitalLevel) {
		this.hospitalLevel = hospitalLevel;
	}

	public String getHospitalLevelName() {
		return hospitalLevelName;
	}

	public void setHospitalLevelName(String hospitalLevelName) {
		this.hospitalLevelName = hospitalLevelName;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getDegreeName() {
		return degreeName;
	}

	public void setDegreeName(String degreeName) {
		this.degreeName = degreeName;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getProfesson() {
		return professon;
	}

	public void setProfesson(String professon) {
		this.professon = professon;
	}

	public String getProfessonName() {
		return professonName;
	}

	public void setProfessonName(String professonName) {
		this.professonName = professonName;
	}

	public List<Integer> getSector() {
		return sector;
	}

	public void setSector(List<Integer> sector) {
		this.sector = sector;
	}
}
