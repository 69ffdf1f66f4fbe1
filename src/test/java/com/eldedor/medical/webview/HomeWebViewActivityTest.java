/*
 * Exercises three web-page activities under Robolectric. HomeWebViewActivity adds the login state
 * to its url, exposes a script bridge named AndroidWebView, routes links and opens a share page;
 * ShowNormalWebViewActivity loads its url unchanged; ProvisionActivity picks an agreement page by
 * an int extra. Each test starts logged out and builds the activity with setup(). It then drives
 * the activity through the bridge, the WebViewClient or a click, and reads the outcome from the
 * shadow WebView's last loaded url and the application's queue of started activities.
 */
package com.eldedor.medical.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.ProvisionActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.lesson.lessondetails.lessonanswer.LessonAnswerActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages — the app's page with its JS bridge, the plain page, the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebViewActivityTest {
    /**
     * Links on this page's host stay inside the WebView, while links to any other host go to the
     * browser.
     */
    private static final String PAGE = "https://apis.medical-service.example/h5/special-1.html";

    @Before
    public void loggedOut() {
        // Clears both places the login is kept, the stored user row and the static id, so every
        // test begins with isLogin=0 and userid=0.
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
    }

    /** What the page's script calls on the object the app gave it. */
    private static void js(WebView web, String method, Object... args) throws Exception {
        // Fetches the object registered under AndroidWebView and invokes every declared method
        // with the given name by reflection, as the page script would. setAccessible lets it reach
        // non-public methods, and the args must fit the parameter list or invoke throws. A name
        // that matches nothing does nothing, so the test only fails later on its asserts.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.app_title_tv_text)).getText().toString();
    }

    private static Intent next() {
        // Started activities queue up on the application, and each call pops the oldest one,
        // giving null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theAppPageKnowsTheUserAndOpensWhatItsScriptAsks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWebViewActivity.class)
                .putExtra("webName", "糖尿病专题").putExtra("webUrl", PAGE);
        ActivityController<HomeWebViewActivity> controller = Robolectric.buildActivity(HomeWebViewActivity.class, intent).setup();
        HomeWebViewActivity page = controller.get();
        WebView web = page.findViewById(R.id.activity_homeWebView);
        // Logged out, the page is loaded with isLogin=0&userid=0 appended as the url's query.
        assertEquals(PAGE + "?isLogin=0&userid=0", shadowOf(web).getLastLoadedUrl());
        assertEquals("糖尿病专题", title(page));

        // The argument is a kind and an id joined by &, so "course&601" opens lesson details with
        // videoId 601.
        js(web, "showInfoFromJs", "course&601");
        Intent course = next();
        assertEquals(LessonDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("601", course.getStringExtra("videoId"));
        js(web, "AMEDAnswerListFromJs", "601");
        Intent quiz = next();
        assertEquals(LessonAnswerActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("601", quiz.getStringExtra("courseid"));

        // An empty argument is enough for the login bridge call to start LoginActivity.
        js(web, "loginFromJs", "");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        Backend.login("7");
        controller.pause().resume();  // back from logging in, the page reloads for the user
        assertEquals(PAGE + "?isLogin=1&userid=7", shadowOf(web).getLastLoadedUrl());

        // The right title-bar button shares the current page: the shared url is the logged-in url
        // with type=outapp appended, and the title is the page name.
        page.findViewById(R.id.app_title_linear_right).performClick();
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(PAGE + "?isLogin=1&userid=7&type=outapp", share.getStringExtra("targetUrl"));
        assertEquals("糖尿病专题", share.getStringExtra("title"));
    }

    @Test
    public void aPhoneLinkDialsAndAVolumeKeyLeavesThePageOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWebViewActivity.class)
                .putExtra("webName", "糖尿病专题").putExtra("webUrl", PAGE);
        HomeWebViewActivity page = Robolectric.buildActivity(HomeWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.activity_homeWebView);
        // Returning true keeps the WebView from loading the tel: link; the page instead starts
        // ACTION_VIEW with the same uri, which dials.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01055550100"));
        Intent dial = next();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:01055550100", dial.getDataString());

        // Keys other than back must not close the page, and the volume key serves as one such key.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnThePagesSiteStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWebViewActivity.class)
                .putExtra("webName", "糖尿病专题").putExtra("webUrl", PAGE);
        HomeWebViewActivity page = Robolectric.buildActivity(HomeWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.activity_homeWebView);
        // For another host the client returns true and hands the url to the browser, so the
        // WebView still shows the url of its first load.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.example.org/diabetes.html"));
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://news.example.org/diabetes.html", browser.getDataString());
        assertEquals(PAGE + "?isLogin=0&userid=0", shadowOf(web).getLastLoadedUrl());

        String own = "https://apis.medical-service.example/h5/special-2.html";
        // For the page's own host it also returns true but loads the link itself, so the last
        // loaded url changes and no activity is started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        assertNull(next());
    }

    @Test
    public void thePlainPageShowsItsUrlAndClosesWhenThePrizeIsTaken() throws Exception {
        // The plain page loads this url as given, fragment included, with no login query added.
        String prize = "http://api.lesson-host.example/h5/react/index.html#/takePrize/601/7/1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowNormalWebViewActivity.class)
                .putExtra("webName", "领取奖励").putExtra("webUrl", prize);
        ShowNormalWebViewActivity page = Robolectric.buildActivity(ShowNormalWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.activity_homeWebView);
        assertEquals(prize, shadowOf(web).getLastLoadedUrl());
        assertEquals("领取奖励", title(page));
        // This bridge method takes no arguments and both shows the toast and finishes the page.
        js(web, "AMEDGitfPassAnswerFromJs");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theAgreementPagesLoadByType() {
        // Type 2 selects the privacy policy page, and its title and url are both checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProvisionActivity.class).putExtra("type", 2);
        ProvisionActivity page = Robolectric.buildActivity(ProvisionActivity.class, intent).setup().get();
        assertEquals("康桥网隐私政策", title(page));
        assertEquals("http://api.medical-portal.example/h5/user/privacy.html",
                shadowOf((WebView) page.findViewById(R.id.activity_provision_webView)).getLastLoadedUrl());
        // Without a type extra the page falls back to the terms of service.
        page = Robolectric.buildActivity(ProvisionActivity.class).setup().get();
        assertEquals("康桥网服务条款", title(page));
    }
}
