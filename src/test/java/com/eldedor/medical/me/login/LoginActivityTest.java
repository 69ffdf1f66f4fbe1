/*
 * Covers logging in with phone and password, and the login gate on the Me tab. Each test starts
 * with the stored user deleted. typed builds a fresh login screen, fills both fields and presses
 * confirm. The tests check the empty-phone toast, the fields sent to /v1/user/login and the user
 * saved from a successful reply. They also check that a refused reply leaves nobody logged in and
 * the screen still open.
 */
package com.eldedor.medical.me.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.utils.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with phone and password; the Me tab's login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void loggedOut() {
        DBManager.getInstance().deleteUserInfo();
    }

    private static LoginActivity typed(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_editText_pleaseInputPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_editText_PleaseInputPwd)).setText(pwd);
        login.findViewById(R.id.activity_login_confirm).performClick();
        return login;
    }

    @Test
    public void meTabEntriesAskForLoginWhenLoggedOut() throws Exception {
        Backend.serve("account/login");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_linear_me).performClick();
        // Idling the main looper lets the Me fragment finish attaching before its study card view
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.linear_me_myStudyCard).performClick();
        assertEquals(main.getString(R.string.app_tip_no_login), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggingInSavesTheUser() throws Exception {
        Backend.serve("account/login");
        LoginActivity empty = typed("", "123456");
        // With an empty phone the legacy block stays hidden, and only the phone prompt toast
        // appears.
        assertFalse(empty.findViewById(R.id.activity_login_linear_legacy).isShown());
        assertEquals(empty.getString(R.string.activity_login_tip_please_input_phone), ShadowToast.getTextOfLatestToast());

        LoginActivity login = typed("13800000000", "123456");
        assertEquals("13800000000", Backend.request("/v1/user/login").param("username"));
        assertEquals("123456", Backend.last("/v1/user/login").param("password"));
        Backend.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved user's id and name come from the login reply, while the mobile matches the
        // phone typed. The login screen finishes once the user is saved.
        DBUserInfoClazz user = DBManager.getInstance().queryUserInfo();
        assertEquals("1001", user.getUserId());
        assertEquals("陈医生", user.getName());
        assertEquals("13800000000", user.getMobile());
        assertTrue(CommonUtil.getInstance().isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedLoginLeavesNoUser() throws Exception {
        Backend.serve("account/login-refused");
        // A session for user 7 is set up first, so a false isLogin after the refusal shows the
        // refused reply leaves no user. The login screen stays open.
        Backend.login("7");
        LoginActivity login = typed("13800000000", "bad123");
        Backend.await(() -> "登录失败,用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CommonUtil.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
