/*
 * Tests the news article screen, which loads article 71's H5 page in a WebView and shares it. The
 * login state sets loginId in the page URL: 0 when logged out and 7 after Backend.login. The title
 * and share target follow the page: a received title replaces both the title bar text and the
 * share title, and a finished page naming another infoid changes the shared id.
 */
package com.eldedor.medical.information.informationdetails;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A news article opens as its H5 page for the reader, and shares under the page's title. */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailsActivityTest {

    /**
     * Opens article 71 with share title and content extras; each call builds a new screen, so a
     * login between calls changes the URL it loads.
     */
    private static InformationDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class)
                .putExtra("id", "71").putExtra("share_title", "新版高血压指南解读").putExtra("share_content", "指南要点");
        return Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheArticleAndSharesIt() {
        // With no stored user, the page loads with loginId=0.
        DBManager.getInstance().deleteUserInfo();
        WebView web = open().findViewById(R.id.activity_information_details_webView_data);
        assertEquals("http://api.medical-portal.example/h5/newsdetail/newsdetail.html?infoid=71&loginId=0", shadowOf(web).getLastLoadedUrl());

        Backend.login("7");
        InformationDetailsActivity page = open();
        web = page.findViewById(R.id.activity_information_details_webView_data);
        assertEquals("http://api.medical-portal.example/h5/newsdetail/newsdetail.html?infoid=71&loginId=7", shadowOf(web).getLastLoadedUrl());
        // Calling onReceivedTitle directly delivers a title as the page would; it shows in the
        // title bar and becomes the share title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "指南解读");  // as the loaded page tells its title
        assertEquals("指南解读", ((TextView) page.findViewById(R.id.app_title_tv_text)).getText().toString());

        page.findViewById(R.id.app_title_linear_right).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share link points at the share page for the same id, and the content comes from the
        // share_content extra.
        assertEquals("http://api.medical-portal.example/h5/newsdetail/newsdetailshare.html?id=71", share.getStringExtra("targetUrl"));
        assertEquals("指南解读", share.getStringExtra("title"));
        assertEquals("指南要点", share.getStringExtra("content"));
    }

    @Test
    public void aLinkedArticleWhoseIdComesLastSharesThatIdUnderTheGivenTitle() {
        DBManager.getInstance().deleteUserInfo();
        InformationDetailsActivity page = open();
        WebView web = page.findViewById(R.id.activity_information_details_webView_data);
        // The shared id follows this URL's infoid, 72, even though it comes after loginId in the
        // query.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://api.medical-portal.example/h5/newsdetail/newsdetail.html?loginId=0&infoid=72");
        page.findViewById(R.id.app_title_linear_right).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals("http://api.medical-portal.example/h5/newsdetail/newsdetailshare.html?id=72", share.getStringExtra("targetUrl"));
        // No title was received here, so the share keeps the share_title extra.
        assertEquals("新版高血压指南解读", share.getStringExtra("title"));
    }
}
