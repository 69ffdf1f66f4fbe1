/*
 * Carousel item holding a picture URL and a link string. It is a plain Serializable bean with no
 * logic.
 */
package com.eldedor.medical.lsh;

/**
 * 首页轮播图
 */
public class Banner extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String picUrl;
	private String link;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
