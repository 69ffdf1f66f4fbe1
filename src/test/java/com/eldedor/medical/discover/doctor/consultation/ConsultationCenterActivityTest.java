/*
 * Drives the older consultation screens while Backend serves "clinic/older". One test checks that
 * an expert group in the list opens that doctor's details. The other follows an unpaid
 * consultation record into payment, which fails. Each next screen is built from the intent the
 * previous one started, so extras pass along exactly as the app sets them. Backend.await holds
 * each step until replies have reached the views.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Older workstation, started by the host: expert consultations, their records and the unpaid payment. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationCenterActivityTest {

    @Test
    public void anExpertGroupOpensItsDetails() throws Exception {
        Backend.serve("clinic/older");
        ConsultationCenterActivity center = Robolectric.setupActivity(ConsultationCenterActivity.class);
        RecyclerView experts = center.findViewById(R.id.activity_consultation_center_recyclerView);
        // The list has rows only once the reply is bound; exactly one row is expected.
        Backend.await(() -> experts.getChildCount() == 1);
        assertEquals("会诊价: 200", ((TextView) experts.getChildAt(0).findViewById(R.id.consulation_center_layout_item_tv_price)).getText().toString());
        // The tap goes to the inner doctor view of the row, not the row itself.
        experts.getChildAt(0).findViewById(R.id.doctor_layout_item).performClick();
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(ConsulationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The doctor id travels as a string extra, so "9" is compared as text.
        assertEquals("9", detail.getStringExtra("doctorId"));
    }

    @Test
    public void anUnpaidRecordGoesToPaymentWhichFails() throws Exception {
        Backend.serve("clinic/older");
        // The record list is opened with this static user id in place; the field stays set after
        // the test.
        DataUitl.userId = "42";
        ConsultationRecordActivity records = Robolectric.setupActivity(ConsultationRecordActivity.class);
        RecyclerView launched = records.findViewById(R.id.fragment_launchRecordRecyclerView);
        Backend.await(() -> launched.getChildCount() > 0);
        // Gives any further reply time to arrive, and the idle below runs what it posted on the
        // main thread, so the exact count of one covers everything delivered, not just the first
        // batch.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, launched.getAdapter().getItemCount());
        // In an unpaid record the pay-status label is also the control that starts payment, so it
        // must be visible.
        View pay = launched.getChildAt(0).findViewById(R.id.item_doctor_record_textView_payStatus);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Intent toPay = shadowOf(records).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());

        // PayActivity is built from the intent the record list fired, so it receives the same
        // extras.
        PayActivity payment = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        Backend.await(() -> "钱专家".equals(((TextView) payment.findViewById(R.id.activity_pay_tv_doctorname)).getText().toString()));
        assertEquals("￥ 200", ((TextView) payment.findViewById(R.id.activity_pay_tv_money)).getText().toString());
        // Payment is tapped only after the time view has been shown.
        Backend.await(() -> payment.findViewById(R.id.activity_pay_cvtime).getVisibility() == View.VISIBLE);
        payment.findViewById(R.id.activity_pay_btn_zhifu).performClick();
        // The failure toast comes first; then the screen returns to the record list and finishes
        // itself.
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ConsultationRecordActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertTrue(payment.isFinishing());
    }
}
