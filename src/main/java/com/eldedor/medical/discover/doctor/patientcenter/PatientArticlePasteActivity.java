/*
 * Adds an article by title and link. Pressing done on the link field reveals the preview area and
 * loads the trimmed link into a WebView. When the page reports a non-empty title, it is written
 * into the title field. The right title button checks that title and link are non-empty, then
 * posts uid, type "1", title and url. It closes the screen only when the response code is 1.
 */
package com.eldedor.medical.discover.doctor.patientcenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class PatientArticlePasteActivity extends BaseActivity{
    //Views
    @ViewInject(R.id.activity_article_paste_editText_title)
    EditText editText_title;
    @ViewInject(R.id.activity_article_paste_editText_link)
    EditText editText_link;
    @ViewInject(R.id.activity_article_paste_linear_content)
    LinearLayout linear_content;
    @ViewInject(R.id.activity_article_paste_webViewInfo)
    WebView webViewInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_patient_article_paste);
        mPageName = "粘贴链接";
        setLeftTitleText("取消");
        setRightTitleText("提交");
        setTitleText("粘贴链接");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        // Every navigation is loaded in this same WebView and true is returned, so links followed
        // in the preview stay inside it.
        webViewInfo.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webViewInfo.setWebChromeClient(new MyChromeClient());
        webViewInfo.getSettings().setJavaScriptEnabled(true);
        webViewInfo.getSettings().setSupportMultipleWindows(false);
        webViewInfo.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewInfo.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0");
        webViewInfo.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewInfo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewInfo.getSettings().setUseWideViewPort(true);
        webViewInfo.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Only the title bar's right container, labelled as submit in setContentView, is handled here.
     * Other clicks reach only BaseActivity through super.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.app_title_linear_right:
                String title = editText_title.getText().toString().trim();
                String link = editText_link.getText().toString().trim();
                // Title is checked before link, so when both are empty only the title message
                // appears.
                if(CommonUtil.getInstance().judgeStrIsNull(title))
                {
                    ToastUtil.showTextToast("标题不能为空！");
                    return;
                }
                if(CommonUtil.getInstance().judgeStrIsNull(link))
                {
                    ToastUtil.showTextToast("链接不能为空！");
                    return;
                }
                Map<String,String> params = new HashMap<>();
                params.put("uid",DataUitl.userId);
                params.put("type","1");
                params.put("title",title);
                params.put("url",link);
                // Values are trimmed the same way as for the preview, so the submitted URL is
                // exactly what was previewed.
                OkHttpHelper.getInstance().post("https://apis.clinic-portal.example/v1/teach/my-articles-create", params, new SpotsCallBack<CommonClazz>(getApplicationContext()) {
                    @Override
                    public void onSuccess(Response response, CommonClazz commonClazz) {
                        if (commonClazz.code==1){
                            ToastUtil.showTextToast("添加成功！");
                            // Only success closes the form. Failures keep the typed title and link
                            // so the user can submit again.
                            onBackPressed();
                        }else{
                            ToastUtil.showTextToast("添加失败！");
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        ToastUtil.showTextToast("添加失败！");
                    }
                });
                break;
        }
    }
    @Override
    public void initListeners() {
        super.initListeners();
        editText_link.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default IME handling continue. The preview loads the
                // trimmed text, like submission.
                if(actionId==EditorInfo.IME_ACTION_DONE){
                    if(!CommonUtil.getInstance().judgeStrIsNull(editText_link.getText().toString().trim())) {
                        linear_content.setVisibility(View.VISIBLE);
                        webViewInfo.loadUrl(editText_link.getText().toString().trim());
                    }
                    else
                    {
                        ToastUtil.showTextToast("请输入内容");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Any non-empty page title replaces the title field, including titles from pages reached by
     * following links in the preview. Text typed before the preview loads can therefore be
     * overwritten.
     */
    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (!CommonUtil.getInstance().judgeStrIsNull(title))
                editText_title.setText(title);
        }
    }
}
