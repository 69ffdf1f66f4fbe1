/*
 * Checks the settings screen both logged in and logged out. Logged in, the about entry shows the
 * app version, and confirming logout clears the login and closes the screen. Logged out, logout
 * shows only the not-logged-in toast, and the profile entry opens the login screen. Each test
 * first deletes the stored user, so a login left by an earlier test does not carry over.
 */
package com.eldedor.medical.me.set;

import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.set.about.AboutActivity;
import com.eldedor.medical.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings — about, and logging out (only when logged in). */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void aboutShowsTheVersionAndLogoutForgetsTheUser() throws Exception {
        // Clearing first, then logging in as 1001, gives exactly one known user before the screen
        // is built.
        DBManager.getInstance().deleteUserInfo();
        Backend.login("1001");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.activity_set_relative_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The exact label is compared, prefix and space included, so any change to the version
        // name or its format fails here.
        assertEquals("V 2.9.82", ((TextView) about.findViewById(R.id.activity_about_version_code)).getText().toString());

        settings.findViewById(R.id.activity_set_relative_logout).performClick();
        // Logout goes through the confirm dialog's ok button, and the test waits for the success
        // toast before checking that the login is gone and the screen is finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_textView_ok).performClick();
        Backend.await(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CommonUtil.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggedOutTheEntriesAskForLogin() {
        DBManager.getInstance().deleteUserInfo();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.activity_set_relative_logout).performClick();
        // With no user, logout shows only the no-login string and the screen stays open.
        assertEquals(settings.getString(R.string.app_tip_no_login), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        settings.findViewById(R.id.activity_set_relative_myInformation).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
