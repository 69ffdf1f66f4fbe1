/*
 * Holds one page of search results. The record type is fixed by T, so parsing needs a
 * parameterised Type, such as a Gson TypeToken for SearchResult<UserInfo>.
 */
package com.eldedor.medical.lsh;

import java.util.List;

/**
 * 检索结果，rs 为当前页的记录，total 为总条数
 */
public class SearchResult<T> extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * total is a primitive int, so it reads 0 when the reply leaves it out, while rs stays null in
	 * that case.
	 */
	private int total;
	private List<T> rs;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<T> getRs() {
		return rs;
	}

	public void setRs(List<T> rs) {
		this.rs = rs;
	}
}
