/*
 * Builds an H5 page screen in code: a vertical layout holding the inflated title bar above a
 * WebView, with loading, progress and error handling delegated to WebActivityView. Extras give the
 * URL, the title, whether to show the share button and the share text. The page's meta content
 * reaches getContent through the local_obj bridge that the onPageFinished script calls. Back walks
 * web history first, then leaves, opening MainActivity first when BaseApplication.is_push is set.
 */
package com.eldedor.medical.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

/**
 * 加载H5页面，右侧可显示分享按钮
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private WebActivityView webActivityView;
    private String webUrl = "";
    private String webName ; //webview头部名称
    private boolean isShowRight = false;  //右侧是否显示分享按钮
    private String shareContent = ""; //分享内容

    @Override
    public void setContentView() {
        webUrl = getIntent().getStringExtra("webUrl") ;
        webName = getIntent().getStringExtra("webName") ;
        try
        {
            isShowRight = getIntent().getBooleanExtra("isShare",false) ;
            // A failure reading the share extras is printed and the field defaults remain.
            shareContent = getIntent().getStringExtra("shareContent") ;
        }catch ( Exception e)
        {
                e.printStackTrace();
        }
        mPageName = webName ;
        CommonUtil.getInstance().loadUserInfoByDB() ;

        LinearLayout rootlayout = new LinearLayout(this);
        webView = new WebView(this);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(p);
        webActivityView = new WebActivityView(webView,this);
        webActivityView.initWebViewLisener();
        // Registered before the load below, so the first page's onPageFinished script can call
        // local_obj.getContent.
        webView.addJavascriptInterface(new JavaScriptInterface(), "local_obj");
        View tempView  = View.inflate(this, R.layout.app_titlebar, null);
        rootlayout.setLayoutParams(p);
        rootlayout.setOrientation(LinearLayout.VERTICAL);
        rootlayout.addView(tempView);
        rootlayout.addView(webView);
        // An empty or missing URL loads nothing and shows no progress dialog.
        if (!TextUtils.isEmpty(webUrl))
            webActivityView.webViewLoadUrl(webUrl);
        setContentView(rootlayout);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        // The share icon appears only when the isShare extra is true.
        if (isShowRight)
            setRightTitleImg(R.mipmap.amed_meeting_share);
        TextView titleTv = (TextView) tempView.findViewById(R.id.app_title_tv_text) ;
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(webName);
        tempView.findViewById(R.id.app_title_linear_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogHelper.i("getUrl:" + webView.getUrl());
                    LogHelper.i("getTitle:" + webView.getTitle());
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    // Shares the URL from the intent, not the page currently shown; webView.getUrl
                    // is only logged.
                    intent.putExtra("targetUrl", webUrl);
                    intent.putExtra("title", webName);
                    intent.putExtra("content", shareContent);
                    startActivity(intent);
                }
        }) ;

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down events are handled, and the listener returns false, so it never
                // consumes the event.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }else if (keyCode == KeyEvent.KEYCODE_BACK ) {
                        // is_push is reset to false, so only the first exit after it was set opens
                        // MainActivity.
                        if (BaseApplication.is_push) {
                            BaseApplication.is_push = false ;
                            startsActivity(MainActivity.class);
                            onBackPressed();
                        }else
                            onBackPressed();
                    }
                }
                return false;
            }
        });


    }

    public class JavaScriptInterface {
        /**
         * Called by the script WebActivityView injects after each page load; the content is only
         * logged.
         */
        @JavascriptInterface
        public void getContent(final String content) {
            System.out.println("====>content=" + content);
              LogHelper.i("content:" + content);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }


    // 拦截返回
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        if ((key == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (key == KeyEvent.KEYCODE_BACK) {
            // Same push check as the key listener: it clears is_push and opens MainActivity before
            // leaving.
            if (BaseApplication.is_push) {
                BaseApplication.is_push = false ;
                startsActivity(MainActivity.class);
                onBackPressed();
            }else
                onBackPressed();
        }

        return super.onKeyDown(key, event);
    }


}
