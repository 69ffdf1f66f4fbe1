/*
 * Opens RegisterActivity with "isReg" false, then finishes, so Back never returns to this empty
 * screen.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 修改密码：用手机验证码设置新密码，即打开注册页的找回密码模式
 */
public class ModificationPasswordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, RegisterActivity.class).putExtra("isReg", false));
		finish();
	}
}
