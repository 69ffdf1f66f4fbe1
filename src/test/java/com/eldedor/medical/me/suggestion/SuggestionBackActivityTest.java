/*
 * Tests the feedback screen against the account/feedback fixtures. open sets user 1001 and a
 * nickname, builds the activity and waits for the list. One test reads the question and its reply
 * from a row, checks that empty text is refused without a request, then sends text and sees the
 * box cleared. The other switches the fixture folder after opening, so sending fails and both the
 * list and the typed text are kept.
 */
package com.eldedor.medical.me.suggestion;

import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Feedback — the earlier questions with their replies, and sending a new one. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionBackActivityTest {
    /**
     * Set by open, which every test must call before using either field.
     */
    private SuggestionBackActivity screen;
    private ListView list;

    /** Opens the screen for user 1001 and waits for the one earlier question. */
    private void open() throws Exception {
        Backend.serve("account/feedback");
        DataUitl.userId = "1001";
        DataUitl.user_nickName = "陈医生";
        screen = Robolectric.buildActivity(SuggestionBackActivity.class).setup().get();
        list = screen.findViewById(R.id.activity_suggestionBack_listView_showAllSuggestion);
        Backend.await(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void feedbackIsListedAndSent() throws Exception {
        open();
        // Asks the adapter for a new row view instead of reading the ListView's children, so the
        // check does not depend on layout having run.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("视频卡顿 已修复", ((TextView) row.findViewById(R.id.item_suggestion_textView_self)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_suggestion_textView_kf)).getText());

        screen.findViewById(R.id.activity_suggestionBack_button_send).performClick();
        assertEquals("请你输入反馈的内容", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("/v1/mine/feedback-create"));
        TextView box = screen.findViewById(R.id.activity_suggestionBack_editText_suggestion);
        box.setText("希望增加字幕");
        screen.findViewById(R.id.activity_suggestionBack_button_send).performClick();
        BackendServer.Request sent = Backend.request("/v1/mine/feedback-create");
        // The nickname set in open is sent together with the user id and the typed content.
        assertEquals("1001 陈医生 希望增加字幕", sent.param("uid") + " " + sent.param("nickname") + " " + sent.param("content"));
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The box is cleared only after the success toast.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void feedbackThatFailsLeavesNoRowBehind() throws Exception {
        open();
        Backend.serve("account/feedback/unanswered");  // no such folder: the sending fails
        TextView box = screen.findViewById(R.id.activity_suggestionBack_editText_suggestion);
        box.setText("希望增加字幕");
        screen.findViewById(R.id.activity_suggestionBack_button_send).performClick();
        Backend.await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // The list still holds only the earlier question, and the text stays in the box so it can
        // be sent again.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("希望增加字幕", box.getText().toString());
    }
}
