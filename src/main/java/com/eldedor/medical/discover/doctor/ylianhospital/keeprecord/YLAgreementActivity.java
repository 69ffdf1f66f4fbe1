/*
 * Shows the multi-site practice delegation agreement in a WebView. initView first sets up zoom, no
 * caching, a custom user agent and large text. It then posts m=doctor, a=agreement to the general
 * endpoint. A non-empty HTML string in the reply's data.result is loaded directly as the page
 * content.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;
import com.eldedor.medical.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class YLAgreementActivity extends BaseActivity {
    @ViewInject(R.id.agreement_webView)
    WebView webView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylagreement);
        setBaseTitleInfo2("医师多点执业注册备案委托协议");
    }

    @Override
    public void initView() {
        super.initView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setUserAgentString(
                "Mozilla/5.0 (Linux; Android 4.2.1;) "
                        + "AppleWebKit/600.1.4 (KHTML, like Gecko) "
                        + "Mobile/12A365 Togo/1.0");
        // 启用或禁用插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 不使用缓存，仅从网络获取数据。
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);

        // Screens denser than DENSITY_HIGH get a default font size of 20.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (metrics.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            webView.getSettings().setDefaultFontSize(20);
        }

        // Text size is set to LARGEST on every screen, in addition to any font-size change above.
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);

        Map<String, String> map = new HashMap<>();
        map.put("m", "doctor");
        map.put("a", "agreement");
        OkHttpHelper.getInstance().post("https://open.medapp.example/yilian/generalInface", map, new SpotsCallBack<AgreementClazz>(mContext) {
            @Override
            public void onSuccess(Response response, AgreementClazz data) {
                // An empty or null result leaves the WebView blank.
                if(!CommonUtil.getInstance().judgeStrIsNull(data.data.result)){
                    // The HTML is loaded with a null base URL, so relative links in it have no
                    // base to resolve against.
                    webView.loadDataWithBaseURL(null,data.data.result,"text/html","utf-8",null);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();

    }


    /**
     * Agreement reply shape, with the HTML in data.result.
     */
    private class AgreementClazz extends BaseYLJson{
        public AgreementData data;
        private class AgreementData{
            public String result;
        }
    }
}
