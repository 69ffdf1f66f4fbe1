/*
 * Intro screen for the filing flow. It fetches an explanatory image address from the server, wraps
 * it in a minimal HTML page for the WebView, and on next step opens KeepRecord1Activity. The two
 * verify status codes arrive in the intent and are forwarded unchanged, so KeepRecord1Activity
 * sees the same values.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.KeepRecordTransitionClazz;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 备案
 */

public class KeepRecordTransitionActivity extends BaseActivity {

    @ViewInject(R.id.tv_yl_keep_record_transition_nextStep) TextView tv_transition_nextStep;//下一步
    @ViewInject(R.id.webview_yl_keep_record_transition) WebView webView;//webView内容

    private int isNeedShowFast=1;

    /**
     * Read in initView with default 0 and only passed on to KeepRecord1Activity.
     */
    private int multiSitedVerify;
    private int identityVerify;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_keep_record_transition);
    }

    @Override
    public void initView() {
        super.initView();

        setBaseTitleInfo2("医联互联网医院备案");
        isNeedShowFast = getIntent().getIntExtra("isNeedShowFast",1);
        multiSitedVerify = getIntent().getIntExtra("multiSitedVerify",0);
        identityVerify = getIntent().getIntExtra("identityVerify",0);



    }

    /**
     * HTML prefix that ends mid-tag at src=; the success handler appends the quoted image address,
     * a width style and the closing tags. Zero margins and a block-level image let the picture
     * fill the view edge to edge.
     */
    String resultBefore = "<!DOCTYPE html>\n" +
            "<html lang=\"zh-cn\">\n" +
            "<head>\n" +
            "  <meta charset=\"UTF-8\">\n" +
            "  <meta name=\"viewport\" content=\"width=device-width,height=device-height,initial-scale=1,maximum-scale=1.0,user-scalable=no\">\n" +
            "  <title>Document</title>\n" +
            "  <style>\n" +
            "    *{margin:0;padding:0;}\n" +
            "    img{display: block;}\n" +
            "  </style>\n" +
            "</head>\n" +
            "<body>\n" +
            "  <img src=";

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_transition_nextStep);

        //获取备案说明图片
        Map<String, String> params = new HashMap<String, String>();
        // m and a select the server operation; the request is sent from initListeners, so the
        // image starts loading as soon as the screen is set up.
        params.put("m", "doctor");
        params.put("a", "multiPage");
        OkHttpHelper.getInstance().post("http://open.api.example/yilian/generalInface", params, new SpotsCallBack<KeepRecordTransitionClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, KeepRecordTransitionClazz result) {
                try {
                    // The image tag gets the quoted address followed by a style of width 100%, so
                    // the image scales to the WebView width. A null result or data throws here and
                    // is caught, leaving the view blank.
                    String result2 = resultBefore+"\""+result.data.result+"\""+"style=\"width:100%"+";\">\n" +
                            "</body>\n</html>\n";
                    // With a null base URL, relative addresses cannot resolve, so the image only
                    // shows if the server returns an absolute address.
                    webView.loadDataWithBaseURL(null, result2, "text/html",  "utf-8", null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_yl_keep_record_transition_nextStep://下一步（跳转备案首页）
                // This screen registers with BaseApplication's temporary activity list only when
                // the user moves on.
                BaseApplication.addTempActivity(this);
                Intent intent = new Intent(mContext,KeepRecord1Activity.class);
                intent.putExtra("multiSitedVerify",multiSitedVerify);
                intent.putExtra("identityVerify",identityVerify);
                startsActivity(intent);
                break;
        }
    }

}
