/*
 * Shows a web page in a WebView with the user's login state added to its URL, and lets the page's
 * JavaScript open native screens. initView reads the intent extras, configures the WebView and
 * registers JsObject under the name "AndroidWebView". loadUrl then adds isLogin and userid query
 * parameters to webUrl and loads the result. Bridge methods either start activities or set
 * is_login or isRefrsh; onResume reloads the URL when either flag is set, then clears it.
 * MyChromeClient keeps the pending file-chooser callbacks, which cancelPathCallBack answers with
 * null on back, close or permission denial. Back handling steps through the WebView history before
 * leaving the screen.
 */
package com.eldedor.medical.webview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.OrdinaryRecipeActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDoctorStatusClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDoctorStatusInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecord1Activity;
import com.eldedor.medical.entitys.home.GroupDetailsClazz;
import com.eldedor.medical.home.cme.offline.ApplyActivity;
import com.eldedor.medical.home.handler.PayHandler;
import com.eldedor.medical.interfaces.home.IGroupDetailsInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.lesson.lessondetails.lessonanswer.LessonAnswerActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.studycard.StudyCardActivity;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 首页网页跳转页
 */

public class HomeWebViewActivity extends BaseActivity {

    /**
     * Filled through the ViewInject annotation with the view of this id from activity_homewebview.
     */
    @ViewInject(R.id.activity_homeWebView)
    private WebView webView_home;
    /**
     * webUrl comes from the "webUrl" extra, and loadUrl calls contains on it, so the intent must
     * carry it; webName is the first title shown and the fallback share title.
     */
    private String webUrl = "", webName = "";
    /**
     * Holds the URL last passed to the WebView by loadUrl, with the login parameters included.
     * Sharing uses it when no in-page navigation has been recorded.
     */
    private String temp_url = "";
    @ViewInject(R.id.app_title_image_right)
    private ImageView imageView_right;
    /**
     * Set from the page's title in onReceivedTitle; onClick falls back to webName when it is
     * empty.
     */
    private String title = "";
    @ViewInject(R.id.app_title_linear_right)
    private LinearLayout linear_right;
    /**
     * Last URL that reached shouldOverrideUrlLoading past the other-host check, used as the share
     * target. It stays empty until the first in-page navigation.
     */
    private String classDetails_url = "";
    /**
     * True only when webUrl contains "hepatitis.html". It makes the share button send the fixed
     * activity share instead of the current page.
     */
    private boolean is_Active = false;
    private LinearLayout linear_left;
    private TextView titleLeftText2 ;
    /**
     * Static, so it is shared by every instance. A true value makes the next onResume reload the
     * page, and onResume then resets it to false.
     */
    public static boolean isRefrsh = false;
    private MyChromeClient myChromeClient;
    /**
     * Set by loginFromJs so that returning from the login screen reloads the page with the new
     * login parameters.
     */
    private boolean is_login = false;
    /**
     * Passed back to MainActivity when an advertisement page is left with no WebView history.
     */
    public int currentPosition;
    public boolean isAdertisement = false;
    /**
     * Limits the camera permission request in amedNeedPowerFromJs to one per activity instance.
     */
    private boolean isPermission = false;

    @Override
    protected void setContentView() {
        LogHelper.i("home webview::"+ DataUitl.is_refresh_onresume);

        setContentView(R.layout.activity_homewebview);
    }

