/*
 * Bean with an id, _id, name, picture URL, content and price, all kept as strings.
 */
package com.eldedor.medical.lsh;

/**
 * 指南与共识
 */
public class Guid extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * _id is separate from id. A response that fills only one of them leaves the other null.
	 */
	private String _id;
	private String name;
	private String picUrl;
	private String content;
	/**
	 * price is a string, so it has to be parsed before any numeric use.
	 */
	private String price;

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
