/*
 * Covers the fee screen for group g2. It loads the fee, the unit price and the doctor's name,
 * looks the doctor up and requests a payment QR code whose image is shown. A stored login is
 * written to the database and loaded into memory before the screen starts. The submit button opens
 * the room only when the payment check reports the consultation as paid, and the fixture is
 * switched partway through the test to move from unpaid to paid.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBWeiYiLogin;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Paying the consultation fee by QR code; the room opens only once the consultation is paid. */
@RunWith(RobolectricTestRunner.class)
public class PayFeeActivityTest {

    @Test
    public void theRoomOpensOnlyWhenPaid() throws Exception {
        Backend.serve("wallet/weiyi");
        DataUitl.userId = "7";
        // Saves a login record for user 7 and then reloads the session from the database, as
        // happens at app start, so the screen finds its credentials.
        DBWeiYiLogin login = new DBWeiYiLogin();
        login.setUserId("7");
        login.setWeiYiId("1001");
        login.setAccessToken("at-1");
        DBManager.getInstance().saveOrUpdateCurrentLoginedUserInfo(login);
        CommonUtil.getInstance().loadWYInfoByDB("7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayFeeActivity.class).putExtra("groupKey", "g2");
        PayFeeActivity a = Robolectric.buildActivity(PayFeeActivity.class, intent).setup().get();
        TextView money = a.findViewById(R.id.activity_pay_fee_appCompatTextView_money);
        Backend.await(() -> "300.0元".equals(money.getText().toString()));
        assertEquals("50.0元", ((TextView) a.findViewById(R.id.activity_pay_fee_appCompatTextView_price)).getText().toString());
        assertEquals("王医生", ((TextView) a.findViewById(R.id.activity_pay_fee_appCompatTextView_name)).getText().toString());
        // The doctor lookup uses doctorUserId 2002, an id that is not set in this test.
        Backend.await(() -> BackendServer.requests().stream().anyMatch(r -> r.path.equals("/index/huizhen/search") && "2002".equals(r.param("doctorUserId"))));
        assertEquals("g2", Backend.last("/index/huizhen/qrcodepay").param("groupKey"));
        // A drawable on the QR image view shows that the payment code was fetched and decoded.
        Backend.await(() -> ((ImageView) a.findViewById(R.id.activity_pay_fee_appCompatImageView_payPicture)).getDrawable() != null);

        a.findViewById(R.id.activity_pay_fee_appCompatButton_submmit).performClick();
        Backend.await(() -> "支付后，才能进入诊室".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid check shows the toast and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Swaps in the paid fixture on the same open screen, so the same button now takes the
        // other branch.
        Backend.serve("wallet/weiyi-paid");
        a.findViewById(R.id.activity_pay_fee_appCompatButton_submmit).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent room = shadowOf(a).getNextStartedActivity();
        assertEquals(ConsultationRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room opens in its in-progress state.
        assertEquals("open", room.getStringExtra("isShowOpinion"));
    }
}
