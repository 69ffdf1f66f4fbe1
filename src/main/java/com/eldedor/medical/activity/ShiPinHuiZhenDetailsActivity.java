/*
 * Shows the HuiZhenBean from the "data" extra as file image, title, creation time and content.
 * Without the extra only the page title appears, because showDetails hides empty parts.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.model.HuiZhenBean;

/**
 * 病例讨论/视频会诊详情，Intent 中 "data" 为 HuiZhenBean（从转诊列表进入时没有数据）
 */
public class ShiPinHuiZhenDetailsActivity extends TextDetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HuiZhenBean data = (HuiZhenBean) getIntent().getSerializableExtra(KEY_DATA);
		if (data == null) {
			showDetails("会诊详情", null, null, null, null);
		} else {
			showDetails("会诊详情", data.getFileUrl(), data.getTitle(), data.getCreateTime(), data.getContent());
		}
	}
}
