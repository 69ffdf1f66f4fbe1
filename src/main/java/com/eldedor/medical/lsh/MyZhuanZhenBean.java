/*
 * Referral record: ids, type, status, objection and creation time as strings, plus the nested Case
 * and ToR objects.
 */
package com.eldedor.medical.lsh;

import com.google.gson.annotations.SerializedName;

/**
 * 我的转诊
 */
public class MyZhuanZhenBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String _id;
	/**
	 * caseId is its own field, stored apart from the nested case1 object.
	 */
	private String caseId;
	private String uid;
	private String type;
	private String objection;
	private String status;
	private String createTime;
	/**
	 * case is a Java keyword, so the field is named case1, and SerializedName binds it to the JSON
	 * key case for both parsing and writing. BaseBean.toMap reads field names, so it emits the key
	 * case1 instead.
	 */
	@SerializedName("case")
	private Case case1;
	/**
	 * toR is a nested object that stays null when the JSON omits it.
	 */
	private ToR toR;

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

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getObjection() {
		return objection;
	}

	public void setObjection(String objection) {
		this.objection = objection;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Case getCase1() {
		return case1;
	}

	public void setCase1(Case case1) {
		this.case1 = case1;
	}

	public ToR getToR() {
		return toR;
	}

	public void setToR(ToR toR) {
		this.toR = toR;
	}
}
