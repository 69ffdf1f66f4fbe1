/*
 * Checks that a specialty-consultation tap whose access-token reply lands after the fragment is
 * removed neither shows the failure toast nor starts an activity. The backend fixture, user 7 and
 * a stored WeiYi token wt-1 are set up first. The fragment is then hosted, and the test waits for
 * it to load the certification status before tapping.
 */
package com.eldedor.medical.discover.consultation;

import androidx.fragment.app.FragmentActivity;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBWeiYiLogin;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The consultation entry page: specialty consultation after the WeiYi access token is fetched. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationFragmentTest {

    @Test
    public void aTokenArrivingAfterThePageWasLeftOpensNothing() throws Exception {
        Backend.serve("wallet/weiyi-consult");
        Backend.login("7");
        DBWeiYiLogin login = new DBWeiYiLogin();
        login.setUserId("7");
        login.setWeiYiId("1001");
        login.setWeiYitoken("wt-1");
        DBManager.getInstance().saveOrUpdateCurrentLoginedUserInfo(login);
        DataUitl.weiyiToken = "wt-1";
        // Cleared so the wait below only passes once the fragment has fetched the status itself.
        DataUitl.weiyiRZStatus = null;

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsultationFragment page = new ConsultationFragment(R.layout.activity_consultation);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Backend.await(() -> "2".equals(DataUitl.weiyiRZStatus));

        page.getView().findViewById(R.id.fragment_consultation_linear_zhuanke).performClick();
        // Removed right after the tap, before the token request can be answered, so the reply
        // meets a detached fragment.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        Backend.await(() -> "at-1".equals(DataUitl.weiyiAccessToken));
        assertEquals("wt-1", Backend.last("/index/huizhen/getaccesstoken").param("token"));
        assertNotEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
