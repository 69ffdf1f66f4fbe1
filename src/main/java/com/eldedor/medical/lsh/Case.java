/*
 * Case with an id, title, file URL, content and question text. MyZhuanZhenBean holds one of these
 * under the JSON key case.
 */
package com.eldedor.medical.lsh;

/**
 * 转诊中的病例
 */
public class Case extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String fileUrl;
	private String content;
	/**
	 * question is a separate field from content, so a response may fill either one, both or
	 * neither.
	 */
	private String question;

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

	public String getfileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}
}
