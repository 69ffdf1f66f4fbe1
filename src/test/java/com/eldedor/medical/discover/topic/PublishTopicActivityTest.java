/*
 * Exercises topic publishing and the "my topics" screen under Robolectric with the "college/topic"
 * data set, logged in as user 7 by setting the static user id directly. Publishing first asks for
 * a token, refuses an empty title, then sends title, content and type and closes the page once the
 * reply comes. The my-topics test lists one topic, opens it by id, then switches to the replies
 * tab and opens the replied topic. Static DataUitl fields outlive a test, so they are reset in
 * @After.
 */
package com.eldedor.medical.discover.topic;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.home.topicdetails.TopicDetailsActivity;
import com.eldedor.medical.me.mytopic.MyTopicActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Not reachable from the UI, started as the host would: publish a topic; my topics and replies. */
@RunWith(RobolectricTestRunner.class)
public class PublishTopicActivityTest {

    /**
     * Resets both the user id and the refresh flag that a successful publish sets to true, so
     * neither leaks into the next test.
     */
    @After
    public void logout() {
        DataUitl.userId = "";
        DataUitl.is_can_refresh_topic = false;
    }

    @Before
    public void serve() throws Exception {
        Backend.serve("college/topic");
        DataUitl.userId = "7";
    }

    @Test
    public void publishesATopic() throws Exception {
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class).setup().get();
        // Building the page already sends the token request with the user id as "uid".
        assertEquals("7", Backend.request("/v1/topic/get-token").param("uid"));
        // The title bar's right button is the publish action; with an empty title it only shows
        // the title prompt.
        publish.findViewById(R.id.app_title_linear_right).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.activity_publishTopic_editText_title)).setText("房颤抗凝讨论");
        ((EditText) publish.findViewById(R.id.activity_publishTopic_editText_content)).setText("新药怎么选");
        publish.findViewById(R.id.app_title_linear_right).performClick();
        BackendServer.Request sent = Backend.request("/v1/topic/publish");
        assertEquals("房颤抗凝讨论", sent.param("title"));
        assertEquals("新药怎么选", sent.param("content"));
        // With only a title and content entered, type is sent as "0".
        assertEquals("0", sent.param("type"));
        // The page finishes only after the publish reply arrives, so isFinishing is polled rather
        // than checked once.
        await(publish::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // A successful publish leaves the static refresh flag true.
        assertTrue(DataUitl.is_can_refresh_topic);
    }

    @Test
    public void myTopicsAndTheRepliesToThem() throws Exception {
        MyTopicActivity mine = Robolectric.buildActivity(MyTopicActivity.class).setup().get();
        RecyclerView topics = mine.findViewById(R.id.activity_my_recyclerView_topic_myself);
        await(() -> topics.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is laid out; a 480x800 layout makes row 0
        // exist for getChildAt.
        topics.layout(0, 0, 480, 800);
        assertEquals("房颤抗凝讨论", ((TextView) topics.getChildAt(0).findViewById(R.id.item_topiclist_textView_title)).getText().toString());
        topics.getChildAt(0).performClick();
        // Tapping the topic row starts a screen with that topic's id, 41, as "topicId".
        assertEquals("41", shadowOf(mine).getNextStartedActivity().getStringExtra("topicId"));

        // Switching to the replies tab loads a second list into its own RecyclerView.
        mine.findViewById(R.id.activity_my_topic_linear_reply_me).performClick();
        RecyclerView replies = mine.findViewById(R.id.activity_my_recyclerView_topic_reply_me);
        await(() -> replies.getAdapter().getItemCount() == 1);
        replies.layout(0, 0, 480, 800);
        LinearLayout comments = replies.getChildAt(0).findViewById(R.id.item_topiclist_linear_comment);
        // Each reply is shown inside the row's comment container as the replier's name, 回复: and
        // the reply text.
        assertEquals("李华回复: 同意", ((TextView) comments.getChildAt(0).findViewById(R.id.item_reply_content_text)).getText().toString());
        replies.getChildAt(0).performClick();
        assertEquals(TopicDetailsActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
