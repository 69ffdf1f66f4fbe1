/*
 * Covers the online-inquiry list and room under the older-clinic fixture for doctor 42. The first
 * test taps the new-inquiry tab twice before any answer arrives and checks that the list still
 * holds one entry. The second test opens the one inquiry, accepts it, sends a message and then
 * ends it. Accepting and ending each send an order status (5 and then 7), and these change which
 * bottom bar is shown. Starting the list with type 1 chooses which inquiries it loads.
 */
package com.eldedor.medical.discover.doctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.discover.doctor.inquiry.InQuiryActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Older workstation, started by the host: an online inquiry is accepted, answered over NIM and ended. */
@RunWith(RobolectricTestRunner.class)
public class TxTInquiryActivityTest {

    @Test
    public void theNewTabTappedTwiceBeforeItsAnswerListsEachInquiryOnce() throws Exception {
        Backend.serve("clinic/older");
        DataUitl.userId = "42";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TxTInquiryActivity.class).putExtra("type", 1);
        TxTInquiryActivity list = Robolectric.buildActivity(TxTInquiryActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.activity_txtinquiry_recyclerView);
        // Waits for the initial load to finish before tapping, so that exactly two more loads
        // follow.
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        list.findViewById(R.id.activity_txtinquiry_textView_newInquiry).performClick();
        list.findViewById(R.id.activity_txtinquiry_textView_newInquiry).performClick();
        // Three con_list requests means the initial load plus one load for each tap.
        Backend.await(() -> BackendServer.requests().stream().filter(r -> "con_list".equals(r.param("a"))).count() == 3);
        // Runs the main looper for about half a second so that both answers' callbacks finish
        // before the count is read.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // One row means the two overlapping answers did not add the inquiry twice.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void inquiryIsAcceptedAnsweredAndEnded() throws Exception {
        Backend.serve("clinic/older");
        DataUitl.userId = "42";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TxTInquiryActivity.class).putExtra("type", 1);
        TxTInquiryActivity list = Robolectric.buildActivity(TxTInquiryActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.activity_txtinquiry_recyclerView);
        Backend.await(() -> rows.getChildCount() == 1);
        // The filter label shows the total count from the loaded list.
        assertEquals("全部(1) ∨", ((TextView) list.findViewById(R.id.activity_txtinquiry_textView_allInquiry)).getText().toString());
        assertEquals("42", Backend.last("/index.php").param("doctor_id"));
        rows.getChildAt(0).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals("p7", room.getStringExtra("contactid"));
        // The room receives the patient's contact id and status 4, which selects the
        // accept/decline bar.
        assertEquals("4", room.getStringExtra("show_status"));

        // The captured intent is used to build the room directly.
        InQuiryActivity inquiry = Robolectric.buildActivity(InQuiryActivity.class, room).setup().get();
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.activity_inquiry_bottom_linearIsAgree).getVisibility());
        inquiry.findViewById(R.id.activity_inquiry_bottom_textViewAllow).performClick();
        Backend.await(() -> inquiry.findViewById(R.id.activity_inquiry_bottom_linearMessage).getVisibility() == View.VISIBLE);
        // Accepting sends order 88 with status 5. Both values are joined into one string so that a
        // single assertion checks the pair.
        assertEquals("88|5", Backend.last("/index.php").param("order_id") + "|" + Backend.last("/index.php").param("status"));
        // After acceptance the more button has an icon set.
        assertNotNull(((ImageView) inquiry.findViewById(R.id.activity_inquiry_imageView_more)).getDrawable());

        inquiry.findViewById(R.id.activity_inquiry_textView_send).performClick();
        // An empty message is refused with a toast before anything is sent.
        assertEquals("请输入发送的消息", ShadowToast.getTextOfLatestToast());
        ((EditText) inquiry.findViewById(R.id.activity_inquiry_editText_chatMsg)).setText("请多休息");
        inquiry.findViewById(R.id.activity_inquiry_textView_send).performClick();
        RecyclerView messages = inquiry.findViewById(R.id.messageListView);
        // The sent message appears as the first item in the message list.
        Backend.await(() -> messages.getAdapter().getItemCount() == 1);
        // A non-zero height shows that the message area was laid out with space after the bottom
        // bar changed.
        assertTrue("the list has room", messages.getHeight() > 0);

        inquiry.findViewById(R.id.app_title_linear_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "7".equals(Backend.last("/index.php").param("status")));
        Backend.await(() -> inquiry.findViewById(R.id.activity_inquiry_bottom_linearMessage).getVisibility() == View.GONE);
        // The list now holds two items: the sent message and one more after the inquiry ended.
        assertEquals(2, messages.getAdapter().getItemCount());
    }
}
