/*
 * Shows one patient-education article in a WebView. If the intent carries an article URL, that URL
 * is loaded directly. Otherwise the body is fetched by id and rendered as HTML with a centered
 * title, with images resized by getStr. The isQuiry and isShow flags, plus the fetched status,
 * decide which footer button appears. In inquiry mode the button returns the article fields to the
 * caller as result code 1; otherwise it posts the server id to add the article. The activity
 * registers with BaseApplication.addTempActivity in initView and unregisters in onDestroy.
 */
package com.eldedor.medical.discover.doctor.patientcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.inquiry.model.InQuiryModel;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientArticleDetailsClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.view.annotation.ViewInject;

public class PatientArticleDetailsActivity extends BaseActivity {
    //Views
    @ViewInject(R.id.activity_article_details_textView_completed)
    TextView textView_completed;
    @ViewInject(R.id.activity_article_details_textView_ok)
    TextView textView_ok;
    @ViewInject(R.id.activity_article_details_webview)
    WebView webViewInfo;

    //Variables
    InQuiryModel inQuiryModel;
    /**
     * Read from the intent with a default of true. It is checked only when isQuiry is false and
     * the fetch path succeeds.
     */
    public boolean isShow = true;
    private String articleTitle;
    /**
     * id and status come only from a successful detail fetch. On the URL path they stay null, and
     * id is the value addArticle posts, not articleId.
     */
    private String id,status,articleType;
    /**
     * Comes from the intent. It is the key for the detail fetch and is handed back unchanged in
     * the inquiry result.
     */
    private String articleId;
    private String articleUrl;
    /**
     * Defaults to false. When true, the footer shows the send button and a click returns the
     * article instead of adding it.
     */
    public boolean isQuiry = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_patient_article_details);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        mPageName = "患教文章详细";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("患教库");
    }

    @Override
    public void initView() {
        super.initView();
        articleId = getIntent().getStringExtra("articleId");
        isShow = getIntent().getBooleanExtra("isShow",true);
        articleUrl = getIntent().getStringExtra("articleUrl");
        isQuiry = getIntent().getBooleanExtra("isQuiry",false);
        articleTitle = getIntent().getStringExtra("articleTitle");
        articleType = getIntent().getStringExtra("articleType");
        inQuiryModel = new InQuiryModel();
        webViewInfo.setWebViewClient(new MyWebBiewClient());
        webViewInfo.setWebChromeClient(new MyChromeClient());
        webViewInfo.getSettings().setJavaScriptEnabled(true);
        webViewInfo.getSettings().setSupportMultipleWindows(false);
        webViewInfo.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewInfo.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0");
        webViewInfo.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewInfo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewInfo.getSettings().setUseWideViewPort(true);
        webViewInfo.getSettings().setLoadWithOverviewMode(true);
        webViewInfo.getSettings().setSupportZoom(true);
        BaseApplication.addTempActivity(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 240 dpi is Android's high density bucket. Only screens above it get a default font size
        // of 20.
        if(displayMetrics.densityDpi>240){
            webViewInfo.getSettings().setDefaultFontSize(20);
        }
        // A non-empty URL skips the network fetch entirely. The footer is changed here only in
        // inquiry mode; otherwise the layout's initial button state stays.
        if (!CommonUtil.getInstance().judgeStrIsNull(articleUrl)) {
            try {
                webViewInfo.loadUrl(articleUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(isQuiry){
                textView_ok.setText("发送");
                textView_completed.setVisibility(View.GONE);
                textView_ok.setVisibility(View.VISIBLE);
            }
        } else {
            // The fetch path renders server HTML, and the largest text size applies only to this
            // path.
            webViewInfo.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            Map<String, String> params = new HashMap<>();
            params.put("id", articleId);
            params.put("uid", DataUitl.userId);
            OkHttpHelper.getInstance().post("https://apis.clinic-portal.example/v1/teach/articles-detail", params, new SpotsCallBack<PatientArticleDetailsClazz>(getApplicationContext()) {

                @Override
                public void onSuccess(Response response, PatientArticleDetailsClazz patientArticleDetails) {
                    // Code 1 is the only success value. Any other code just toasts the server's
                    // msg and leaves the page blank.
                    if (patientArticleDetails.code == 1) {
                        id = patientArticleDetails.ret.id;
                        status = patientArticleDetails.ret.status;
                        if (!CommonUtil.getInstance().judgeStrIsNull(patientArticleDetails.ret.content)) {
                            // A null base URL is passed. The title is wrapped in an h2 before
                            // getStr runs, so images inside the title would also be resized.
                            webViewInfo.loadDataWithBaseURL(null, getStr("<h2 align='center'>" + articleTitle + "</h2>" + patientArticleDetails.ret.content), "text/html", "utf-8", null);
                        }
                        LogHelper.i("isQuiry:"+isQuiry);
                        // Three cases are chosen. In inquiry mode the send button shows. When
                        // isShow is set and status is "1", the completed label shows. When isShow
                        // is set with any other status, the select button shows. With neither
                        // flag, only the completed label is hidden.
                        if(isQuiry){
                            textView_ok.setText("发送");
                            textView_completed.setVisibility(View.GONE);
                            textView_ok.setVisibility(View.VISIBLE);
                        }else if(!isQuiry&&isShow) {
                            if ("1".equals(status)) {
                                textView_completed.setVisibility(View.VISIBLE);
                                textView_ok.setVisibility(View.GONE);
                            } else {
                                textView_ok.setText("选为我的患教");
                                textView_completed.setVisibility(View.GONE);
                                textView_ok.setVisibility(View.VISIBLE);
                            }
                        }else{
                            textView_completed.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showTextToast(patientArticleDetails.msg);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Every transport or HTTP error, whatever its code, shows the same
                    // article-deleted toast.
                    ToastUtil.showTextToast("此文章已被删除");
                }
            });
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1 carries title, type, URL and id. onBackPressed then closes this
                // screen so the caller receives the result.
                if(isQuiry){
                    Intent intent = new Intent();
                    intent.putExtra("articleTitle",articleTitle);
                    intent.putExtra("articleType",articleType);
                    intent.putExtra("articleUrl",articleUrl);
                    intent.putExtra("articleId",articleId);
                    setResult(1,intent);
                    onBackPressed();
                }else {
                    // The server id is passed here, so this works only after the detail fetch has
                    // succeeded.
                    addArticle(id);
                }
            }
        });
    }

    /**
     * The parameter shadows the articleId field, and only the argument is sent. On code 1 the
     * method calls BaseApplication.removeFinshTempActivity, the counterpart of the addTempActivity
     * calls made by these screens.
     */
    public void addArticle(String articleId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", articleId);
        params.put("uid", DataUitl.userId);
        OkHttpHelper.getInstance().post("https://apis.clinic-portal.example/v1/teach/select-articles", params, new SpotsCallBack<CommonClazz>(getApplicationContext()) {

            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 1) {
                    ToastUtil.showTextToast("添加成功");
                    BaseApplication.removeFinshTempActivity();
                } else {
                    ToastUtil.showTextToast("添加失败");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.showTextToast("添加失败");
            }
        });
    }

    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    }

    /**
     * onReceivedError shows a modal dialog with the WebView's error description. Pressing OK
     * dismisses it and finishes the activity, so a failed page load closes the screen.
     */
    private class MyWebBiewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogHelper.i("加载失败  webview");
            // mContext comes from BaseActivity. The dialog is built on it rather than on the
            // application context.
            new AlertDialog.Builder(mContext).setTitle("ERROR")
                    .setMessage(description).setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }
    /**
     * Jsoup wraps the fragment in html, head and body, so the returned string is a full document.
     * Example: "<img src=a.png>" becomes an img with width="100%" and height="auto" inside that
     * skeleton.
     */
    public String getStr(String input) {
        Document htmlDoc = Jsoup.parse(input);
        //获取所有的图像
        Elements imgs = htmlDoc.getElementsByTag("img");
        for (Element e : imgs) {
            e.attr("width", "100%").attr("height", "auto");
        }
        return htmlDoc.toString();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView, so a destroyed screen is not left in
        // BaseApplication's temp list.
        BaseApplication.removeTempActivity(this);
    }
}
