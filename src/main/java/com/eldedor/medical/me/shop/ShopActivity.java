/*
 * Hosts a web shop page in a WebView and bridges it to native screens. setContentView reads the
 * page title and address from the launching intent. initView configures the WebView, loads that
 * address with the user id appended, and registers JsObject as AndroidWebView so page scripts can
 * open native screens and share dialogs. As the page navigates, MyWebBiewClient rewrites shareUrl
 * and shows or hides the right title button, which onClick then uses to open ShareActivity.
 * MyChromeClient keeps the page title for the title bar and the share fallback, and back presses
 * walk the WebView history before leaving.
 */
package com.eldedor.medical.me.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.me.doctorprove.DoctorProveActivity;
import com.eldedor.medical.me.mymoney.MoneyActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;

import org.xutils.view.annotation.ViewInject;

/**
 * 商城
 */

public class ShopActivity extends BaseActivity{

    @ViewInject(R.id.app_title_linear_right)
    private LinearLayout linear_right;

    @ViewInject(R.id.activity_shop_webView)
    private WebView webView_shop;

    /**
     * Filled from intent extras in setContentView; initView reads loadUrl to build the first
     * request.
     */
    private String loadTitle = "", loadUrl = "";

    /**
     * Latest page title from MyChromeClient; the share button falls back to a fixed headline when
     * it is missing.
     */
    private String title = "";
    /**
     * URL fragments that classify navigations: list pages contain shoplist and product pages
     * contain goods.
     */
    private String shareList = "shoplist" ;
    private String shareDetails = "goods";
    /**
     * Target handed to ShareActivity by the title button. It starts at the list share page and is
     * rewritten on each matching navigation.
     */
    private String shareUrl = "http://api.medshop.example/h5/ylshop/shoplistshare.html";
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shop);
        loadTitle = getIntent().getStringExtra("loadTitle");
        loadUrl = getIntent().getStringExtra("loadUrl");
        setBaseTitleInfo2(loadTitle);
        setRightTitleImg(R.mipmap.amed_live_share_selected);

    }

    @Override
    public void initView() {
        super.initView();
        webView_shop.setWebViewClient(new MyWebBiewClient());
        webView_shop.setWebChromeClient(new MyChromeClient());
        webView_shop.getSettings().setJavaScriptEnabled(true);
        webView_shop.getSettings().setSupportMultipleWindows(false);
        webView_shop.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView_shop.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0 " + "ylAppAnd");
        webView_shop.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView_shop.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView_shop.getSettings().setUseWideViewPort(true);
        webView_shop.getSettings().setLoadWithOverviewMode(true);
        try {
            // The user id is appended as a query, so for loadUrl X and id 7 the request is
            // X?userid=7.
            webView_shop.loadUrl(loadUrl + "?userid=" + DataUitl.userId);
            LogHelper.i("showUrl:" + webView_shop.getUrl());
        }catch (Exception e){
            e.printStackTrace();
        }
        JsObject object = new JsObject(mContext, webView_shop, new Handler(Looper.getMainLooper()));
        // Exposes JsObject's annotated methods to page scripts as window.AndroidWebView.
        webView_shop.addJavascriptInterface(object, "AndroidWebView");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.app_title_left_linear_back:
                // The title-bar back arrow mirrors the hardware back key: it goes back in web
                // history first and leaves only when no history is left.
                if (webView_shop.canGoBack()){
                    webView_shop.goBack();
                }else {
                    onBackPressed();
                }
                break;
            case R.id.app_title_linear_right: {
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("targetUrl", shareUrl);
                // When CommonUtil judges the page title null, a fixed headline replaces it.
                intent.putExtra("title", CommonUtil.getInstance().judgeStrIsNull(title) ? "康途积分商城全新上线" : title);
                intent.putExtra("content", "礼品多多，积分随意兑~");
                startActivity(intent);
                break;
            }
        }
    }

    private class MyWebBiewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogHelper.i("商品的加载url：：："+ url);
            if (url != null) {
                try {
                    // List pages always show the share button and restore the list share address.
                    if (url.contains(shareList)) {
                        linear_right.setEnabled(true);
                        linear_right.setVisibility(View.VISIBLE);
                        shareUrl = "http://api.medshop.example/h5/ylshop/shoplistshare.html";
                    } else {
                        linear_right.setEnabled(false);
                        linear_right.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only non-list URLs reach this block. A goods URL shares everything after its last
            // ampersand, so ...?userid=7&goodsid=12 yields goodsshare.html?goodsid=12. With no
            // ampersand, lastIndexOf gives -1 and the whole URL is appended. Any other URL hides
            // the button as INVISIBLE, overriding the GONE set just above.
            if (url != null && !url.contains(shareList)) {
                try {
                    if (url.contains(shareDetails)) {
                        String tempStr = url.substring(url.lastIndexOf("&")+1, url.length());
                        LogHelper.i("tempStr::"+tempStr);
                        shareUrl = "http://api.medshop.example/h5/ylshop/goodsshare.html?"+tempStr;
                        LogHelper.i("shareUrl::"+shareUrl);

                        linear_right.setEnabled(true);
                        linear_right.setVisibility(View.VISIBLE);
                    } else {
                        linear_right.setEnabled(false);
                        linear_right.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The default returns false, so the WebView still loads every URL itself; this method
            // only updates share state.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            LogHelper.i("加载失败" + "  webview");
            // Any load error shows its description, and OK closes the whole shop screen.
            new AlertDialog.Builder(mContext).setTitle("ERROR").setMessage(description).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ShopActivity.this.finish();
                }
            }).show();
        }
    }

    private class MyChromeClient  extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Stored for the share button and shown as the activity title.
            ShopActivity.this.title = title;
            setTitleText(ShopActivity.this.title);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // After the base teardown, form data is cleared and the WebView destroyed; failures
            // are only printed.
            webView_shop.clearFormData();
            webView_shop.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press is handled. Web history is consumed first and returns true;
        // otherwise onBackPressed runs and false is returned.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (webView_shop.canGoBack()) {
                    webView_shop.goBack();
                    return true;
                } else {
                    onBackPressed();
                }
            }
        return false;
    }


    private class JsObject {
        private Handler jsHandler = null;
        private Context jsContext;
        private WebView jsWebView;

        public JsObject(Context jsContext, WebView jsWebView, Handler jsHandler) {
            this.jsContext = jsContext;
            this.jsWebView = jsWebView;
            this.jsHandler = jsHandler;
        }

        @JavascriptInterface
        public void CertificationFromJs(String params) {
            startsActivity(DoctorProveActivity.class);
        }

        @JavascriptInterface
        public void YLAPPFastEarnIntegralHaHa(String params) {//赚积分
            startsActivity(IntegralShopActivity.class);
        }

        @JavascriptInterface
        public void YLAPPRetroactiveCoinFromHFive(String params) {
            LogHelper.i("YLAPPRetroactiveCoinFromHFive:" + params);
            // The page's argument is forwarded as the whatDay string, with ""+params turning null
            // into the text null, together with a retroactive flag for MoneyActivity.
            Intent intent = new Intent(mContext, MoneyActivity.class);
            intent.putExtra("whatDay", ""+params);
            intent.putExtra("isRetroactive", true);
            startsActivity(intent);
        }

        //参数:商品Id   商品名
        @JavascriptInterface
        public void ShareProductDetailsFromHFiveAMED(String goodsId,String goodsName) {
            LogHelper.i("one:"+goodsId);
            LogHelper.i("two:"+goodsName);
            Intent intent = new Intent(mContext, ShareActivity.class);
            LogHelper.i("shareUrl:" + shareUrl);
            // The share link is built from goodsId alone, and shareUrl is only logged. A missing
            // goodsName falls back to the fixed headline.
            intent.putExtra("targetUrl", "http://api.medshop.example/h5/ylshop/goodsshare.html?goodsid=" + goodsId);
            intent.putExtra("title", CommonUtil.getInstance().judgeStrIsNull(goodsName) ? "康途积分商城全新上线" : goodsName);
            intent.putExtra("content", "礼品多多，积分随意兑~");
            startActivity(intent);
        }

    }
}
