/*
 * Two-tab page built by TabPagerActivity.initTabs: consultations the user published first, then
 * consultations the user joined.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.fragment.WoCanYuHuiZhenFragment;
import com.eldedor.medical.fragment.WoFaBuHuiZhenFragment;

/**
 * 我的会诊：我发布的、我参与的
 */
public class WoDeHuiZhenActivity extends TabPagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTabs("我的会诊", new String[] { "我发布的", "我参与的" }, new WoFaBuHuiZhenFragment(), new WoCanYuHuiZhenFragment());
	}
}
