/*
 * Tab page whose whole view is an empty FrameLayout built in code from the host activity. No
 * layout file is inflated and no list is created here.
 */
package com.eldedor.medical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * 课程页：ViewPager 中的一页，切换到这页时由所在的 Activity 刷新它下面的列表
 */
public class KeChengFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(getActivity());
	}
}
