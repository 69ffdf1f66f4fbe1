/*
 * Shared bean for dictionary items and for upload and order replies. Every field is a String with
 * plain accessors. One instance can be filled from any of these replies, and the fields a given
 * reply lacks stay null, so callers must check the fields they read.
 */
package com.eldedor.medical.model;

import com.eldedor.medical.lsh.BaseBean;

/**
 * 通用字典项，也用来保存上传文件、下单的返回
 */
public class CommBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String remark;
	private String typeId;
	private String filePath;
	private String url;
	/**
	 * money is text, so it must be parsed before any arithmetic, for example new
	 * BigDecimal("9.90").
	 */
	private String money;
	private String payId;
	private String returnUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}
}
