/*
 * Shows one news article in a WebView, loading a page built from the intent's id plus the current
 * login id, and lets the user share it. Page callbacks update state that the share button reads:
 * onReceivedTitle stores the page title and shows it in the title bar, and onPageFinished takes
 * the article id from each finished URL. The share click combines these with the intent's title
 * and content and opens ShareActivity. Back navigation goes through the WebView history first and,
 * for screens opened from a push, returns to MainActivity.
 */
package com.eldedor.medical.information.informationdetails;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 资讯详情界面
 */

public class InformationDetailsActivity extends BaseActivity {

    @ViewInject(R.id.activity_information_details_webView_data)
    private WebView webView_details;

    private boolean is_login = true;

    /**
     * Article id from the intent; it builds the load URL and is sent as typeParameter and detailid
     * when sharing, even after share_id changes.
     */
    private String id = "";
    private String share_title;
    private String share_content;
    /**
     * Starts as id and is replaced in onPageFinished by the newsId or infoid parameter of each
     * finished page, so the share link follows the article currently shown.
     */
    private String share_id;//分享的id


    @Override
    protected void setContentView() {
        mView = UIUtils.inflate(R.layout.activity_informationdetails);
        setContentView(mView);

        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleImg(R.mipmap.icon_share);
        setTitleText("资讯详情");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

        // Must precede the WebView setup below, since injection is what fills webView_details.
        x.view().inject(this);

        id = getIntent().getStringExtra("id");
        share_title = getIntent().getStringExtra("share_title");
        share_content = getIntent().getStringExtra("share_content");

        webView_details.setWebViewClient(new MyWebBiewClient());
        webView_details.setWebChromeClient(new MyChromeClient());

        webView_details.getSettings().setJavaScriptEnabled(true);
        webView_details.getSettings().setSupportMultipleWindows(false);//新窗口在本页打开
        webView_details.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持window open

        webView_details.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0");
        webView_details.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView_details.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.densityDpi > 240)
            webView_details.getSettings().setDefaultFontSize(20);

        JsObject jsObject = new JsObject(mContext, webView_details, new Handler(Looper.getMainLooper()));
        // Page scripts reach the JsObject under the name AndroidWebView.
        webView_details.addJavascriptInterface(jsObject, "AndroidWebView");
        String url = "http://api.medical-portal.example/h5/newsdetail/newsdetail.html?infoid=" + id + "&loginId=";
        share_id = id;
        // loginId gets DataUitl.userId when logged in and 0 otherwise, e.g. id 42 while logged out
        // ends the query with infoid=42&loginId=0.
        if (CommonUtil.getInstance().isLogin()) {
            url = url + DataUitl.userId;
        } else {
            url = url + 0;
        }
        LogHelper.i("资讯的url：" + url);
        webView_details.loadUrl(url);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_title_left_linear_back://返回
                // When the screen was opened from a push, back starts MainActivity instead of
                // finishing; is_push is cleared afterwards either way.
                if (BaseApplication.is_push) {
                    startsActivity(MainActivity.class);
                } else {
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                BaseApplication.is_push = false;
                break;
            case R.id.app_title_linear_right://分享
                try {

                    // Title choice: the page title from onReceivedTitle wins, then the intent's
                    // share_title, then a fixed default; content falls back to the same default.
                    if (!CommonUtil.getInstance().judgeStrIsNull(temp_shareTitle)) {
                        share_title = temp_shareTitle;
                    } else {
                        if (CommonUtil.getInstance().judgeStrIsNull(share_title))
                            share_title = "示例网资讯";
                    }

                    if (CommonUtil.getInstance().judgeStrIsNull(share_content)) {
                        share_content = "示例网资讯";
                    }
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    // The share link is built from share_id, while typeParameter and detailid keep
                    // the original id.
                    intent.putExtra("targetUrl", "http://api.medical-portal.example/h5/newsdetail/newsdetailshare.html?id=" + share_id);
                    intent.putExtra("title", share_title);
                    intent.putExtra("content", share_content);
                    intent.putExtra("type", "two");
                    intent.putExtra("typeParameter", "" + id);
                    intent.putExtra("isShare", "information");
                    intent.putExtra("detailid", id);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 功能：监听返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history and only leaves when there is none, starting
        // MainActivity first if is_push is set.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView_details.canGoBack()) {
                webView_details.goBack();
                return true;
            } else {
                if (BaseApplication.is_push) {
                    startsActivity(MainActivity.class);
                    onBackPressed();
                } else {
                    onBackPressed();
                }
                BaseApplication.is_push = false;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Empty until the first onReceivedTitle, so sharing before a title arrives uses the intent
     * title or the default.
     */
    private String temp_shareTitle = "";

    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title also replaces the title bar text set in setContentView.
            temp_shareTitle = title;
            setTitleText(title);
        }
    }

    private class MyWebBiewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogHelper.i("url:" + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Any load error shows its description in a dialog whose OK button closes this screen.
            AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
            adb.setTitle("ERROR");
            adb.setMessage(description);
            adb.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            adb.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogHelper.i("onPageFinished:" + url);
            LogHelper.i("onPageFinished  url:" + view.getUrl());
            // newsId is checked before infoid, so a URL holding both yields the newsId value.
            if (url.contains("newsId")) {
                share_id = getUrlParam(url, "newsId");
            } else if (url.contains("infoid")) {
                share_id = getUrlParam(url, "infoid");
            }
            LogHelper.i("share_id:" + share_id);

        }

        private String getUrlParam(String url, String key) {
            // Skips past the key and the one '=' after it, clamped to the URL length; the value
            // runs to the next '&' or the end. E.g. "a?infoid=42&loginId=0" with key "infoid"
            // gives "42".
            int start = Math.min(url.indexOf(key) + key.length() + 1, url.length());
            int end = url.indexOf("&", start);
            return url.substring(start, end < 0 ? url.length() : end);
        }
    }

    /**
     * Object exposed to page scripts; it keeps the context, the WebView and the main-thread
     * Handler passed in.
     */
    private class JsObject {
        private Context jsContext = null;
        private WebView jsWebView = null;
        private Handler jsHandler = null;

        public JsObject(Context context, WebView refWebView, Handler handler) {
            this.jsContext = context;
            this.jsWebView = refWebView;
            this.jsHandler = handler;
        }

        @JavascriptInterface
        public void shareFromJs(String result) {
        }
    }
}
