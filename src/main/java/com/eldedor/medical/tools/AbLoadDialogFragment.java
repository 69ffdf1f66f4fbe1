/*
 * Spinner dialog built from createProgressView. onStart can run more than once, so the loaded flag
 * limits onLoad to a single call per instance.
 */
package com.eldedor.medical.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载框：显示后回调 onLoad 开始加载，加载完调用 loadFinish 关闭
 */
public class AbLoadDialogFragment extends AbDialogFragment {

	private AbDialogOnLoadListener mAbDialogOnLoadListener;
	private boolean loaded;

	public void setAbDialogOnLoadListener(AbDialogOnLoadListener listener) {
		mAbDialogOnLoadListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createProgressView();
	}

	@Override
	public void onStart() {
		super.onStart();
		// If no listener is set by the first onStart, loaded stays false, and a later onStart with
		// a listener still fires it.
		if (!loaded && mAbDialogOnLoadListener != null) {
			loaded = true;
			mAbDialogOnLoadListener.onLoad();
		}
	}

	/**
	 * 加载完成，关闭加载框
	 */
	public void loadFinish() {
		dismissAllowingStateLoss();
	}
}
