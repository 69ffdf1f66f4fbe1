/*
 * Drives ShareActivity under Robolectric against a local backend that records requests. Each test
 * makes an app package look installed or not, opens the activity with a target url, title and
 * content plus its own extras, and clicks one share button. It then checks the recorded request,
 * the latest toast and what the activity did next.
 */
package com.eldedor.medical.share;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Share to WeChat / QQ through the Umeng stand-in; a shared live earns points. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @After
    public void logout() {
        // The user id is a static field that survives between tests, so it is blanked here to keep
        // the next test class from starting logged in.
        DataUitl.userId = "";
    }

    @Before
    public void serve() throws Exception {
        Backend.serve("college/share");
        DataUitl.userId = "7";
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Robolectric's package manager knows no apps until told, and a PackageInfo with only the
        // package name is enough for the activity to see that app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ShareActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("targetUrl", "http://s.example/live").putExtra("title", "房颤管理").putExtra("content", "直播");
        // Extras come in name/value pairs, so ("detailid", "12") adds detailid=12; an odd count
        // throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void sharingALiveToMomentsEarnsPoints() throws Exception {
        install("com.tencent.mm");
        ShareActivity share = open("isShare", "live", "detailid", "12");
        share.findViewById(R.id.activity_invitefriends_linear_shareWeChat).performClick();
        BackendServer.Request sent = Backend.request("/v1/score/share-score");
        assertEquals("live", sent.param("type"));
        assertEquals("12", sent.param("detailid"));
        assertEquals("7", sent.param("uid"));
        // The toast follows the backend's answer rather than the click itself, so it is awaited
        // instead of read at once.
        await(() -> "分享直播 +5积分".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(share.isFinishing());
        Intent handed = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, handed.getAction());
        assertEquals("com.tencent.mm", handed.getPackage());
        // The text handed to WeChat is the title, the content and the url on separate lines, with
        // the url ending in a bare question mark.
        assertEquals("房颤管理\n直播\nhttp://s.example/live?", handed.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCourseShareToQQIsCounted() throws Exception {
        install("com.tencent.mobileqq");
        // Type three with typeParameter 31 is reported to the course-share endpoint with id 31,
        // not to the score endpoint.
        ShareActivity share = open("type", "three", "typeParameter", "31");
        share.findViewById(R.id.activity_invitefriends_linear_shareQQFriends).performClick();
        assertEquals("31", Backend.request("/v1/lesson/course-share").param("id"));
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutWeChatNothingIsShared() throws Exception {
        ShareActivity share = open("isShare", "live", "detailid", "12");
        share.findViewById(R.id.activity_invitefriends_linear_shareWeFriends).performClick();
        assertEquals("请安装微信后再使用该功能", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        // Without WeChat installed there is only the toast: the activity stays open and the
        // backend record stays empty.
        assertTrue(BackendServer.requests().isEmpty());
    }
}
