/*
 * Case record whose id, title, content, file URL and creation time are all kept as strings,
 * exactly as parsed.
 */
package com.eldedor.medical.lsh;

/**
 * 病例/会诊
 */
public class BingLiBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String content;
	private String fileUrl;
	/**
	 * createTime is a raw string. Any date parsing or formatting has to happen in the caller.
	 */
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
