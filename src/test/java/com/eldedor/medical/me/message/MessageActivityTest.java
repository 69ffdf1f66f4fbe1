/*
 * Lists the messages for user 1001 from the account/messages folder and checks where each row
 * leads. The comment row opens its topic, and the follow row opens the follower list of the doctor
 * it names. text reads laid-out children by index, so the test waits until both rows are placed
 * and relies on both fitting on screen.
 */
package com.eldedor.medical.me.message;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.home.topicdetails.TopicDetailsActivity;
import com.eldedor.medical.me.myfans.MyFansActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The messages — a follow opens the follower list, a comment its topic. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void messagesAreListedAndOpenWhatTheyTellOf() throws Exception {
        Backend.serve("account/messages");
        DataUitl.userId = "1001";
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The first page is requested with the user id set above. uid and page are compared as one
        // joined string.
        assertEquals("1001 1", Backend.request("/v1/topic/message-list").param("uid") + " " + Backend.last("/v1/topic/message-list").param("page"));
        RecyclerView list = screen.findViewById(R.id.activity_message_recyclerView_showMessage);
        Backend.await(() -> list.getChildCount() == 2);
        assertEquals("好友关注提醒", text(list, 0, R.id.activity_item_message_textView_title));
        assertEquals("李华 评论您:高血压用药", text(list, 1, R.id.activity_item_message_textView_title) + " "
                + text(list, 1, R.id.activity_item_message_textView_nomal_content));

        // The second row, a comment, opens topic 301. The first row, a follow reminder, opens the
        // fans list with doctor id 2001.
        list.getChildAt(1).performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("301", topic.getStringExtra("topicId"));
        list.getChildAt(0).performClick();
        Intent fans = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("2001", fans.getStringExtra("doctorId"));
    }
}
