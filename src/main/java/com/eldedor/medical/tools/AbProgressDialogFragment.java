/*
 * Shows the shared spinner-and-message view from createProgressView, with no load callback.
 */
package com.eldedor.medical.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 进度框
 */
public class AbProgressDialogFragment extends AbDialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createProgressView();
	}
}
