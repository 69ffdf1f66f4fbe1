/*
 * Shows a web page in a WebView whose title bar and status bar are tinted with a color the caller
 * supplies. setContentView reads the url and color intent extras and colors the system bars.
 * initView then calls initdata, which tints the back bar, appends the user id to the url as an id
 * query parameter and loads the page with JavaScript enabled. onKeyDown makes the back key step
 * through the page history before leaving the screen.
 */
package com.eldedor.medical.home;

import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;

import org.xutils.view.annotation.ViewInject;

public class ShowHuodongActivity extends BaseActivity{

    private String url;
    @ViewInject(R.id.webview)
    private WebView webView;
    private String color;
    @ViewInject(R.id.app_title_linear_back)
    private LinearLayout linearLayout;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_show_huodong);
        // Both extras are read here and used again by initdata; color must be a string
        // Color.parseColor accepts, such as #RRGGBB, or parsing throws.
        url=getIntent().getStringExtra("url");
        color=getIntent().getStringExtra("color");

        // From Lollipop on, the status bar is painted with the page color, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Older versions have no status bar color call, so the
        // window goes fullscreen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        } else {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("康友网红包");

    }

    @Override
    public void initView() {
        super.initView();
        initdata();
    }

    @Override
    public void initListeners() {
        super.initListeners();

    }

    private void initdata() {
        LogHelper.i("4455:::"+Color.parseColor("#ff0000"));
        linearLayout.setBackgroundColor(Color.parseColor(color));
        // Example: a url of /event and a user id of 42 give /event?id=42; a null user id is joined
        // as the text null.
        String urlToday=url+"?id="+DataUitl.userId;
        LogHelper.i("5554::"+urlToday);

        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //设置WebView属性，能够执行Javascript脚本
        webSettings.setPluginState(WebSettings.PluginState.ON);//设置是否支持插件
        // Wide viewport together with overview mode lays the page out at its own width, then zooms
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(urlToday);//加载需要显示的网页
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; the activity gets the key only when there is no
        // earlier page to return to.
        if ((keyCode==KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
