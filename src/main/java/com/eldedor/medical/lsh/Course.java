/*
 * Course bean that is also used for comment records, so an instance may fill only some of its
 * fields. Course data uses title, the media URLs and the counters; comment data uses user, reply
 * and content.
 */
package com.eldedor.medical.lsh;

import java.util.List;

/**
 * 课程，也用作课程评论（user/reply/content）
 */
public class Course extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * id and _id are separate fields bound to separate JSON keys. A response that sends only one
	 * of them leaves the other null.
	 */
	private String _id;
	private String title;
	private String introduction;
	private String picUrl;
	private String pdfUrl;
	private String videoUrl;
	/**
	 * The price and the counts below are strings, so callers must parse them before doing
	 * arithmetic. They are null when absent.
	 */
	private String price;
	private String shareNum;
	private String zanNum;
	private String vnum;
	private String favoriteNum;
	private String sortchar;
	private String authorInfo;
	private String content;
	private String createTime;
	/**
	 * user is a nested UserInfo object. It stays null unless the JSON includes it.
	 */
	private UserInfo user;
	/**
	 * reply is null, not an empty list, when the JSON has no reply key.
	 */
	private List<Reply> reply;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}

	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getShareNum() {
		return shareNum;
	}

	public void setShareNum(String shareNum) {
		this.shareNum = shareNum;
	}

	public String getZanNum() {
		return zanNum;
	}

	public void setZanNum(String zanNum) {
		this.zanNum = zanNum;
	}

	public String getVnum() {
		return vnum;
	}

	public void setVnum(String vnum) {
		this.vnum = vnum;
	}

	public String getFavoriteNum() {
		return favoriteNum;
	}

	public void setFavoriteNum(String favoriteNum) {
		this.favoriteNum = favoriteNum;
	}

	public String getSortchar() {
		return sortchar;
	}

	public void setSortchar(String sortchar) {
		this.sortchar = sortchar;
	}

	public String getAuthorInfo() {
		return authorInfo;
	}

	public void setAuthorInfo(String authorInfo) {
		this.authorInfo = authorInfo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public List<Reply> getReply() {
		return reply;
	}

	public void setReply(List<Reply> reply) {
		this.reply = reply;
	}
}