    @Override
    public void initView() {
        super.initView();
        webName = getIntent().getStringExtra("webName");
        webUrl = getIntent().getStringExtra("webUrl");
        isAdertisement = getIntent().getBooleanExtra("isAdertisement",false);
        currentPosition = getIntent().getIntExtra("currentPosition",0);
        // Clears a flag left by an earlier instance, since the field is static.
        isRefrsh = false;
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        imageView_right.setVisibility(View.VISIBLE);
        imageView_right.setBackgroundResource(R.mipmap.amed_live_share_selected);
        if (!UIUtils.judgeStrIsNull(webName)) {
            setTitleText(webName);
        }
        // Runs before loadUrl, which reads CommonUtil's login state and DataUitl.userId to build
        // the query string.
        CommonUtil.getInstance().loadUserInfoByDB();
        loadUrl();
        myChromeClient = new MyChromeClient();
        webView_home.setWebViewClient(new MyWebBiewClient());
        webView_home.setWebChromeClient(myChromeClient);
        // The page can only reach the AndroidWebView bridge methods with JavaScript enabled.
        webView_home.getSettings().setJavaScriptEnabled(true);


         /*
        * 新窗口在本页打开
        * */
        webView_home.getSettings().setSupportMultipleWindows(false);

        webView_home.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        WebSettings settings = webView_home.getSettings();
        // Replaces the default user agent with one fixed string, so the page sees the same agent
        // on every device.
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0  ylAppAnd");
        settings.setPluginState(WebSettings.PluginState.ON);
        webView_home.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置缓存数据的存储
        settings.setAppCacheEnabled(true);// 设置缓存可用
        // Database and DOM storage give the page working local storage.
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        /*
        * 允许加载含有Mixed content的HTTPS网页
        * */
        if (Build.VERSION.SDK_INT > 21) {
            webView_home.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView_home.getSettings().setBlockNetworkImage(false);
        // These two views have no ViewInject annotation, so they are looked up by id here; onClick
        // switches on their ids.
        linear_left = (LinearLayout) findViewById(R.id.app_title_left_linear_back);
        titleLeftText2 = (TextView) findViewById(R.id.app_title_left_tv_temptext2);

        // The bridge gets a Handler bound to the main looper, because WebView calls
        // JavascriptInterface methods on a background thread rather than the UI thread.
        final JsObject jsObject = new JsObject(mContext, webView_home, new Handler(Looper.getMainLooper()));
        webView_home.addJavascriptInterface(jsObject, "AndroidWebView");
        // Routes clicks on the share area, the back area and the second left text to onClick.
        setOnClick(linear_right, linear_left, titleLeftText2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: loginFromJs sets is_login, and on return from LoginActivity this reloads with
        // isLogin=1 and the new user id. Each flag is then flipped to false, so later resumes do
        // not reload.
        if (is_login || isRefrsh) {
            loadUrl();
            if (is_login) {
                is_login = !is_login;
            }
            if (isRefrsh) {
                isRefrsh = !isRefrsh;
            }
        }
    }

    /*
    * 加载Url
    * */
    private void loadUrl() {

        LogHelper.i("initUrl:" + webUrl);
        // Reset so that a failed build can never reuse the URL from the previous load.
        temp_url = "";

        if (webUrl.contains("hepatitis.html")){
            is_Active = true;
        }else{
            is_Active = false;
        }

        LogHelper.i("is_Active:"+is_Active);
        // Both branches build the same query string; is_Active only changes what the share button
        // does later.
        if (is_Active) {
            LogHelper.i("is_Active  isLogin():" + CommonUtil.getInstance().isLogin());
            if (CommonUtil.getInstance().isLogin()) {//登录
                // Example with user id 42: "page.html?a=1" becomes
                // "page.html?a=1&isLogin=1&userid=42", and "page.html" becomes
                // "page.html?isLogin=1&userid=42".
                if (webUrl.contains("?")) {
                    temp_url = webUrl + "&isLogin=1" + "&userid=" + DataUitl.userId;
                } else {
                    temp_url = webUrl + "?isLogin=1" + "&userid=" + DataUitl.userId;
                }
            } else {
                // Logged-out users always get isLogin=0 with userid=0.
                if (webUrl.contains("?")) {
                    temp_url = webUrl + "&isLogin=0" + "&userid=0";
                } else {
                    temp_url = webUrl + "?isLogin=0" + "&userid=0";
                }
            }

        } else {
            LogHelper.i("boolean:" + webUrl.contains("?"));
            if (CommonUtil.getInstance().isLogin()) {//登录

                if (webUrl.contains("?")) {
                    temp_url = webUrl + "&isLogin=1" + "&userid=" + DataUitl.userId;
                } else {
                    temp_url = webUrl + "?isLogin=1" + "&userid=" + DataUitl.userId;
                }
            } else {
                if (webUrl.contains("?")) {
                    temp_url = webUrl + "&isLogin=0" + "&userid=0";
                } else {
                    temp_url = webUrl + "?isLogin=0" + "&userid=0";
                }
            }
        }
        LogHelper.i("最后打印的url：：" + temp_url);
        // An exception from loadUrl is only printed, and the WebView keeps showing whatever it
        // had.
        try {
            webView_home.loadUrl(temp_url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the single pending file-chooser callback of each kind so that cancelPathCallBack can
     * answer it with null later.
     */
    private class MyChromeClient extends WebChromeClient {
        ValueCallback<Uri> filePathCallbakUri = null;
        ValueCallback<Uri[]> filePathCallbakUriarray = null;

        /*拍照上传执行打开文件选择器(5.0以下)*/
        public void openFileChooser(final ValueCallback<Uri> pathCallback, String acceptType, String capture) {
            filePathCallbakUri = pathCallback;
            RxPermissions rxPermissions = new RxPermissions(HomeWebViewActivity.this);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        AndroidImagePicker.getInstance().pickSingle(HomeWebViewActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(List<ImageItem> items) {
                                try {
                                    if (items != null && items.size() > 0) {
                                        String bitPath = items.get(0).path;
                                        Uri mUri = Uri.fromFile(new File(bitPath));
                                        pathCallback.onReceiveValue(mUri);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new AndroidImagePicker.OnImageCancelListener() {
                            @Override
                            public void onImageCancel() {
                                cancelPathCallBack();
                            }
                        });
                    } else {
                        // On denial the pending callback is answered with null before the hint
                        // asks the user to grant camera access.
                        cancelPathCallBack();
                        CommonUtil.getInstance().hintAuthority(mContext, "使用该功能需要您开启相机权限");
                    }

                }
            });
        }

        /*拍照上传执行打开文件选择器(5.0及以上)*/
        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> pathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LogHelper.i("onShowFileChooser 5.0及以上");
            filePathCallbakUriarray = pathCallback;

            if (CommonUtil.getInstance().checkPermission(HomeWebViewActivity.this, Manifest.permission.CAMERA) &&
                    CommonUtil.getInstance().checkPermission(HomeWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    CommonUtil.getInstance().checkPermission(HomeWebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                AndroidImagePicker.getInstance().pickSingle(HomeWebViewActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(List<ImageItem> items) {
                        try {
                            if (items != null && items.size() > 0) {
                                String bitPath = items.get(0).path;
                                Uri uris[] = {Uri.fromFile(new File(bitPath))};
                                pathCallback.onReceiveValue(uris);//返回文件路径
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new AndroidImagePicker.OnImageCancelListener() {
                    @Override
                    public void onImageCancel() {
                        cancelPathCallBack();
                    }
                });
            } else {
                LogHelper.i("没有权限");
                cancelPathCallBack();
            }

            // Returning true tells the WebView that this client will answer the callback itself.
            return true;
        }
        /*
        接受所有js网页的Title
        */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            HomeWebViewActivity.this.title = title;
            setTitleText(HomeWebViewActivity.this.title);
        }

    }

    /*
    取消图片回调
    * */
    private void cancelPathCallBack() {
        try {
            if (null != myChromeClient.filePathCallbakUri) {
                myChromeClient.filePathCallbakUri.onReceiveValue(null);
                myChromeClient.filePathCallbakUri = null;
            }

            if (null != myChromeClient.filePathCallbakUriarray) {
                myChromeClient.filePathCallbakUriarray.onReceiveValue(null);
                myChromeClient.filePathCallbakUriarray = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the second left text, the back area and the share area, as registered through
        // setOnClick in initView.
        switch (v.getId()) {
            // Closes the screen at once, skipping any WebView history.
            case R.id.app_title_left_tv_temptext2:
                cancelPathCallBack();
                onBackPressed();
                break;
            case R.id.app_title_left_linear_back:
                cancelPathCallBack();
                if (isAdertisement) {
                    if (webView_home.canGoBack()){
                        // After a history step the second left text is shown, giving a way to
                        // leave in one tap.
                        titleLeftText2.setVisibility(View.VISIBLE);
                        webView_home.goBack();
                    }else {
                        // An advertisement entry with no history restarts MainActivity on
                        // currentPosition before this screen closes.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("currentPosition", currentPosition);
                        startsActivity(intent);
                        onBackPressed();
                    }
                } else {
                    if (webView_home.canGoBack()){
                        titleLeftText2.setVisibility(View.VISIBLE);
                        webView_home.goBack();
                    }else {
                        onBackPressed();
                    }
                }
                break;
            case R.id.app_title_linear_right:
                // Activity pages share a fixed link, title and text rather than the current page.
                if (is_Active) {
                    try{
                        Intent intent=new Intent(this,ShareActivity.class);
                        intent.putExtra("targetUrl","http://api.medsite.example/h5/hepatitis/activeShare.html");
                        intent.putExtra("title","我正在医邻网学习CME课程，你也一起来吧！现在加入可以拿学分哦~ ");
                        intent.putExtra("content","下载“医邻网”APP并注册。点击活动图片，参加活动，即可学“肝”货，拿学分。");

                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // Fallbacks: with no recorded navigation the loaded temp_url is shared, and
                    // with no page title webName is used.
                    if (CommonUtil.getInstance().judgeStrIsNull(classDetails_url)) {
                        classDetails_url = temp_url;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(title)) {
                        title = webName;
                    }
                    try{
                        Intent intent = new Intent(this, ShareActivity.class);
                        LogHelper.i("classDetails_url::"+classDetails_url);
                        // Adds type=outapp with the right separator, e.g. "a.html?x=1" becomes
                        // "a.html?x=1&type=outapp" and "a.html" becomes "a.html?type=outapp".
                        intent.putExtra("targetUrl", classDetails_url + (classDetails_url.contains("?") ? "&" : "?") + "type=outapp");
                        intent.putExtra("title", title);
                        intent.putExtra("content", "下载医邻网，体验更多精彩内容！");
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Only the ACTION_DOWN event of back is handled. It answers pending callbacks, steps back
        // in the WebView history when possible, and otherwise leaves the screen, going through
        // MainActivity for advertisement entries.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            cancelPathCallBack();
            if (keyCode == KeyEvent.KEYCODE_BACK && webView_home.canGoBack()) {
                titleLeftText2.setVisibility(View.VISIBLE);
                webView_home.goBack();
                return true;
            }else{
                if (isAdertisement) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("currentPosition", currentPosition);
                    startsActivity(intent);
                    onBackPressed();
                }else{
                    onBackPressed();
                }
            }
        }
        // Reached after leaving the screen and for back events that are not ACTION_DOWN.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Answers any chooser callback still pending when the activity is destroyed.
        cancelPathCallBack();
    }

    private class MyWebBiewClient extends WebViewClient {

        /**
         * 当按下webview内的连接时，此是会回调该方法
         * 如果返回 true,则系统不调用给webview控件处理该url链接
         * 反之系统回调 super.shouldOverrideUrlLoading(view, url)后就是默认给webview控件处理
         **/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogHelper.i("shouldOverrideUrlLoading::"+url);
            // A page on another host opens in the browser, away from the AndroidWebView bridge.
            if (url != null && url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webUrl).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Records tel: links and other schemes too, not only pages.
            classDetails_url = url;
            if (url == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Phone links go to whatever app handles ACTION_VIEW for tel:, and the WebView does
            // not load them.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            // Same-host web links are loaded into this WebView by hand, and true stops a second
            // default load. Any other scheme falls back to the default handling.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogHelper.i("加载失败  webview");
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
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载页面
            handler.cancel();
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
     * The object the page calls as AndroidWebView. Its methods run on the WebView's bridge thread
     * and use the outer activity for permissions and navigation.
     */
    private class JsObject {
        private Context jsContext = null;
        private WebView jsWebView = null;
        private Handler jsHandler = null;

        public JsObject(Context jsContext, WebView jsWebView, Handler jsHandler) {
            this.jsContext = jsContext;
            this.jsWebView = jsWebView;
            this.jsHandler = jsHandler;
        }

        @JavascriptInterface
        public void amedNeedPowerFromJs() {
            LogHelper.i("amedNeedPowerFromJs:" + CommonUtil.getInstance().checkPermission(HomeWebViewActivity.this, Manifest.permission.CAMERA));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                if (ContextCompat.checkSelfPermission(HomeWebViewActivity.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED && !isPermission) {
                    isPermission = true;
                    ActivityCompat.requestPermissions(HomeWebViewActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                }
            }
        }

        /*打开课程详情，参数最后一个&之后为课程id*/
        @JavascriptInterface
        public void showInfoFromJs(String courseId) {
            try{
                Intent intent1 = new Intent(mContext, LessonDetailsActivity.class);
                intent1.putExtra("type","1");
                intent1.putExtra("videoId",courseId.substring(courseId.lastIndexOf("&")+1,courseId.length()));
                startsActivity(intent1);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /*
        * 分享学分申请，参数以&分隔：[1]code，[2]id，[3]还需加入的人数
         */
        @JavascriptInterface
        public void showShareFromJs(String activity) {
            String[] shareResults = null;
            try{
                shareResults = activity.split("&");
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                String shareUrl ="http://api.medsite.example/h5/hepatitis/codeShare.html?"
                        +"code="+shareResults[1]
                        +"&id="+shareResults[2];

                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("targetUrl",shareUrl);
                try {
                    intent.putExtra("title","学分申请 | 我正在申请CME学分，还需"+shareResults[3]+"人加入，即可领取。小伙伴们赶快加入，I WANT YOU！");
                }catch (Exception e){
                    e.printStackTrace();
                }
                intent.putExtra("content","轻松一步，只需下载“医邻网”APP并注册，即可帮我获得。特别提醒，注册时一定要填我的邀请码哦！\n");
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        /*打开学习卡*/
        @JavascriptInterface
        public void showCardFromJs(String activity) {
            // The argument is ignored.
            startsActivity(StudyCardActivity.class);
        }

        /*跳转登录，返回时刷新页面*/
        @JavascriptInterface
        public void loginFromJs(String activity) {
            // The flag is set before the login screen starts, so the onResume on return reloads
            // the page.
            is_login = true;
            startsActivity(LoginActivity.class);
        }

        /*CME报名，参数第一个&之后为lessonId*/
        @JavascriptInterface
        public void CMEApplyFromJs(String name) {
            // Uses everything after the first "&", e.g. "apply&L9" gives "L9" and "a&b&c" gives
            // "b&c". With no "&", indexOf returns -1 and the whole string is used.
            String lessonId = name.substring(name.indexOf("&") + 1, name.length());
            LogHelper.i("lessonId:"+lessonId);
            Intent intent = new Intent(mContext, ApplyActivity.class);
            intent.putExtra("lessonId", lessonId);
            startsActivity(intent);
        }

        /*分享学习班，参数以&分隔：[1]标题，[2]内容，[3]链接*/
        @JavascriptInterface
        public void CMEPdfshareFromJs(String name) {
            String[] temp = null;
            try {
                temp = name.split("&");
                if (temp == null) return;
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("targetUrl", temp[3]);
                intent.putExtra("title", temp[1]);
                intent.putExtra("content", temp[2]);
                startActivity(intent);
            } catch (Exception e) {
                LogHelper.e("学习班详情h5分享失败");
            }
        }

        /*用外部应用打开pdf*/
        @JavascriptInterface
        public void CMEPdfopenFromJs(String pdfUrl) {
            try {
                LogHelper.i("pdfUrl:" + pdfUrl);
                Intent pdfIntent = new Intent();
                pdfIntent.setAction(Intent.ACTION_VIEW);
                pdfIntent.setData(Uri.parse(pdfUrl));
                startActivity(pdfIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*
        购买系列课程；未登录时返回后刷新页面
         */
        @JavascriptInterface
        public void AMEDBuyCustomeLessonFromJs(String courseId) {
            // When logged in, it fetches the group details. It does nothing if the id is empty. If
            // a money value exists, it opens PayView with order type "44", the title or a default
            // label, and orig instead of money when activity_ended is 1. When not logged in,
            // isRefrsh becomes true so the next onResume reloads the page.
            isRefrsh = false;
            LogHelper.i("AMEDBuyCustomeLessonFromJs:" + courseId);
            if (UIUtils.isLogin(mContext)) {
                LoadHttpTask.getInstance().group_details(DataUitl.userId, courseId, new IGroupDetailsInterface() {
                    @Override
                    public void GroupDetailsSuccess(final GroupDetailsClazz groupDetailsClazz) {
                        if (CommonUtil.getInstance().judgeStrIsNull(groupDetailsClazz.ret.id)) {
                            return;
                        }
                        if (!CommonUtil.getInstance().judgeStrIsNull(groupDetailsClazz.ret.money)) {
                            PayView payview = new PayView(HomeWebViewActivity.this);
                            payview.setOrderType("44");
                            payview.setBuyInfo(!CommonUtil.getInstance().judgeStrIsNull(groupDetailsClazz.ret.title) ? groupDetailsClazz.ret.title : "购买系列课程");
                            payview.showpay(groupDetailsClazz.ret.activity_ended == 1 ? groupDetailsClazz.ret.orig : groupDetailsClazz.ret.money, new PayHandler(), groupDetailsClazz.ret.id);
                        }
                    }
                });
            } else {
                isRefrsh = true;
            }
        }

        /*
        * 报备
        * */
        @JavascriptInterface
        public void AMEDYLFilingFromBannerFromJs(String userId) {
            // The userId argument is ignored; the stored mobile and user id are sent. Status 3
            // shows a toast. Status 1 or 4 clears BaseApplication's temp list and opens
            // KeepRecord1Activity with both verify values. Any other status, or a logged-out user,
            // does nothing.
            LogHelper.i("AMEDYLFilingFromBannerFromJs");
            try {
                if (UIUtils.isLogin(mContext)) {
                    LoadHttpTask.getInstance().getYLUserStatus(DataUitl.user_mobile, DataUitl.userId, new ylDoctorStatusInterface() {
                        @Override
                        public void DoctorStatus(YLDoctorStatusClazz ylDoctorStatusClazz) {
                            try {
                                int multiSitedVerify = ylDoctorStatusClazz.data.multiSitedVerify;
                                int identityVerify = ylDoctorStatusClazz.data.identityVerify;

                                if (multiSitedVerify == 3) {//审核中
                                    ToastUtil.showTextToast("你提交的资料正在审核中，请耐心等待");
                                } else if (multiSitedVerify == 1 || multiSitedVerify == 4) {
                                    BaseApplication.clsearTemList();
                                    Intent ylIntent = new Intent(mContext, KeepRecord1Activity.class);
                                    ylIntent.putExtra("identityVerify", identityVerify);
                                    ylIntent.putExtra("multiSitedVerify", multiSitedVerify);
                                    startsActivity(ylIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*
        * 打开普通处方页
        * */
        @JavascriptInterface
        public void AMEDFromYLRecordsJs(int status) {
            // The status argument is ignored; the recipe screen always opens with isNeedShowFast
            // set to 2.
            try{
                Intent intent = new Intent(mContext, OrdinaryRecipeActivity.class);
                intent.putExtra("isNeedShowFast", 2);
                startsActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        /*
        打开课程答题列表，返回时刷新页面
         */
        @JavascriptInterface
        public void AMEDAnswerListFromJs(String courseId) {
            try{
                // Set before the answer list opens, so the page reloads on return. A null courseId
                // is sent as the string "null".
                isRefrsh = true;
                LogHelper.i("AMEDAnswerListFromJs->courseid" + courseId);
                Intent answerIntent = new Intent(mContext, LessonAnswerActivity.class);
                answerIntent.putExtra("courseid", "" + courseId);
                startsActivity(answerIntent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
