package com.eldedor.medical.activity;

/**
 * 我参与的会诊详情，与我发布的会诊详情显示相同
 */
public class WoCanYuHuiZhenDetailActivity extends WoDeFaBuHuiZhenDetailActivity {
}
