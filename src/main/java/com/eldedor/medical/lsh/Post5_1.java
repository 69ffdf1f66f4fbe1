/*
 * Carries the form for registering or editing a profile: account fields and the SMS code, personal
 * details, a four-level area chain, hospital and job fields, a picture, a sector and the session
 * ID. Every field is a String and the setters store values unchanged, so formatting and validation
 * are left to the caller, and fields never set stay null.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.1 注册/修改个人信息 参数
 */
public class Post5_1 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String username;
	private String password;
	private String smscode;
	private String name;
	private String sortchar;
	private String nickname;
	private String sex;
	/**
	 * Holds four area levels as text, starting with area0. UserInfo carries the same four fields
	 * and adds display names for levels 1 to 3.
	 */
	private String area0;
	private String area1;
	private String area2;
	private String area3;
	/**
	 * The field is spelled professon, and a default Gson uses that exact spelling as its key, so
	 * renaming the field changes which key is read or written.
	 */
	private String position;
	private String professon;
	private String degree;
	/**
	 * In UserInfo, chooseHospital and hospitalLevel each sit beside a matching ...Name field,
	 * which this request does not hold.
	 */
	private String chooseHospital;
	private String hospitalName;
	private String hospitalLevel;
	private String department;
	private String title;
	/**
	 * Here sector is a single String, but UserInfo holds sector as a List<Integer>. A caller that
	 * copies a profile into this form has to turn that list into one string.
	 */
	private String pic;
	private String sector;
	/**
	 * A default Gson uses SessionID, including its capital S and ID, as the key for this field.
	 */
	private String SessionID;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSmscode() {
		return smscode;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortchar() {
		return sortchar;
	}

	public void setSortchar(String sortchar) {
		this.sortchar = sortchar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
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

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getProfesson() {
		return professon;
	}

	public void setProfesson(String professon) {
		this.professon = professon;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getChooseHospital() {
		return chooseHospital;
	}

	public void setChooseHospital(String chooseHospital) {
		this.chooseHospital = chooseHospital;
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

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
