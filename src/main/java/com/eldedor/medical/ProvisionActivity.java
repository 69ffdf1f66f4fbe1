/*
 * Shows a legal document in a WebView with JavaScript enabled, where the intent's type extra picks
 * the page and its title. The lifecycle overrides only call through to the base class.
 */
package com.eldedor.medical;

import android.webkit.WebView;

import com.eldedor.medical.base.BaseActivity;

/**
 * 用户协议
 */
public class ProvisionActivity extends BaseActivity {
    private WebView webView;

    @Override
    public void setContentView() {
        mPageName = "康桥网协议";
        setContentView(R.layout.activity_provision);
        setTitleBackground(getResources().getColor(R.color.color_foot_on));
        setLeftTitleText(R.string.app_login_cancel);
        // Type 1, also the default when the extra is absent, loads the terms of service, and 2
        // loads the privacy policy. Any other value sets neither title nor URL, leaving the
        // WebView blank.
        int type = getIntent().getIntExtra("type", 1);
        webView = (WebView) findViewById(R.id.activity_provision_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        if (type == 1) {
            setTitleText("康桥网服务条款");
            webView.loadUrl("http://api.medical-portal.example/h5/user/agreement.html");
        } else if (type == 2) {
            setTitleText("康桥网隐私政策");
            webView.loadUrl("http://api.medical-portal.example/h5/user/privacy.html");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
