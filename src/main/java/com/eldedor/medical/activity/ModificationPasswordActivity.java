package com.eldedor.medical.activity;

import android.os.Bundle;

/**
 * 修改密码：用手机验证码设置新密码，即注册页的找回密码模式
 */
public class ModificationPasswordActivity extends RegisterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("isReg", false);
		super.onCreate(savedInstanceState);
		mTitle.getTitle().setText("修改密码");
	}
}
