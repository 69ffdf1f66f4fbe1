/*
 * Tests the college list, a college's home page, the secretary message screen and the material
 * details screen against the college/yl replies. Each test starts logged out: @Before selects the
 * replies and clears both the stored user and the static id, and @After clears them again. Screens
 * are built through start(), which packs key and value string pairs into the intent. Login-gated
 * actions are tried first logged out and then after Backend.login.
 */
package com.eldedor.medical.home.ylcollege;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.home.ylcollege.home.YLCollegeHomeActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.mymoney.MoneyActivity;
import com.eldedor.medical.utils.DataUitl;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** YL College — college list, college home, join (login-gated), secretary, paid material. */
@RunWith(RobolectricTestRunner.class)
public class YLCollegeActivityTest {

    @After
    public void logout() {
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
    }

    @Before
    public void serve() throws Exception {
        Backend.serve("college/yl");
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
    }

    /**
     * Builds and resumes a screen, with extras given as alternating key and value strings; an odd
     * count throws ArrayIndexOutOfBoundsException on the last key. For example, ("id", "9",
     * "type", "1") puts id=9 and type=1.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void opensACollegeHomeAndJoinsItOnceLoggedIn() throws Exception {
        YLCollegeActivity list = start(YLCollegeActivity.class);
        RecyclerView colleges = list.findViewById(R.id.activity_ylcollege_recyclerView);
        await(() -> colleges.getAdapter().getItemCount() == 2);
        // The recycler has no size until it is laid out; laying it out at 480x800 creates the row
        // views that getChildAt reads.
        colleges.layout(0, 0, 480, 800);
        colleges.getChildAt(0).performClick();
        // The first college passes its id 5 to the home screen.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(YLCollegeHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));

        // Building the home screen from the captured intent makes its requests carry id 5.
        YLCollegeHomeActivity home = Robolectric.buildActivity(YLCollegeHomeActivity.class, next).setup().get();
        TextView overview = home.findViewById(R.id.activity_ylcollege_home_textView_overview);
        await(() -> "专注心血管".equals(overview.getText().toString()));
        assertEquals("5", BackendServer.requests().get(1).param("id"));
        RecyclerView courses = home.findViewById(R.id.activity_ylcollege_home_recyclerView_course);
        assertEquals(1, courses.getAdapter().getItemCount());

        // Logged out, joining opens login and sends no join request.
        home.findViewById(R.id.activity_ylcollege_home_textView_inviteAdd).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(Backend.last("/v1/institute/join"));

        Backend.login("7");
        // Logged in as 7, joining sends uid 7 and then toasts that the application was submitted.
        home.findViewById(R.id.activity_ylcollege_home_textView_inviteAdd).performClick();
        assertEquals("7", Backend.request("/v1/institute/join").param("uid"));
        await(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        // The all-courses link passes the same college id 5 on.
        home.findViewById(R.id.activity_ylcollege_home_textView_allCourse).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(YLCollegeAllCoureseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
    }

    @Test
    public void secretaryNeedsAMessage() throws Exception {
        Backend.login("7");
        YLCollegeSecretaryActivity secretary = start(YLCollegeSecretaryActivity.class, "id", "5");
        // An empty message only toasts; once text is filled in, it goes out as content.
        secretary.findViewById(R.id.activity_ylcollege_secretary_textView_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) secretary.findViewById(R.id.activity_ylcollege_secretary_editText_text)).setText("想加入");
        secretary.findViewById(R.id.activity_ylcollege_secretary_textView_submit).performClick();
        assertEquals("想加入", Backend.request("/v1/institute/secretary").param("content"));
        await(() -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidMaterialOffersTopUp() throws Exception {
        Backend.login("7");
        // Material 9 of type 1 is unpaid under the college/yl replies, so a dialog appears, and
        // its positive button leads to the top-up screen.
        Activity details = start(YLCollegeInformationDetailsActivity.class, "id", "9", "type", "1");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The material request names the reader as uid.
        assertEquals("7", Backend.last("/v1/institute/getppt").param("uid"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The top-up screen starts asynchronously, so the test peeks until an intent is queued and
        // then takes it.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(MoneyActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidMaterialDownloadsAndShowsItsPdf() throws Exception {
        // Selecting college/ylpaid after the @Before selection makes the same material come back
        // paid.
        Backend.serve("college/ylpaid");
        Backend.login("7");
        Activity details = start(YLCollegeInformationDetailsActivity.class, "id", "9", "type", "1");
        PDFView pdf = details.findViewById(R.id.activity_information_details_pdfView);
        // The PDF is fetched and loaded asynchronously; a page count of 1 and the label 1/1 show
        // that it was rendered.
        await(() -> pdf.getPageCount() == 1);
        assertNotNull(pdf.getDrawable());
        assertEquals("1/1", ((TextView) details.findViewById(R.id.activity_information_details_textView_page)).getText().toString());
    }
}
