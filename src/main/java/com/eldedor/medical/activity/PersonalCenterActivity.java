/*
 * Three-tab page: personal centre, messages and more. Each is a fragment;
 * TabPagerActivity.initTabs builds the tab row and pager and opens the first tab.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.fragment.MessageFragment;
import com.eldedor.medical.fragment.MoreFragment;
import com.eldedor.medical.fragment.PersonalCenterFragment;

/**
 * 个人中心：个人中心、消息、更多 三页
 */
public class PersonalCenterActivity extends TabPagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTabs("个人中心", new String[] { "个人中心", "消息", "更多" }, new PersonalCenterFragment(), new MessageFragment(),
				new MoreFragment());
	}
}
