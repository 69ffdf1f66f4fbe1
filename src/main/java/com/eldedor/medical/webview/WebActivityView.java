/*
 * Wraps a WebView so loads show a cancelable progress dialog and navigation stays inside the view.
 * Call initWebViewLisener to enable JavaScript and wide-view layout, then webViewLoadUrl, which
 * installs the client and opens the dialog that onPageFinished closes.
 */
package com.eldedor.medical.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView加载辅助类，加载时显示进度对话框
 */
public class WebActivityView {
    private WebView ui_webView;
    private Activity activity;
    /**
     * Created only in webViewLoadUrl, which also installs the client, so the client never sees it
     * null.
     */
    private ProgressDialog progressBar;

    public WebActivityView(WebView webView, Activity activity) {
        this.ui_webView = webView;
        this.activity = activity;
    }

    public void initWebViewLisener() {
        ui_webView.getSettings().setJavaScriptEnabled(true);
        ui_webView.getSettings().setUseWideViewPort(true);
        ui_webView.getSettings().setLoadWithOverviewMode(true);
    }

    public void webViewLoadUrl(String url) {
        ui_webView.setWebViewClient(new MyWebViewClient());
        progressBar = ProgressDialog.show(activity,null, "加载中……");
        progressBar.setCancelable(true);
        ui_webView.loadUrl(url);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each link in this view and returns true, so no other app handles it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Passes the content of the page's third meta tag to window.local_obj.getContent; the
            // host must register an object named local_obj for this to reach Java.
            view.loadUrl("javascript:window.local_obj.getContent(document.getElementsByTagName('meta')[2].content);");
            if (progressBar.isShowing())
            {
                progressBar.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            new AlertDialog.Builder(activity).setTitle("ERROR").setMessage(description)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
