/*
 * Walks the CME offline class sign-up under Robolectric with the "college/offline" data set. The
 * first test enters the way the H5 class list does, through the WebView's "AndroidWebView" bridge,
 * then loads class 88, adds an attendee through AttendeeInfoActivity, matches ticket count to
 * attendee count, confirms the order and reaches the pay dialog, where payment answers as failed.
 * The second test checks that invoice fields typed before choosing no invoice are left out of the
 * order. The user id and attendee list are static, so they are reset after each test.
 */
package com.eldedor.medical.home.cme.offline;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.webview.HomeWebViewActivity;

import org.junit.After;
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

/** CME offline class — sign-up from the H5 page, attendees, order, pay (answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    /**
     * Resets the static user id and attendee list, which would otherwise carry attendees into the
     * next test.
     */
    @After
    public void logout() {
        DataUitl.userId = "";
        DataUitl.apply_list = null;
    }

    @Test
    public void signsUpAnAttendeeAndOrders() throws Exception {
        Backend.serve("college/offline");
        DataUitl.userId = "7";
        Intent page = new Intent(RuntimeEnvironment.getApplication(), HomeWebViewActivity.class)
                .putExtra("webUrl", "http://api.medstudy.example/h5/cme-class/classlist.html");
        HomeWebViewActivity web = Robolectric.buildActivity(HomeWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.activity_homeWebView);
        // Gets the object the page registered under "AndroidWebView" and calls CMEApplyFromJs
        // through reflection, with the argument the page's script would pass.
        Object js = shadowOf(webView).getJavascriptInterface("AndroidWebView");
        java.lang.reflect.Method bridge = js.getClass().getMethod("CMEApplyFromJs", String.class);
        bridge.setAccessible(true);
        // The argument "apply&88" starts ApplyActivity for class 88, whose details request is
        // checked once the title is shown.
        bridge.invoke(js, "apply&88");

        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        await(() -> "心电图面授班".equals(((TextView) apply.findViewById(R.id.activity_apply_textView_title)).getText().toString()));
        assertEquals("88", Backend.last("/v1/offline/class-details").param("id"));
        assertNotNull(((ImageView) apply.findViewById(R.id.activity_apply_imageView_add)).getDrawable());
        // With no attendee added yet, completing only shows the attendee prompt.
        apply.findViewById(R.id.activity_apply_textView_complete).performClick();
        assertEquals("请添加参会人", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.activity_apply_textView_addInfo).performClick();
        // The form is opened for a result; its intent is kept so that receiveResult can answer
        // that same request.
        Intent form = shadowOf(apply).getNextStartedActivityForResult().intent;
        AttendeeInfoActivity info = Robolectric.buildActivity(AttendeeInfoActivity.class, form).setup().get();
        int[] ids = {R.id.activity_attendee_info_editText_name, R.id.activity_attendee_info_editText_place,
                R.id.activity_attendee_info_editText_hospital, R.id.activity_attendee_info_editText_level,
                R.id.activity_attendee_info_editText_keshi, R.id.activity_attendee_info_editText_address,
                R.id.activity_attendee_info_editText_zhicheng, R.id.activity_attendee_info_editText_email,
                R.id.activity_attendee_info_editText_mobile};
        // The first field, the name, gets 张三 and all the others "x", so every field of the form is
        // filled before completing.
        for (int id : ids) {
            ((EditText) info.findViewById(id)).setText(id == ids[0] ? "张三" : "x");
        }
        info.findViewById(R.id.activity_attendee_info_textView_complete).performClick();
        assertTrue(info.isFinishing());
        // Hands the form's result back to ApplyActivity as if the form had returned it.
        shadowOf(apply).receiveResult(form, Activity.RESULT_OK, shadowOf(info).getResultIntent());

        // Raising the ticket count to 2 with one attendee gives the mismatch toast; lowering it
        // back to 1 lets the order open.
        apply.findViewById(R.id.activity_apply_imageView_add).performClick();
        apply.findViewById(R.id.activity_apply_textView_complete).performClick();
        assertEquals("参会人数量应和购票数量相等", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.activity_apply_imageView_sub).performClick();
        apply.findViewById(R.id.activity_apply_textView_complete).performClick();
        Intent order = shadowOf(apply).getNextStartedActivity();
        // The confirm screen receives the total "800.00" for one ticket.
        assertEquals("800.00", order.getStringExtra("productTotalPrice"));

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, order).setup().get();
        confirm.findViewById(R.id.activity_confirm_order_textView_complete).performClick();
        BackendServer.Request sent = Backend.request("/v1/offline/apply-add");
        // message and people are sent as JSON text, so they are checked by substring for the class
        // id and attendee name.
        assertTrue(sent.param("message").contains("\"c_id\":\"88\""));
        assertTrue(sent.param("people").contains("\"name\":\"张三\""));
        // The pay dialog appears only after the apply-add reply, hence the wait before tapping it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_textView_complete).performClick();
        BackendServer.Request pay = Backend.request("/v1/pay/create-order");
        assertEquals("800.00", pay.param("coin_price"));
        // The offline class order is sent with orderType 2 and the same 800.00 total.
        assertEquals("2", pay.param("orderType"));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void invoiceFieldsFilledBeforeChoosingNoInvoiceAreNotOrdered() throws Exception {
        Backend.serve("college/offline");
        DataUitl.userId = "7";
        // Built directly with the lesson id, without the web page.
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, new Intent().putExtra("lessonId", "88")).setup().get();
        ((RadioButton) ((RadioGroup) apply.findViewById(R.id.activity_apply_radiogroup)).getChildAt(1)).setChecked(true);
        int[] bill = {R.id.activity_apply_editText_bill_name, R.id.activity_apply_editText_bill_taiTou,
                R.id.activity_apply_editText_bill_address, R.id.activity_apply_editText_bill_mobile};
        for (int id : bill) {
            ((EditText) apply.findViewById(id)).setText("x");
        }
        apply.findViewById(R.id.activity_apply_textView_complete).performClick();
        assertEquals("请添加参会人", ShadowToast.getTextOfLatestToast());

        ((RadioButton) apply.findViewById(R.id.activity_apply_radioButton_notNeed)).setChecked(true);
        apply.findViewById(R.id.activity_apply_textView_addInfo).performClick();
        Intent form = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra("name", "张三"));
        apply.findViewById(R.id.activity_apply_textView_complete).performClick();
        assertNotNull(shadowOf(apply).getNextStartedActivity());
        // The order data left in DataUitl.authorTitle must hold no receiver entry, so bill fields
        // typed earlier are not sent once no invoice is chosen.
        assertFalse(DataUitl.authorTitle.contains("receiver"));
    }
}
