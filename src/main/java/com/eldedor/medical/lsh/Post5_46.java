/*
 * Carries a referral-list request: _id, uid, type, page, size and the session ID, all held as
 * Strings. A default Gson reads field names, leading underscore included, so renaming _id changes
 * the key, while renaming only get_id or set_id does not.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.46 转诊列表 参数
 */
public class Post5_46 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String _id;
	private String uid;
	private String type;
	private String page;
	private String size;
	private String SessionID;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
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

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
