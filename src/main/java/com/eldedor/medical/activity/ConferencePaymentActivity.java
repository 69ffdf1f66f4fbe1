/*
 * Shows a hosted payment page for the amount chosen earlier. onCreate reads the amount from the
 * intent and closes the preview and form screens through their static fields. setView then enables
 * JavaScript, loads the page matching the amount, and attaches clients that drive the progress bar
 * and keep link navigation inside the web view. The on-screen back button and the hardware back
 * key both step back through web history first and leave the screen only when there is none.
 */
package com.eldedor.medical.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;

public class ConferencePaymentActivity extends Activity {
    @InjectView(R.id.conference_payment_wap_open)
    WebView conference_payment_wap_open;//支付页面
    @InjectView(R.id.conference_payment_back)
    LinearLayout conference_payment_back;//返回按钮
    @InjectView(R.id.conference_payment_wap_progress)
    ProgressBar conference_payment_wap_progress;//进度条
    /**
     * Compared as exact text: only "600.00" and "500.00" pick a page, so "600" or any other amount
     * loads nothing.
     */
    String user_pay_money;//用户支付金额
    String url_500 = "https://wap.koudaitong.com/v2/showcase/goods?alias=1gja2ehnf";//支付500的链接
    String url_600 = "https://detail.koudaitong.com/show/goods?alias=17zi405lg";//支付600的链接

    Bundle bundle;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ConferencePaymentActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConferencePaymentActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_payment);
        ButterKnife.inject(this);
        getExtra();
        // The form's static field must already be set, so this screen only works when opened
        // after the form screen. Otherwise that call throws. The preview clears its field when it
        // is destroyed, so a recreated screen finds it empty and skips it.
        if (InformationPreviewActivity.informationPreviewActivity != null) {
            InformationPreviewActivity.informationPreviewActivity.finish();
        }
        ConferenceFillActivity.conferenceFillActivity.finish();
        setView();
    }

    private void getExtra() {
        bundle = getIntent().getExtras();
        user_pay_money = bundle.getString("user_pay_money");
    }

    private void setView() {
        conference_payment_wap_open.getSettings().setJavaScriptEnabled(true);
        // Two separate checks rather than else-if; since one string can equal only one of them, at
        // most one page loads.
        if (user_pay_money.equals("600.00")) {
            conference_payment_wap_open.loadUrl(url_600);
        }
        if (user_pay_money.equals("500.00")) {
            conference_payment_wap_open.loadUrl(url_500);
        }
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 keeps the bar visible and 100 hides it; a later load shows it
                // again at its new value.
                super.onProgressChanged(view, newProgress);
                conference_payment_wap_progress.setProgress(newProgress);
                if (newProgress >= 100) {
                    conference_payment_wap_progress.setVisibility(View.GONE);
                } else {
                    conference_payment_wap_progress.setVisibility(View.VISIBLE);
                }
            }
        };
        conference_payment_wap_open.setWebChromeClient(wvcc);
        conference_payment_wap_open.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.conference_payment_back)
    void setClick() {
        // Same rule as the back key below, so both ways of going back behave alike.
        if (conference_payment_wap_open.canGoBack()) {
            conference_payment_wap_open.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, the key is consumed here. Without it, the screen finishes and the event
        // still goes on to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (conference_payment_wap_open.canGoBack()) {
                conference_payment_wap_open.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
