/*
 * Shows a prescription's detail page in a WebView and lets the doctor pass that prescription on.
 * initView reads the transNo, patient and flag extras from the launching Intent. initListeners
 * loads the page for transNo, configures the WebView and attaches a JsObject bridge, so the page
 * can open YLDragDetailsActivity for a drug. The send button either returns transNo to the caller
 * as RESULT_OK or, when isNeedShowFast is not 1, opens RecipeDetailsQRActivity with the same
 * patient extras. The back key steps through WebView history before it leaves the screen.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;

import org.xutils.view.annotation.ViewInject;

public class RecipeDetailsActivity extends BaseActivity {

    @ViewInject(R.id.activity_recipe_details_webView)
    WebView webView;

    @ViewInject(R.id.recipe_details_tv_sendToPatient)
    TextView tv_sendToPatient;

    /**
     * Copied from the Intent in initView and forwarded unchanged to RecipeDetailsQRActivity when
     * the QR path is taken.
     */
    private String transNo,patientName,patientHeadImage,patientAge;
    private Integer patientId;
    /**
     * Both default to 1 when the extra is missing. origin controls send-button visibility and what
     * the back key does. isNeedShowFast chooses between returning a result and opening the QR
     * screen.
     */
    private int origin = 1,isNeedShowFast =1;
    private int patientGender;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_recipe_details);
        setBaseTitleInfo2("处方详情");
    }

    @Override
    public void initView() {
        super.initView();
        transNo = getIntent().getStringExtra("transNo");
        origin = getIntent().getIntExtra("origin", 1);
        isNeedShowFast = getIntent().getIntExtra("isNeedShowFast", 1);


        patientGender = getIntent().getIntExtra("patientGender",0);
        patientName= getIntent().getStringExtra("patientName");
        patientHeadImage = getIntent().getStringExtra("patientHeadImage");
        patientAge = getIntent().getStringExtra("patientAge");
        // A missing extra gives 0. RecipeDetailsQRActivity sends directly only when patientId is
        // above 0, so 0 makes the doctor pick a patient there.
        patientId = getIntent().getIntExtra("patientId",0);
        LogHelper.i("patientId::"+patientId);
        // Only origin 2 hides the send button; every other value, including the default 1, shows
        // it.
        if(origin==2){
            tv_sendToPatient.setVisibility(View.GONE);
        }else {
            tv_sendToPatient.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // transNo is concatenated into the query string as is, so a missing extra loads the page
        // with id=null.
        webView.loadUrl("http://api.backend-host.example/h5/medlinker/recipeDetail/index.html?id="+transNo);
        webView.setWebViewClient(new MyWebBiewClient());
        webView.setWebChromeClient(new MyChromeClient());
        // JavaScript must be enabled for the page to call the AndroidWebView bridge registered
        // below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0  ylAppAnd");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The bridge gets a Handler on the main looper, which keeps a path back to the UI thread
        // for its calls.
        JsObject jsObject = new JsObject(mContext, webView, new Handler(Looper.getMainLooper()));
        // Page scripts reach JsObject's @JavascriptInterface methods through the global object
        // AndroidWebView.
        webView.addJavascriptInterface(jsObject, "AndroidWebView");

        setOnClick(tv_sendToPatient);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.recipe_details_tv_sendToPatient:
                // The fast path puts transNo in the result and then goes back, so the caller
                // receives RESULT_OK with that number. The other path keeps this screen open
                // underneath and opens the QR screen.
                if (isNeedShowFast==1) {
                    Intent data = new Intent();
                    data.putExtra("transNo", transNo);
                    setResult(Activity.RESULT_OK, data);
                    onBackPressed();
                } else {
                    // Adds this screen to BaseApplication's temp activity list, the same list that
                    // RecipeDetailsQRActivity joins and that onKeyDown clears for origin 1.
                    BaseApplication.addTempActivity(RecipeDetailsActivity.this);
                    LogHelper.i("patientId::"+patientId);
                    Intent intent = new Intent(mContext, RecipeDetailsQRActivity.class);
                    intent.putExtra("isNeedShowFast",isNeedShowFast);
                    intent.putExtra("transNo", transNo);
                    intent.putExtra("patientName", patientName);
                    intent.putExtra("patientAge", patientAge);
                    intent.putExtra("patientGender", patientGender);
                    intent.putExtra("patientHeadImage", patientHeadImage);
                    intent.putExtra("patientId", patientId);
                    startsActivity(intent);
                }
            break;
        }
    }


    /**
     * Only ACTION_DOWN events are handled. A back press with WebView history moves the page back
     * and returns true. Without history, origin 1 calls BaseApplication.removeFinshTempActivity
     * and any other origin calls onBackPressed, and the method then returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (origin == 1) {
                    BaseApplication.removeFinshTempActivity();
                } else {
                    onBackPressed();
                }
            }
        }
        return false;
    }


    /**
     * Navigation keeps the default WebViewClient handling; only load errors change behaviour here.
     */
    private class MyWebBiewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogHelper.i("加载失败  webview");
            // Shows the WebView's error description in a dialog, and its OK button also finishes
            // the activity, so a failed load ends the screen.
            new AlertDialog.Builder(mContext)
                    .setTitle("ERROR")
                    .setMessage(description)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }



    /**
     * Replaces the title set in setContentView with the page's own title each time the WebView
     * reports one.
     */
    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            RecipeDetailsActivity.this.setTitleText(title);
        }
    }

    private class JsObject {
        private WebView jsWebView;
        private Context jsContext;
        private Handler jsHandler = null;

        public JsObject(Context jsContext, WebView jsWebView, Handler jsHandler) {
            this.jsContext = jsContext;
            this.jsWebView = jsWebView;
            this.jsHandler = jsHandler;
        }

        /**
         * Runs on the WebView's bridge thread, not the main thread. Ids that
         * CommonUtil.judgeStrIsNull flags as null or empty are ignored. Any other id is passed
         * under the key dragID, which YLDragDetailsActivity reads.
         */
        @JavascriptInterface
        public void AMEDRecipeDragDetailsJs(String dragId) {
            LogHelper.i("药品id："+dragId);
            if (!CommonUtil.getInstance().judgeStrIsNull(dragId)) {
                Intent intent = new Intent(mContext, YLDragDetailsActivity.class);
                intent.putExtra("dragID",dragId);
                startsActivity(intent);
            }
        }
    }
}
