/*
 * Carries the hospital-by-area request: _tid, four area levels as nullable Integers, and the
 * session ID. Post5_1 and UserInfo hold area0 to area3 as Strings, so values taken from a profile
 * need parsing. For example, Integer.valueOf("12") gives 12, while a non-numeric string throws
 * NumberFormatException.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 6.1 按地区检索医院 参数
 */
public class Post6_1x extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Integer _tid;
	private Integer area0;
	private Integer area1;
	private Integer area2;
	private Integer area3;
	private String SessionID;

	public Integer get_tid() {
		return _tid;
	}

	public void set_tid(Integer _tid) {
		this._tid = _tid;
	}

	public Integer getArea0() {
		return area0;
	}

	public void setArea0(Integer area0) {
		this.area0 = area0;
	}

	public Integer getArea1() {
		return area1;
	}

	public void setArea1(Integer area1) {
		this.area1 = area1;
	}

	public Integer getArea2() {
		return area2;
	}

	public void setArea2(Integer area2) {
		this.area2 = area2;
	}

	public Integer getArea3() {
		return area3;
	}

	public void setArea3(Integer area3) {
		this.area3 = area3;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
