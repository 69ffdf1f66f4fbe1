/*
 * Walks through registration against the account/register fixtures, starting from the login
 * screen's title button, then the first form, the second form and the department chooser. It
 * checks the parameters each request carries. Every screen is built from the intent the previous
 * one started, read through the application's shadow by next, because Robolectric records started
 * activities instead of launching them. The other tests check that the served captcha image is
 * decoded, that form validation blocks requests, and that the agreement link opens its page.
 */
package com.eldedor.medical.me.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.ProvisionActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.me.ChooseKSActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.myfollow.setmyfollow.ChoiceFollowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering in two steps, with the agreement page and the department chooser. */
@RunWith(RobolectricTestRunner.class)
public class Register1ActivityTest {

    /**
     * Runs before each test, so every screen in every test sees the same canned responses.
     */
    @Before
    public void serve() throws Exception {
        Backend.serve("account/register");
    }

    /**
     * Consumes the oldest recorded start from the application and fails unless it targets the
     * expected class; because it is consumed, the next call sees the start after it.
     */
    private static Intent next(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Setting text on the EditText fires its text watchers as typing would; that is how entering
     * the phone number below triggers the captcha request.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registeringTakesTwoStepsThenOpensTheFollowChoice() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.app_title_right_tv_text).performClick();
        Register1Activity step1 = Robolectric.buildActivity(Register1Activity.class, next(Register1Activity.class)).setup().get();
        type(step1, R.id.activity_register_editText_mobile, "13800000001");
        // Typing an 11-digit number alone fetches the picture captcha for that phone, with no
        // click needed.
        assertEquals("13800000001", Backend.request("/index/index/get_captcha").param("phoneNum"));
        type(step1, R.id.activity_register_editText_picValidateCode, "ab12");
        // The code request joins the phone number, type 1 and the picture captcha the user typed.
        step1.findViewById(R.id.activity_register_button_validateCode).performClick();
        BackendServer.Request sms = Backend.request("/v1/sms/send-code");
        assertEquals("13800000001 1 ab12", sms.param("mobile") + " " + sms.param("type") + " " + sms.param("captchaCode"));
        Backend.await(() -> "验证码已发到您手机".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the code button is disabled, so a second tap does nothing.
        assertFalse(step1.findViewById(R.id.activity_register_button_validateCode).isEnabled());

        type(step1, R.id.activity_register_editText_validateCode, "1234");
        type(step1, R.id.activity_register_editText_userName, "张三");
        type(step1, R.id.activity_register_editText_loginPwd, "abc123");
        step1.findViewById(R.id.activity_register_button_registerComplete).performClick();
        BackendServer.Request sent = Backend.request("/v1/user/register-step1");
        assertEquals("13800000001 1234 张三 abc123", sent.param("phone") + " " + sent.param("authCode") + " "
                + sent.param("username") + " " + sent.param("password"));
        // The next screen starts only after the step-one response, so the test waits for a
        // recorded start; peek leaves it in place for next to consume and check.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent second = next(Register2Activity.class);
        // uid 1002 comes from the step-one response and is passed to step two, which sends it back
        // in its own request.
        assertEquals("1002", second.getStringExtra("uid"));

        Register2Activity step2 = Robolectric.buildActivity(Register2Activity.class, second).setup().get();
        step2.findViewById(R.id.activity_register_button_register2Step).performClick();
        // Submitting step two with nothing filled in shows this toast, and the check runs before
        // the department is chosen.
        assertEquals("所有信息都必填", ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.activity_register2_textView_departments).performClick();
        // The department field starts the chooser for a result. The test builds the chooser, taps
        // the second level-two entry, and passes its result code and intent back to step two by
        // hand.
        ShadowActivity.IntentForResult ks = shadowOf(step2).getNextStartedActivityForResult();
        ChooseKSActivity chooser = Robolectric.buildActivity(ChooseKSActivity.class, ks.intent).setup().get();
        RecyclerView level2 = chooser.findViewById(R.id.activity_chooseKS_RecyclerViewLeve2);
        Backend.await(() -> level2.getChildCount() == 2);
        level2.getChildAt(1).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(step2).receiveResult(ks.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("神经内科", ((TextView) step2.findViewById(R.id.activity_register2_textView_departments)).getText().toString());
        type(step2, R.id.activity_register2_editText_hospital, "市第一医院");
        type(step2, R.id.activity_register2_textView_Title, "主治医师");
        step2.findViewById(R.id.activity_register_button_register2Step).performClick();
        BackendServer.Request done = Backend.request("/v1/user/register-step2");
        // The department is sent as id 6 while the field shows its name; the hospital is sent as
        // typed.
        assertEquals("1002 市第一医院 6", done.param("uid") + " " + done.param("hospitalName") + " " + done.param("department"));
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(ChoiceFollowActivity.class);
    }

    @Test
    public void theCaptchaPictureTheBackendSentIsShown() throws Exception {
        // No intent is needed here, since the captcha fetch depends only on the typed phone
        // number.
        Register1Activity step1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        type(step1, R.id.activity_register_editText_mobile, "13800000001");
        ImageView pic = step1.findViewById(R.id.activity_register_imageView_picValidateCode);
        Backend.await(() -> pic.getDrawable() != null);
        // A width of 60 shows that the served image was decoded into a bitmap, not merely that
        // some drawable was set.
        assertEquals(60, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        Register1Activity step1 = Robolectric.buildActivity(Register1Activity.class).setup().get();
        // A 7-digit number fails the length check as soon as the code button is tapped.
        type(step1, R.id.activity_register_editText_mobile, "1380000");
        step1.findViewById(R.id.activity_register_button_validateCode).performClick();
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());

        type(step1, R.id.activity_register_editText_mobile, "13800000001");
        step1.findViewById(R.id.activity_register_button_registerComplete).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.activity_register_editText_validateCode, "1234");
        // A name containing a space is rejected, and after that a 5-character password fails the
        // range check.
        type(step1, R.id.activity_register_editText_userName, "张 三");
        type(step1, R.id.activity_register_editText_loginPwd, "abc123");
        step1.findViewById(R.id.activity_register_button_registerComplete).performClick();
        assertEquals("您输入的姓名不合法", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.activity_register_editText_userName, "张三");
        type(step1, R.id.activity_register_editText_loginPwd, "12345");
        step1.findViewById(R.id.activity_register_button_registerComplete).performClick();
        assertEquals("请输入6-20个字符的密码", ShadowToast.getTextOfLatestToast());
        // Neither endpoint was called, so each validation failure stopped before the network.
        assertNull(Backend.last("/v1/sms/send-code"));
        assertNull(Backend.last("/v1/user/register-step1"));

        // The agreement text starts ProvisionActivity, whose WebView loads a URL ending in the
        // agreement page path.
        step1.findViewById(R.id.activity_register_textView_tip2).performClick();
        ProvisionActivity terms = Robolectric.buildActivity(ProvisionActivity.class, next(ProvisionActivity.class)).setup().get();
        WebView page = terms.findViewById(R.id.activity_provision_webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/user/agreement.html"));
    }
}
