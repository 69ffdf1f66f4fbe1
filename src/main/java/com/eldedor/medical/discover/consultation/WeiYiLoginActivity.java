/*
 * Runs the second login in a WebView and stores the credentials the page hands back. initView
 * configures the WebView, exposes JsObject to page scripts as AndroidWebView, and loads the login
 * address with CommonUtil.md5StringFor of the app user id appended. When the page calls
 * medicalLoginFromJs, the payload goes through decodecrypt and getParams, and its token and uid
 * are saved to the local database. getaccesstoken is then called with the token before the
 * activity finishes. Load errors show a dialog whose button also closes the activity, and each
 * page title becomes the screen title.
 */
package com.eldedor.medical.discover.consultation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBWeiYiLogin;
import com.eldedor.medical.interfaces.consultation.refreshTokenInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 微医登录 授权
 */
public class WeiYiLoginActivity extends BaseActivity {

    /**
     * Filled in by xUtils view injection instead of findViewById.
     */
    @ViewInject(R.id.activity_weiyi_login_webview)
    private WebView login_webview;

    /**
     * The user id value is appended directly after this query parameter name.
     */
    String loadUrl = "https://yl-wys.guahao.com/parasite/yl/oauth?unionId=";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_weiyi_login);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    @Override
    public void initView() {
        super.initView();
        //设置webSettings
        login_webview.getSettings().setJavaScriptEnabled(true);
        login_webview.getSettings().setSupportMultipleWindows(false);
        login_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        login_webview.getSettings().setUserAgentString("HI.YLW.COMEUP_Android");
        login_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Caching is disabled, so each visit fetches the login page again.
        login_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with the next setting, this makes the page lay out at its viewport width and
        // start zoomed out to fit the screen.
        login_webview.getSettings().setUseWideViewPort(true);
        login_webview.getSettings().setLoadWithOverviewMode(true);
        login_webview.setWebViewClient(new MyWebBiewClient());
        login_webview.setWebChromeClient(new MyChromeClient());
        JsObject jsObject = new JsObject(mContext, login_webview, new Handler(Looper.getMainLooper()));
        // 第一个为java对象，第二个为对象映射到JS的名称
        login_webview.addJavascriptInterface(jsObject, "AndroidWebView");
        try {
            // An exception while building the address or loading it is printed and swallowed, and
            // the activity stays open.
            login_webview.loadUrl(loadUrl + CommonUtil.md5StringFor(DataUitl.userId));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Form data is cleared before destroy, so autocomplete entries typed on the login page
            // are not kept.
            login_webview.clearFormData();
            login_webview.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MyChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the screen title.
            setTitleText(title);
        }
    }

    private class MyWebBiewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogHelper.i("加载失败  webview");
            // This older callback reports errors loading the page. It shows the error text in a
            // dialog, and the OK button closes the dialog and finishes the activity.
            AlertDialog.Builder builder3 = new AlertDialog.Builder(mContext)
                    .setTitle("ERROR")
                    .setMessage(description)
                    .setNegativeButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
            builder3.show();
        }
    }

    private class JsObject {

        private Context jsContext;
        private WebView jsWebView;
        private Handler jsHandler = null;

        public JsObject(Context ctx, WebView wb, Handler handler) {
            jsContext = ctx;
            jsWebView = wb;
            jsHandler = handler;
        }

        /**
         * js 调用
         * Java对象的方法必须加上注解@JavascriptInterface，否则Webview里的Javascript找不到这个方法
         */
        @JavascriptInterface
        public void medicalLoginFromJs(final String str) {

            // Page script calls this on a WebView background thread, not the main thread.
            // Everything after the first "&" is taken as the payload, so "x&abc" gives "abc". With
            // no "&", indexOf returns -1 and the whole string is used.
            String token_Uid  = str.substring(str.indexOf("&") + 1,str.length());
            // The payload is decoded with a fixed key into a string that getParams splits into a
            // map, from which the token and uid are read.
            String json = CommonUtil.getInstance().decodecrypt(token_Uid,"YOUR_DECRYPT_KEY") ;
            Map<String , String> params = CommonUtil.getInstance().getParams(json);
            //将uid和token保存到数据库中
            boolean isSaveSuccessInDB = false ;
                // The record ties the returned token and uid to the current app user id.
                DBWeiYiLogin dbWeiYiLogin = new DBWeiYiLogin();
                dbWeiYiLogin.setWeiYitoken(params.get("token"));
                dbWeiYiLogin.setWeiYiId(params.get("uid"));
                dbWeiYiLogin.setUserId(DataUitl.userId);
                 isSaveSuccessInDB = DBManager.getInstance().saveOrUpdateCurrentLoginedUserInfo(dbWeiYiLogin);

            // Reloading from the database puts the saved values into the shared DataUitl fields
            // that the consultation screens read.
            CommonUtil.getInstance().loadWYInfoByDB(DataUitl.userId);
            LogHelper.i("保存token数据结果："+isSaveSuccessInDB);

            DBManager.getInstance().getCurrentLoginedUserInfo(DataUitl.userId) ;

            // The token is exchanged only if the save succeeded. The activity finishes when the
            // exchange callback fires, whether or not it succeeded. If the save failed, the page
            // stays open.
            if (isSaveSuccessInDB) {
                DiscoverTask.getInstance().getaccesstoken(WeiYiLoginActivity.this, params.get("token"), new refreshTokenInterface() {
                    @Override
                    public void refreshTokenSuccess(boolean isSuccess) {
                        finish();
                    }
                });
            }
        }

    }
}
