package com.eldedor.medical.activity;

/**
 * 国际/国内转诊中推荐医生的详情，Intent 中 "data" 为 Expert
 */
public class GuoJiGuoNeiZhuanZhenDetailActivity extends ZhuanJiaDetailsActivity {

	@Override
	protected String getPageTitle() {
		return "医生详情";
	}
}
