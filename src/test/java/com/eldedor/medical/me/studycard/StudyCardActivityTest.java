/*
 * Checks the study card screen with two fixture folders. With account/cards, the one card's number
 * and password fill its row and the card layout is shown. With account/cards-none, the card layout
 * is hidden and the no-card layout is shown. Each test builds the activity and waits on the views
 * its response changes.
 */
package com.eldedor.medical.me.studycard;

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

import static org.junit.Assert.assertEquals;

/** The study cards, or the no-card view when none come. */
@RunWith(RobolectricTestRunner.class)
public class StudyCardActivityTest {

    @Test
    public void theCardsAreShownWithTheirPasswords() throws Exception {
        Backend.serve("account/cards");
        DataUitl.userId = "1001";
        StudyCardActivity screen = Robolectric.buildActivity(StudyCardActivity.class).setup().get();
        // The learn-card request carries the current user id and has already been sent during
        // setup, before any wait.
        assertEquals("1001", Backend.request("/v1/mine/learn-card").param("uid"));
        RecyclerView list = screen.findViewById(R.id.activity_study_card_recyclerView);
        Backend.await(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_study_card_linear_have_card).getVisibility());
        // The row texts contain their own labels; joining them with a space checks the card number
        // and the password in one assertion.
        assertEquals("学习卡号：CME2024001 密码：8812",
                ((TextView) list.getChildAt(0).findViewById(R.id.item_study_card_textView_No)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.item_study_card_textView_Pwd)).getText());
    }

    @Test
    public void aFailedLoadShowsNoCard() throws Exception {
        Backend.serve("account/cards-none");
        StudyCardActivity screen = Robolectric.buildActivity(StudyCardActivity.class).setup().get();
        // Waiting for the card layout to become GONE lets the failure handling finish before the
        // no-card layout is checked.
        Backend.await(() -> screen.findViewById(R.id.activity_study_card_linear_have_card).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_study_card_linear_no_card).getVisibility());
    }
}
