/*
 * Opens the banner_link extra in a WebView with JavaScript enabled, under a fixed title.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldedor.medical.R;

/**
 * 打开首页轮播图的链接，Intent 中 "banner_link" 为地址
 */
public class BannerLinkActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_banner_link);
		mTitle.getTitle().setText("详情");
		WebView webView = (WebView) findViewById(R.id.wv_banner);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("banner_link"));
	}
}
