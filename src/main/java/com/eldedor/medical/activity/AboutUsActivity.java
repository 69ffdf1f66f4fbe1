/*
 * Calls showDetails with a fixed title, the aboutus extra as its last argument and null for the
 * rest.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

/**
 * 关于我们，Intent 中 "aboutus" 为帮助中心的内容（html）
 */
public class AboutUsActivity extends TextDetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showDetails("关于我们", null, null, null, getIntent().getStringExtra("aboutus"));
	}
}
