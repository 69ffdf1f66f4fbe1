/*
 * Two-tab page built by TabPagerActivity.initTabs: referrals the user submitted first, then
 * referrals submitted to the user.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.fragment.TiJiaoGeiWoZhuanZhenFragment;
import com.eldedor.medical.fragment.WoTiJiaoZhuanZhenFragment;

/**
 * 我的转诊：我提交的、提交给我的
 */
public class WoDeZhuanZhenActivity extends TabPagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTabs("我的转诊", new String[] { "我提交的", "提交给我的" }, new WoTiJiaoZhuanZhenFragment(),
				new TiJiaoGeiWoZhuanZhenFragment());
	}
}
