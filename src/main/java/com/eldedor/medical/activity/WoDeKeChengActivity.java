/*
 * Two-tab page built by TabPagerActivity.initTabs: saved courses first, then paid courses, each
 * shown by its own fragment.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.fragment.ShouCangKeChengFragment;
import com.eldedor.medical.fragment.YiZhiFuKeChengFragment;

/**
 * 我的课程：收藏的课程、已支付的课程
 */
public class WoDeKeChengActivity extends TabPagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTabs("我的课程", new String[] { "收藏课程", "已支付课程" }, new ShouCangKeChengFragment(), new YiZhiFuKeChengFragment());
	}
}
