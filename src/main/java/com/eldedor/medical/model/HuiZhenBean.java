/*
 * Holds one case-discussion or video-consultation entry: id, uid, title, content, fileUrl and
 * createTime, all as Strings. createTime is stored as received text, so sorting by it compares
 * strings unless the caller parses it first. fileUrl stays null when unset.
 */
package com.eldedor.medical.model;

import com.eldedor.medical.lsh.BaseBean;

/**
 * 病例讨论/视频会诊
 */
public class HuiZhenBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String uid;
	private String title;
	private String content;
	private String fileUrl;
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
