/*
 * Carries the general search request: id and _tid, a type, area0, the text flags isJoin and
 * has_course, paging, orderby, usertype, a content string and the session ID. Integer fields are
 * boxed, so unset values stay null. The declared types require area0, isJoin and has_course to be
 * set as text.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 6.1 检索 参数
 */
public class Post6_1 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * The fields _tid and has_course keep their underscores, and a default Gson uses these exact
	 * spellings as keys.
	 */
	private Integer _tid;
	private Integer type;
	/**
	 * Here area0 is a String, but Post6_1x holds it as an Integer, so the same area code must be
	 * converted when it moves between the two requests.
	 */
	private String area0;
	private String isJoin;
	private String has_course;
	private Integer page;
	private Integer size;
	private Integer orderby;
	private Integer usertype;
	private String content;
	private String SessionID;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer get_tid() {
		return _tid;
	}

	public void set_tid(Integer _tid) {
		this._tid = _tid;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getArea0() {
		return area0;
	}

	public void setArea0(String area0) {
		this.area0 = area0;
	}

	public String getIsJoin() {
		return isJoin;
	}

	public void setIsJoin(String isJoin) {
		this.isJoin = isJoin;
	}

	public String getHas_course() {
		return has_course;
	}

	public void setHas_course(String has_course) {
		this.has_course = has_course;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public Integer getOrderby() {
		return orderby;
	}

	public void setOrderby(Integer orderby) {
		this.orderby = orderby;
	}

	public Integer getUsertype() {
		return usertype;
	}

	public void setUsertype(Integer usertype) {
		this.usertype = usertype;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
