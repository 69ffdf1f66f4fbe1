/*
 * Shows a hospital's HTML description in a WebView. The HTML is read from the shared static
 * DataUitl.common_str, which HospitalDetailsActivity fills after a successful detail response and
 * clears on destroy. The page title comes from the "titleName" extra, and getStr widens every
 * image to fit the screen before the HTML is loaded.
 */
package com.eldedor.medical.discover.doctor.hospital;

import android.webkit.WebView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.view.annotation.ViewInject;

public class HospitalDescriptionActivity extends BaseActivity {

    private String titleName = "";

    @ViewInject(R.id.activity_hospital_details_webViewInfo)
    WebView webViewInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_description);
    }

    @Override
    public void initView() {
        super.initView();

        titleName = getIntent().getStringExtra("titleName");
        setBaseTitleInfo(titleName);

        // When the shared string is empty, nothing is loaded and the WebView stays blank.
        if(!CommonUtil.getInstance().judgeStrIsNull(DataUitl.common_str)) {
            /**
             * loadDataWithBaseURL(final String baseUrl, final String data,final String mimeType,final String encoding, final String failUrl)
             * baseUrl用于在webview里遇到相对路径的时候向这个baseUrl去请求，这里设成null。
             * data就是需要加载的html文本。
             * mimeType，就是text/html啦。
             * encoding 设成"utf-8"。
             * failUrl 当baseUrl无效的时候，应该重新加载的网址，这里也填null。
             */
            webViewInfo.loadDataWithBaseURL(null, getStr(DataUitl.common_str), "text/html", "utf-8", null);
        }
    }

    /**
     * Jsoup wraps a fragment in html, head and body tags, so the result is a full document. For
     * example, <img src="a.png"> comes back inside the body as <img src="a.png" width="100%"
     * height="auto">.
     */
    public String getStr(String data) {
        Document doc = Jsoup.parse(data);
        Elements images = doc.getElementsByTag("img");
        for(Element ele : images) {
            ele.attr("width", "100%").attr("height","auto");
        }
        return doc.toString();
    }
}
