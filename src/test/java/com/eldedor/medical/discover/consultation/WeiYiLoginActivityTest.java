/*
 * Exercises the WeiYi consultation login against canned backend fixtures. One test drives the
 * OAuth WebView's JavaScript bridge with an encrypted token and checks that it is exchanged for an
 * access token and saved for the user. The others call DiscoverTask.refreshtoken and
 * getaccesstoken directly on a user row seeded in the database and mirrored into DataUitl. They
 * cover a successful refresh, a refresh the backend refuses, and when the new access token becomes
 * visible.
 */
package com.eldedor.medical.discover.consultation;

import android.util.Base64;
import android.webkit.WebView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBWeiYiLogin;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Authorising the WeiYi consultation account — the OAuth page hands back its token, which is exchanged and kept. */
@RunWith(RobolectricTestRunner.class)
public class WeiYiLoginActivityTest {

    @Test
    public void thePagesTokenIsExchangedAndStored() throws Exception {
        Backend.serve("wallet/weiyi");
        DataUitl.userId = "7";
        WeiYiLoginActivity a = Robolectric.buildActivity(WeiYiLoginActivity.class).setup().get();
        WebView web = a.findViewById(R.id.activity_weiyi_login_webview);
        // The OAuth page is keyed by the MD5 of the user id rather than the raw id.
        assertEquals("https://yl-wys.guahao.com/parasite/yl/oauth?unionId=" + CommonUtil.md5StringFor("7"), shadowOf(web).getLastLoadedUrl());

        // what the WeiYi page passes to the app: its own prefix, then the AES-encrypted token and uid
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_DECRYPT_KEY".getBytes("UTF-8"), "AES"));
        String sealed = Base64.encodeToString(cipher.doFinal("{\"token\":\"wt-1\",\"uid\":\"1001\"}".getBytes("UTF-8")), Base64.NO_WRAP);
        // The bridge object is taken from the shadow and called reflectively, since the test only
        // knows its registered name and the method's signature.
        Object js = shadowOf(web).getJavascriptInterface("AndroidWebView");
        Method login = js.getClass().getMethod("medicalLoginFromJs", String.class);
        login.setAccessible(true);
        login.invoke(js, "yl=1&" + sealed);

        // The exchange must send wt-1, which shows the payload after the prefix was decrypted and
        // read.
        assertEquals("wt-1", Backend.request("/index/huizhen/getaccesstoken").param("token"));
        Backend.await(a::isFinishing);
        Backend.await(() -> "at-1".equals(DataUitl.weiyiAccessToken));
        // The uid from the payload and the refresh token from the exchange reply end up in user
        // 7's stored row.
        assertEquals("1001", DBManager.getInstance().getCurrentLoginedUserInfo("7").getWeiYiId());
        assertEquals("rt-1", DBManager.getInstance().getCurrentLoginedUserInfo("7").getRefreshToken());
        DBManager.getInstance().deleteDepartmentsOrTitle(3);
    }

    @Test
    public void aRefreshedTokenReplacesTheStoredOne() throws Exception {
        Backend.serve("wallet/weiyi");
        storedTokens();

        // A one-element array, because the lambda can only write through an effectively final
        // holder.
        boolean[] refreshed = {false};
        DiscoverTask.getInstance().refreshtoken("rt-1", isSuccess -> refreshed[0] = isSuccess);
        Backend.await(() -> refreshed[0]);
        assertEquals("rt-1", Backend.last("/index/huizhen/refreshtoken").param("refresh_token"));
        assertEquals("at-2", DataUitl.weiyiAccessToken);
        assertEquals("rt-2", DBManager.getInstance().getCurrentLoginedUserInfo("7").getRefreshToken());
    }

    @Test
    public void aRefreshAnsweredWithAnotherCodeFailsAndKeepsTheStoredToken() throws Exception {
        Backend.serve("wallet/weiyi-expired");
        storedTokens();

        // A boxed null tells "not answered yet" apart from a false result, so the wait also ends
        // on failure.
        Boolean[] refreshed = {null};
        DiscoverTask.getInstance().refreshtoken("rt-1", isSuccess -> refreshed[0] = isSuccess);
        Backend.await(() -> refreshed[0] != null);
        assertFalse(refreshed[0]);
        assertEquals("at-1", DataUitl.weiyiAccessToken);
        assertEquals("at-1", DBManager.getInstance().getCurrentLoginedUserInfo("7").getAccessToken());
        assertEquals("rt-1", DBManager.getInstance().getCurrentLoginedUserInfo("7").getRefreshToken());
    }

    /** User 7 logged in to the consultation service with access token at-1 and refresh token rt-1. */
    private static void storedTokens() {
        DataUitl.userId = "7";
        DBWeiYiLogin login = new DBWeiYiLogin();
        login.setUserId("7");
        login.setWeiYiId("1001");
        login.setAccessToken("at-1");
        login.setRefreshToken("rt-1");
        DBManager.getInstance().saveOrUpdateCurrentLoginedUserInfo(login);
        // Copies the stored row into the DataUitl statics, so weiyiAccessToken starts as at-1.
        CommonUtil.getInstance().loadWYInfoByDB("7");
    }

    @Test
    public void theNewAccessTokenIsLoadedWhenTheListenerRuns() throws Exception {
        Backend.serve("wallet/weiyi");
        DataUitl.userId = "7";
        DBWeiYiLogin login = new DBWeiYiLogin();
        login.setUserId("7");
        login.setWeiYiId("1001");
        login.setWeiYitoken("wt-1");
        DBManager.getInstance().saveOrUpdateCurrentLoginedUserInfo(login);
        CommonUtil.getInstance().loadWYInfoByDB("7");
        // The row has a WeiYi token but no access token, and that loads as an empty string.
        assertEquals("", DataUitl.weiyiAccessToken);

        String[] seen = {null};
        // The listener reads the static when it runs, so at-1 here means the token is stored
        // before the listener is invoked.
        DiscoverTask.getInstance().getaccesstoken(RuntimeEnvironment.getApplication(), "wt-1", isSuccess -> seen[0] = DataUitl.weiyiAccessToken);
        Backend.await(() -> seen[0] != null);
        assertEquals("at-1", seen[0]);
    }
}
