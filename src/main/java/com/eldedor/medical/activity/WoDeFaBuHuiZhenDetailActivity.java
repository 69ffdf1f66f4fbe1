/*
 * Shows the BingLiBean from the "data" extra, which must be present. A "title" extra of 1 picks
 * the my-consultation heading; any other value, including a missing extra (read as 0), picks the
 * plain one.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.lsh.BingLiBean;

/**
 * 我发布的会诊详情，Intent 中 "data" 为 BingLiBean，"title" 为 1 时标题为我的会诊详情
 */
public class WoDeFaBuHuiZhenDetailActivity extends TextDetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BingLiBean data = (BingLiBean) getIntent().getSerializableExtra(KEY_DATA);
		String title = getIntent().getIntExtra("title", 0) == 1 ? "我的会诊详情" : "会诊详情";
		showDetails(title, data.getFileUrl(), data.getTitle(), data.getCreateTime(), data.getContent());
	}
}
