/*
 * Checks the list of consultations the doctor started, where tapping a row opens the fee payment
 * for an unpaid consultation and the room for the others. The room gets an isShowOpinion extra
 * that differs between in-progress and finished rows. The tests also check the switch to the
 * received list and the return to login from the list load under the weiyi-paid fixture. Each test
 * loads a fixture through Backend.serve before the activity is built, because the activity's first
 * request is answered from it.
 */
package com.eldedor.medical.discover.consultation.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.discover.consultation.WeiYiLoginActivity;
import com.eldedor.medical.discover.consultation.specialties.ConsultationRoomActivity;
import com.eldedor.medical.discover.consultation.specialties.PayFeeActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My consultations — an unpaid one opens the fee payment, the others the room, open only while in progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyConsultationActivityTest {

    @Before
    public void authorised() {
        DataUitl.weiyiAccessToken = "at-1";
    }

    @Test
    public void eachStateOpensItsScreen() throws Exception {
        Backend.serve("wallet/weiyi");
        MyConsultationActivity a = Robolectric.buildActivity(MyConsultationActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_myconsultation_recyclerView_faqi);
        // Only the initiated list shows at start; the received list stays gone until its tab is
        // tapped.
        assertEquals(View.GONE, a.findViewById(R.id.activity_myconsultation_recyclerView_shoudao).getVisibility());
        // Both conditions are needed: the count alone can be met before layout, and
        // findViewHolderForAdapterPosition returns null for rows that are not yet bound.
        Backend.await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("INVITOR", Backend.last("/index/huizhen/querygconsultlist").param("doctorType"));
        assertEquals("at-1", Backend.last("/index/huizhen/querygconsultlist").param("accessToken"));
        // Parallel arrays indexed by row. For example, row 0 shows states[0], opens PayFeeActivity
        // with groupKey g1 and carries no isShowOpinion extra, so the expected value is null.
        String[] states = {"待支付", "会诊中", "已完成"};
        String[] opens = {PayFeeActivity.class.getName(), ConsultationRoomActivity.class.getName(), ConsultationRoomActivity.class.getName()};
        String[] opinion = {null, "open", "close"};
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(states[i], ((TextView) row.itemView.findViewById(R.id.item_my_consulation_appcompat_textView_status)).getText().toString());
            row.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[i], next.getComponent().getClassName());
            assertEquals("g" + (i + 1), next.getStringExtra("groupKey"));
            assertEquals(opinion[i], next.getStringExtra("isShowOpinion"));
        }
        // Tapping the received tab starts a second list load with doctorType INVITEE. The load is
        // asynchronous, so the test waits for it.
        a.findViewById(R.id.activity_myconsultation_appcompat_textView_shoudao).performClick();
        Backend.await(() -> "INVITEE".equals(Backend.last("/index/huizhen/querygconsultlist").param("doctorType")));
    }

    @Test
    public void anExpiredTokenAsksToAuthoriseAgain() throws Exception {
        // Under this fixture the list load leads the activity to start the login screen.
        Backend.serve("wallet/weiyi-paid");
        MyConsultationActivity a = Robolectric.buildActivity(MyConsultationActivity.class).setup().get();
        // Peeking leaves the intent in place so the next line can take and check it.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WeiYiLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
