/*
 * Shows an institute's introduction in a WebView, using an H5 page address built from the intent's
 * id. initView configures the WebView, starts loading the page and separately requests the
 * institute details. Those details supply only the share title and content. The share button sends
 * them together with the page address. Any page load error shows a dialog whose OK button closes
 * the screen.
 */
package com.eldedor.medical.home.ylcollege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.home.YLCollegeDetailsClazz;
import com.eldedor.medical.interfaces.home.YLCollegeDetailsInterface;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/***
 *学院林学简介
 */
public class YLCollegeOverviewActivity extends BaseActivity implements YLCollegeDetailsInterface{

    private String title;
    private String id;
    private String loadUrl;
    @ViewInject(R.id.activity_ylcollege_overview_webview)
    private WebView webView;

    private String share_title;
    private String share_content;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege_overview);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleImg(R.mipmap.amed_live_share_selected);

        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");

        setTitleText(title);
    }

    @Override
    public void initView() {
        super.initView();
        // The id is appended as the last segment of a fixed page address; a null id produces a
        // route ending in "null".
        loadUrl = "http://api.medcloud.example/h5/cloud/index.html#/intro/"+id;

        webView.setWebViewClient(new MyWebBiewClient());
        // JavaScript is enabled and caching is turned off, so each open fetches the page again.
        // Wide viewport with overview mode scales the page to fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Replaces WebView's default user agent with this fixed string for every request the page
        // makes.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // The page load and the details request below run independently; sharing works only after
        // the details callback has filled the share fields.
        loadUrl();

        HomePageTask.getInstance().instituteDetails(id, this);
    }

    private void  loadUrl() {
        try {
            LogHelper.i("aa:" + loadUrl);
            webView.loadUrl(loadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }


    @Override
    public void YLCollegeDetailsSuccess(YLCollegeDetailsClazz result) {
        try {
            // If result.ret is null, the exception is caught and both share fields stay null;
            // sharing then sends the text "null" for them.
            share_title = result.ret.name;
            share_content = result.ret.content;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_title_linear_right:// 分享
                Intent mIntent = new Intent(UIUtils.getContext(), ShareActivity.class);
                mIntent.putExtra("title", "" + share_title);
                // The shared link is the same address loaded into the WebView.
                mIntent.putExtra("targetUrl", "" + loadUrl);
                mIntent.putExtra("content", "" + share_content);
                startsActivity(mIntent);
                break;
        }
    }

    /***
     * webview设置
     */
    private class MyWebBiewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Delegates to the default, so links load inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any error this method receives shows a dialog, and OK finishes the whole activity
            // rather than retrying.
            LogHelper.i("加载失败  webview");
            new AlertDialog.Builder(YLCollegeOverviewActivity.this.mContext)

                    .setTitle("ERROR")

                    .setMessage(description)

                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            YLCollegeOverviewActivity.this.finish();

                        }

                    }).show();

        }

    }

}
