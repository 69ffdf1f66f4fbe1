/*
 * Holds the one listener that AbTask reads both in the background and on the main thread; with a
 * null listener the task does nothing.
 */
package com.eldedor.medical.tools;

/**
 * AbTask 执行的一项任务，由监听器提供后台执行与界面更新
 */
public class AbTaskItem {

	private AbTaskListener listener;

	public AbTaskListener getListener() {
		return listener;
	}

	public void setListener(AbTaskListener listener) {
		this.listener = listener;
	}
}
