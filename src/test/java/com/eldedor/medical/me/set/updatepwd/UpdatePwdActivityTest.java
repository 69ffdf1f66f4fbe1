/*
 * Opens the password screen from settings as user 1001, against the account/password fixtures. A
 * password that is too short is rejected without any request. A valid change is then sent, after
 * which the login is cleared and the login screen is started. The fill helper is one whole
 * submission each time it is called.
 */
package com.eldedor.medical.me.set.updatepwd;

import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.set.SetActivity;
import com.eldedor.medical.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Changing the password from the settings; the user then logs in again. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {

    /**
     * Overwrites all three fields before tapping submit, so a result never depends on text left
     * over from an earlier call.
     */
    private static void fill(UpdatePwdActivity screen, String old, String pwd, String again) {
        ((TextView) screen.findViewById(R.id.activity_updatePwd_editText_oldPwd)).setText(old);
        ((TextView) screen.findViewById(R.id.activity_updatePwd_editText_newPwd)).setText(pwd);
        ((TextView) screen.findViewById(R.id.activity_updatePwd_editText_repassNewPwd)).setText(again);
        screen.findViewById(R.id.activity_updatePwd_button_submit).performClick();
    }

    @Test
    public void aNewPasswordIsSentAndTheUserLogsInAgain() throws Exception {
        Backend.serve("account/password");
        DBManager.getInstance().deleteUserInfo();
        Backend.login("1001");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.activity_set_relative_updatePwd).performClick();
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        // A 5-character new password fails the length check, so no edit-password request is sent.
        fill(screen, "abc123", "12345", "12345");
        assertEquals("请输入6-11位的密码", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("/v1/mine/edit-password"));
        fill(screen, "abc123", "xyz789", "xyz789");
        BackendServer.Request sent = Backend.request("/v1/mine/edit-password");
        // The uid is the logged-in user's 1001, not a typed value, followed by the old and the new
        // password.
        assertEquals("1001 abc123 xyz789", sent.param("uid") + " " + sent.param("oldpassword") + " " + sent.param("password"));
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the stored login is cleared and this screen starts the login screen, so the
        // user must sign in again with the new password.
        assertFalse(CommonUtil.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
