/*
 * Carries a user-search request: a chooseHospital filter, an isExpert filter, paging values and
 * the session ID. Here chooseHospital is an Integer, but Post5_1 and UserInfo hold it as a String,
 * so values moving between these beans need converting. Filters left unset stay null.
 */
package com.eldedor.medical.lsh;

/**
 * 接口 5.42 用户检索 参数
 */
public class Post5_42 extends BaseBean {

	private static final long serialVersionUID = 1L;

	private Integer chooseHospital;
	private Integer isExpert;
	private Integer page;
	private Integer size;
	private String SessionID;

	public Integer getChooseHospital() {
		return chooseHospital;
	}

	public void setChooseHospital(Integer chooseHospital) {
		this.chooseHospital = chooseHospital;
	}

	public Integer getIsExpert() {
		return isExpert;
	}

	public void setIsExpert(Integer isExpert) {
		this.isExpert = isExpert;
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

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String SessionID) {
		this.SessionID = SessionID;
	}
}
