/*
 * Exercises the points features against the college/points fixtures. From the Me tab of the main
 * screen, the sign-in label opens the shop WebView, and its JavaScript bridge starts the points
 * task screen, which leads on to invite friends and then sharing. A second test calls the shop's
 * WebViewClient directly to check which share URL the title button uses for the list and for a
 * goods page. The stored user is deleted before each test, and both it and the user id are cleared
 * afterwards, so login state stays inside each test.
 */
package com.eldedor.medical.me.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.home.cloudcollege.YunCollegeActivity;
import com.eldedor.medical.share.ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static com.eldedor.medical.Backend.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Points — sign-in label opens the points shop H5, earning tasks, invite friends. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @After
    public void logout() {
        // Runs even when a test fails, clearing both the stored user and the in-memory user id.
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
    }

    @Before
    public void serve() throws Exception {
        Backend.serve("college/points");
        DBManager.getInstance().deleteUserInfo();
    }

    private static MainActivity meTab() {
        // Starts main at position 4 and taps the Me tab, then drains the main looper so the Me
        // views exist before the caller looks them up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("currentPosition", 4)).setup().get();
        main.findViewById(R.id.activity_main_linear_me).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Consumes the next recorded start from the given activity and returns its class name.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInOpensTheShopAndItsTasks() throws Exception {
        Backend.login("7");
        MainActivity main = meTab();
        main.findViewById(R.id.fragment_me_textView_isSign).performClick();
        Intent shopIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("积分商城", shopIntent.getStringExtra("loadTitle"));

        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
        WebView web = shop.findViewById(R.id.activity_shop_webView);
        // The logged-in user id 7 is appended to the shop list URL as userid.
        assertEquals("http://api.appserver.example/h5/ylshop/shoplist-new.html?userid=7", shadowOf(web).getLastLoadedUrl());
        // The page reaches native code through the object registered as AndroidWebView. The test
        // calls its earning method by reflection, as the page would, and setAccessible allows the
        // call even if the object's class is not public.
        Object js = shadowOf(web).getJavascriptInterface("AndroidWebView");
        Method earn = js.getClass().getMethod("YLAPPFastEarnIntegralHaHa", String.class);
        earn.setAccessible(true);
        earn.invoke(js, "");

        Activity tasks = Robolectric.buildActivity(IntegralShopActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        TextView coin = tasks.findViewById(R.id.activity_integrall_shop_textView_coin);
        // The coin count 120 appears only once the score-list request for uid 7 has returned, so
        // the test waits for it.
        await(() -> "120".equals(coin.getText().toString()));
        assertEquals("7", Backend.last("/v1/score/getscore-list").param("uid"));
        // From the same response, task top2 shows its completed label and hides its action, and
        // the top5 label shows progress as 2 of 4.
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.activity_integrall_shop_textViewComplete_top2).getVisibility());
        assertEquals(View.GONE, tasks.findViewById(R.id.activity_integrall_shop_textViewCode_top2).getVisibility());
        assertEquals("购买课程 （2/4）", ((TextView) tasks.findViewById(R.id.activity_integrall_shop_textView_top5)).getText().toString());
        // top9 leads to the cloud college and top3 to invite friends; each start is consumed in
        // turn.
        tasks.findViewById(R.id.activity_integrall_shop_textViewCode_top9).performClick();
        assertEquals(YunCollegeActivity.class.getName(), started(tasks));
        tasks.findViewById(R.id.activity_integrall_shop_textViewCode_top3).performClick();

        Activity invite = Robolectric.buildActivity(InviteFriendsActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        // The invite code YQ8888 is loaded from the backend and then appears in the share URL as
        // the c parameter.
        await(() -> "YQ8888".equals(((TextView) invite.findViewById(R.id.activity_invite_friends_textView_code)).getText().toString()));
        invite.findViewById(R.id.app_title_linear_right).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://h5.example/invite?c=YQ8888", share.getStringExtra("targetUrl"));
    }

    @Test
    public void theShareButtonSharesTheListOrTheGoodsShown() {
        // The intent carries the title and URL directly, so this test needs no login and no served
        // fixtures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)
                .putExtra("loadTitle", "积分商城").putExtra("loadUrl", "http://api.appserver.example/h5/ylshop/shoplist-new.html");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        WebView web = shop.findViewById(R.id.activity_shop_webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View share = shop.findViewById(R.id.app_title_linear_right);
        // The list's share target is on a different host and page from the list that was loaded.
        String list = "http://api.medshop.example/h5/ylshop/shoplistshare.html";
        share.performClick();
        assertEquals(list, shadowOf(shop).getNextStartedActivity().getStringExtra("targetUrl"));

        // Calling shouldOverrideUrlLoading, as the WebView does when navigating, tells the
        // activity that a goods page is shown; the share then carries only goodsid 9, and userid
        // is dropped.
        client.shouldOverrideUrlLoading(web, "http://api.appserver.example/h5/ylshop/goods.html?userid=7&goodsid=9");
        share.performClick();
        Intent goods = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("http://api.medshop.example/h5/ylshop/goodsshare.html?goodsid=9", goods.getStringExtra("targetUrl"));

        // Going back to the list restores the list share URL, and the share button stays visible.
        client.shouldOverrideUrlLoading(web, "http://api.appserver.example/h5/ylshop/shoplist-new.html?userid=7");
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        assertEquals(list, shadowOf(shop).getNextStartedActivity().getStringExtra("targetUrl"));
    }
}
