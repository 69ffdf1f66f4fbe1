/*
 * Meeting bean with an id, _id, title, picture URL, video URL and content, all as strings.
 */
package com.eldedor.medical.lsh;

/**
 * 会议
 */
public class Meeting extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * _id and id come from different JSON keys. A response may set one and leave the other null.
	 */
	private String _id;
	private String title;
	private String picUrl;
	/**
	 * videoUrl is null when the meeting has no video key in the JSON.
	 */
	private String videoUrl;
	private String content;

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

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
