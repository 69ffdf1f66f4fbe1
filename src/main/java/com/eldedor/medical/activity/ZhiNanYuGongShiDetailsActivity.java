/*
 * Shows the Guid from the "data" extra, with its price as the subtitle. Without the extra only the
 * heading appears, because showDetails hides every empty part.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.lsh.Guid;

/**
 * 指南与共识详情，Intent 中 "data" 为 Guid（从指南与共识列表进入时没有数据）
 */
public class ZhiNanYuGongShiDetailsActivity extends TextDetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Guid data = (Guid) getIntent().getSerializableExtra(KEY_DATA);
		if (data == null) {
			showDetails("指南详情", null, null, null, null);
		} else {
			showDetails("指南详情", data.getPicUrl(), data.getName(), data.getPrice(), data.getContent());
		}
	}
}
