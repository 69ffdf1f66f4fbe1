/*
 * Walks from the settings screen into the profile screen, which loads the user info for the
 * logged-in id and fills its fields. Submitting with the hospital empty shows a toast and sends
 * nothing. With the hospital filled in again and a new nickname, it posts the profile, and after
 * the success toast the stored database user carries the new name. The stored user is removed and
 * added again first, so the saved name can be checked at the end.
 */
package com.eldedor.medical.me.myinformation;

import android.os.Looper;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.me.set.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The user's profile, shown from the server and saved back. */
@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {

    private static String text(MyInformationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileIsShownAndTheChangesSaved() throws Exception {
        Backend.serve("account/profile");
        // Clearing before adding leaves this test's user as the stored one that queryUserInfo
        // returns at the end.
        DBManager.getInstance().deleteUserInfo();
        DBUserInfoClazz user = Backend.login("1001");
        user.setName("陈医生");
        DBManager.getInstance().addUserInfo(user);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.activity_set_relative_myInformation).performClick();
        // The profile screen is built from the intent the settings row started, so any extras it
        // carries reach the screen.
        MyInformationActivity screen = Robolectric.buildActivity(MyInformationActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("1001", Backend.request("/v1/mine/userinfo").param("uid"));
        Backend.await(() -> "陈医生".equals(text(screen, R.id.activity_myinformation_editText_nickName)));
        // The five shown fields are joined into one string, so a single mismatch reports all of
        // them together.
        assertEquals("13800000000 男 心内科 主治医师 市第一医院", text(screen, R.id.activity_myinformation_textView_phone_text) + " "
                + text(screen, R.id.activity_myinformation_textView_genderText) + " " + text(screen, R.id.activity_myinformation_editTExt_type_text)
                + " " + text(screen, R.id.activity_myinformation_textView_grade_text) + " " + text(screen, R.id.activity_myinformation_editText_hospitalText));

        ((TextView) screen.findViewById(R.id.activity_myinformation_editText_hospitalText)).setText("");
        screen.findViewById(R.id.activity_myinformation_textView_submitUserInfo).performClick();
        assertEquals("请填写医院", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("/v1/user/update"));
        // Runs the work posted to the main looper so the refused attempt has settled before the
        // second submit.
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) screen.findViewById(R.id.activity_myinformation_editText_hospitalText)).setText("市第一医院");
        ((TextView) screen.findViewById(R.id.activity_myinformation_editText_nickName)).setText("陈主任");
        screen.findViewById(R.id.activity_myinformation_textView_submitUserInfo).performClick();
        BackendServer.Request sent = Backend.request("/v1/user/update");
        // Gender, department and title are sent as the codes 1, 11 and 3 for the 男, 心内科 and 主治医师
        // shown; name and hospital are sent as typed.
        assertEquals("陈主任 1 市第一医院 11 3", sent.param("name") + " " + sent.param("sex") + " " + sent.param("hospitalName")
                + " " + sent.param("department") + " " + sent.param("title"));
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save also writes the new name into the local database.
        assertEquals("陈主任", DBManager.getInstance().queryUserInfo().getName());
    }
}
