/*
 * Shows a web page opened from the splash flow and, on leaving, returns to MainActivity at a given
 * position. setContentView reads the page name, URL and currentPosition extras. initView
 * configures and loads the WebView with the same settings as ShowNormalWebViewActivity but adds no
 * JavaScript bridge. Once web history is empty, both the title back button and the hardware back
 * key start MainActivity with currentPosition and then call onBackPressed.
 */
package com.eldedor.medical.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * 闪屏页加载的Webview
 */
public class SpalashWebViewActivity extends BaseActivity {
    @ViewInject(R.id.activity_homeWebView)
    private WebView webView_normal;

    private String webUrl = "";       //页面URL地址
    private String webName = "";      //页面名称
    /**
     * Defaults to 0 when the extra is missing; for example, a launch with currentPosition 2 sends
     * 2 back in the MainActivity intent.
     */
    private int currentPosition = 0; //返回MainActivity时传回的页面位置

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_homewebview);
        webName = getIntent().getStringExtra("webName") ;
        webUrl = getIntent().getStringExtra("webUrl") ;
        // Extras are read here, before initView loads webUrl and before the title is set.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(webName);
    }
    @Override
    public void initView() {
        super.initView();
        CommonUtil.getInstance().loadUserInfoByDB(); //从本地数据库加载用户信息
        webView_normal.setWebViewClient(new SpalashWebViewActivity.MyWebBiewClient());
        webView_normal.setWebChromeClient(new SpalashWebViewActivity.MyChromeClient());
        webView_normal.getSettings().setJavaScriptEnabled(true);
        webView_normal.getSettings().setSupportMultipleWindows(false);
        webView_normal.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView_normal.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;)" +
                        " AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0 " + " ylAppAnd");
        webView_normal.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView_normal.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView_normal.getSettings().setUseWideViewPort(true);
        webView_normal.getSettings().setLoadWithOverviewMode(true);
        // Load failures thrown here are only printed; page errors instead reach onReceivedError.
        try {
            webView_normal.loadUrl(webUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view) ;
        switch (view.getId()) {
            case R.id.app_title_left_linear_back:
                // MainActivity is started before onBackPressed, so the position travels with the
                // new launch while this screen closes.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("currentPosition", currentPosition);
                startsActivity(intent);
                onBackPressed();
                break;
        }
    }

    // 拦截返回
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Web history is consumed first; back leaves the page only when canGoBack is false.
        if ((key == KeyEvent.KEYCODE_BACK) && webView_normal.canGoBack()) {
            webView_normal.goBack();
            return true;
        } else if (key == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("currentPosition", currentPosition);
            startsActivity(intent);
            onBackPressed();
            // Returning true consumes the key, so super.onKeyDown does not handle back a second
            // time.
            return true;
        }
        return super.onKeyDown(key, event);
    }

    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when judgeStrIsNull reports webName.
            if (CommonUtil.getInstance().judgeStrIsNull(webName))
                setTitleText(title);
        }
    }

    private class MyWebBiewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            LogHelper.i("加载失败  webview");
            // On a load error the user sees the description, and OK finishes this activity without
            // starting MainActivity.
            new AlertDialog.Builder(mContext).setTitle("ERROR").setMessage(description)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }
}
