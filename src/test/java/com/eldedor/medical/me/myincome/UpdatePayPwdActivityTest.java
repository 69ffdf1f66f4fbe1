/*
 * Tests the change-password and forgotten-password screens with the wallet/income fixture and a
 * logged-in user whose mobile number is preset. A change is checked on the device for old and new
 * being different before both are posted. The fixture answers that post with a refusal, which is
 * shown as a toast while the screen stays open. The forgot screen shows the bound number, asks for
 * the picture code before sending an SMS code, and posts mobile, SMS code and new password, then
 * shows a toast and finishes.
 */
package com.eldedor.medical.me.myincome;

import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;

/** Changing the payment password, and setting a new one with the SMS code when it is forgotten. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePayPwdActivityTest {

    @Before
    public void login() throws Exception {
        Backend.serve("wallet/income");
        DataUitl.userId = "7";
        // The forgot screen reads this number for its label and for the mobile parameter.
        DataUitl.user_mobile = "13800000000";
    }

    @Test
    public void theNewPasswordMustDifferAndTheServersRefusalIsShown() throws Exception {
        UpdatePayPwdActivity a = Robolectric.buildActivity(UpdatePayPwdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.activity_update_pay_pwd_et_oldPwd)).setText("123456");
        ((EditText) a.findViewById(R.id.activity_update_pay_pwd_et_newPwd)).setText("123456");
        a.findViewById(R.id.activity_update_pay_pwd_tv_comlete).performClick();
        // Equal old and new passwords are caught before any request is made.
        assertEquals("新密码和旧密码不能一致", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_update_pay_pwd_et_newPwd)).setText("654321");
        a.findViewById(R.id.activity_update_pay_pwd_tv_comlete).performClick();
        BackendServer.Request sent = Backend.request("/v1/mine/upd-paypasswd");
        assertEquals("123456", sent.param("oldpasswd"));
        assertEquals("654321", sent.param("passwd"));
        // The server's refusal text is shown, and the screen stays open so the user can try again.
        Backend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        ForgetPayPwdActivity a = Robolectric.buildActivity(ForgetPayPwdActivity.class).setup().get();
        assertEquals("已绑定手机号：13800000000", ((TextView) a.findViewById(R.id.activity_forget_pay_pwd_tv_phone)).getText().toString());
        a.findViewById(R.id.activity_forget_pay_pwd_button_getServerCode).performClick();
        // Asking for the SMS code with no picture code only shows a toast.
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_forget_pay_pwd_et_picValidateCode)).setText("ab12");
        ((EditText) a.findViewById(R.id.activity_forget_pay_pwd_et_serverCode)).setText("5678");
        ((EditText) a.findViewById(R.id.activity_forget_pay_pwd_et_newPwd)).setText("246810");
        // Complete is tapped without the get-code button being tapped again; the typed SMS code is
        // sent as authCode just as it stands.
        a.findViewById(R.id.activity_forget_pay_pwd_tv_comlete).performClick();
        BackendServer.Request sent = Backend.request("/v1/mine/forget-paypasswd");
        assertEquals("13800000000", sent.param("mobile"));
        assertEquals("5678", sent.param("authCode"));
        assertEquals("246810", sent.param("password"));
        Backend.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
    }
}
