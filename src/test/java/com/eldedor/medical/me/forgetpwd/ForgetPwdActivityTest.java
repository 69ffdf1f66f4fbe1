/*
 * Walks the forgotten-password flow from the login screen's link to the reset screen, building
 * each next screen from the intent the previous one started. A code is sent only once the phone
 * and picture code are filled in. The backend checks the sms code before the reset screen opens.
 * The reset screen refuses mismatched passwords, then sends phone, code and new password together.
 * type writes straight into a field, so no key events are involved.
 */
package com.eldedor.medical.me.forgetpwd;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.resetpwd.ResetPwdActivity;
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

/** A forgotten password — phone and codes checked, then a new password set. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theCheckedCodeLetsANewPasswordBeSet() throws Exception {
        Backend.serve("account/forgot");
        // The stored user is deleted and Backend.login("1001") runs next, so the closing isLogin
        // check is measured against a session set up here.
        DBManager.getInstance().deleteUserInfo();
        Backend.login("1001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.activity_login_textView_forgetPwd).performClick();
        ForgetPwdActivity forgot = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Pressing next with every field empty must stop at the phone check with its toast.
        forgot.findViewById(R.id.activity_forgetpwd_button_nextStep).performClick();
        assertEquals(forgot.getString(R.string.activity_login_tip_please_input_phone), ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.activity_forgetpwd_editText_phoneNum, "13800000000");
        type(forgot, R.id.activity_register_editText_picValidateCode, "ab12");
        // The send-code request carries type 3 for this flow. Afterwards the resend button turns
        // disabled, and the test awaits that before typing the code.
        forgot.findViewById(R.id.activity_forgetpwd_button_againValidateCode).performClick();
        assertEquals("3", Backend.request("/v1/sms/send-code").param("type"));
        Backend.await(() -> !forgot.findViewById(R.id.activity_forgetpwd_button_againValidateCode).isEnabled());
        type(forgot, R.id.activity_forgetpwd_editText_validateCode, "5678");
        // The typed code goes to forgot-check-code, and only after that reply does the screen
        // start the reset screen with the phone number as an extra.
        forgot.findViewById(R.id.activity_forgetpwd_button_nextStep).performClick();
        assertEquals("5678", Backend.request("/v1/user/forgot-check-code").param("authCode"));
        Backend.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        Intent reset = shadowOf(forgot).getNextStartedActivity();
        assertEquals("13800000000", reset.getStringExtra("phoneNum"));

        ResetPwdActivity newPwd = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        type(newPwd, R.id.activity_resetpwd_editText_pwd, "abc123");
        // abc123 and abc124 differ in one character, so the mismatch toast shows and nothing
        // reaches forgot-change-pwd.
        type(newPwd, R.id.activity_resetpwd_editText_repassPwd, "abc124");
        newPwd.findViewById(R.id.activity_resetpwd_button_confirm).performClick();
        assertEquals(newPwd.getString(R.string.activity_resetpwd_tip4), ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("/v1/user/forgot-change-pwd"));
        type(newPwd, R.id.activity_resetpwd_editText_pwd, "abc123");
        type(newPwd, R.id.activity_resetpwd_editText_repassPwd, "abc123");
        newPwd.findViewById(R.id.activity_resetpwd_button_confirm).performClick();
        // The request joins the phone and the code from the previous screen with the new password.
        // The three are compared as one space-joined string.
        BackendServer.Request sent = Backend.request("/v1/user/forgot-change-pwd");
        assertEquals("13800000000 5678 abc123", sent.param("mobile") + " " + sent.param("authCode") + " " + sent.param("password"));
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CommonUtil.getInstance().isLogin());
    }
}
