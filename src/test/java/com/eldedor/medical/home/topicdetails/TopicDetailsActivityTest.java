/*
 * Tests the topic details screen, opened as topic 90 against the wallet/topic replies, which serve
 * two comments. @Before sets the static user id to 7 but clears the stored user, so the like
 * button still asks for login until a test calls Backend.login or logs in through LoginActivity.
 * @After clears the stored user again, so every test starts from the same state. Each test then
 * acts on the shared activity and comment list and checks the requests sent and the views that
 * change.
 */
package com.eldedor.medical.home.topicdetails;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.After;
import org.junit.Before;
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

/** A topic — read it, like it once, follow its author, comment, and delete one's own comment. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsActivityTest {

    /**
     * The topic screen built in open(); each test gets a new one.
     */
    private TopicDetailsActivity a;
    /**
     * The comment list, which holds the two served comments once open() returns; every later count
     * check is measured from that 2.
     */
    private ListView comments;

    @Before
    public void open() throws Exception {
        Backend.serve("wallet/topic");
        // The static id names user 7 while the database stays empty; likingNeedsLogin shows that
        // the like button still demands a login in this state.
        DataUitl.userId = "7";
        DBManager.getInstance().deleteUserInfo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("topicId", "90");
        a = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        comments = a.findViewById(R.id.activity_topic_details_listView_comment);
        // Waiting here means every test begins with both comments loaded.
        Backend.await(() -> comments.getAdapter().getCount() == 2);
    }

    @After
    public void logout() {
        // Removes any login a test made, so it does not carry into the next test.
        DBManager.getInstance().deleteUserInfo();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void readLikeFollowAndComment() throws Exception {
        // The topicId extra goes out as the id parameter of the details request.
        assertEquals("90", Backend.last("/v1/topic/topicdetails").param("id"));
        assertEquals("房颤抗凝怎么选", text(R.id.activity_topic_details_textView_title));
        assertEquals("3", text(R.id.activity_topic_details_textView_admire));
        Backend.login("7");
        // The first like sends topicgood for topic 90 and raises the count from 3 to 4; the second
        // tap below only toasts that the topic is already liked.
        a.findViewById(R.id.activity_topic_details_linear_admire).performClick();
        assertEquals("90", Backend.request("/v1/topic/topicgood").param("id"));
        Backend.await(() -> "4".equals(text(R.id.activity_topic_details_textView_admire)));
        a.findViewById(R.id.activity_topic_details_linear_admire).performClick();
        assertEquals("您已点赞", ShadowToast.getTextOfLatestToast());

        assertEquals("+关注", text(R.id.activity_topic_details_textView_is_follow));
        // Following sends the author's id 21 as uid, not the topic id 90.
        a.findViewById(R.id.activity_topic_details_textView_is_follow).performClick();
        assertEquals("21", Backend.request("/v1/topic/followers").param("uid"));
        Backend.await(() -> "已关注".equals(text(R.id.activity_topic_details_textView_is_follow)));

        // With the box empty, send only toasts a request for content.
        a.findViewById(R.id.activity_topic_details_textView_comment_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.activity_topic_details_editText_CommentContent)).setText("很有帮助");
        a.findViewById(R.id.activity_topic_details_textView_comment_send).performClick();
        // A top-level comment goes out as type 1 and pid 0, with uid set to the topic author 21
        // and userId set to the reader 7.
        BackendServer.Request sent = Backend.request("/v1/topic/topiccomment");
        assertEquals("很有帮助", sent.param("content"));
        assertEquals("21", sent.param("uid"));
        assertEquals("7", sent.param("userId"));
        assertEquals("1", sent.param("type"));
        assertEquals("0", sent.param("pid"));
        // The new comment is inserted at position 0, which takes the count from 2 to 3.
        Backend.await(() -> comments.getAdapter().getCount() == 3);
        TextView first = comments.getAdapter().getView(0, null, comments).findViewById(R.id.item_topic_details_textView_comment);
        assertEquals("很有帮助", first.getText().toString());
    }

    @Test
    public void aCommentAfterLoginAndTheMeTabShowsMyName() throws Exception {
        // Logs in through the real login screen instead of Backend.login, so the session belongs
        // to the user the server returns, whose id 1001 appears in the my-audit request.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_editText_pleaseInputPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.activity_login_editText_PleaseInputPwd)).setText("123456");
        login.findViewById(R.id.activity_login_confirm).performClick();
        // The login screen finishing marks the end of a successful login.
        Backend.await(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the me tab sends the audit query for user 1001, and the reply's status shows as
        // 认证中.
        main.findViewById(R.id.activity_main_linear_me).performClick();
        assertEquals("1001", Backend.request("/v1/mine/my-audit").param("uid"));
        TextView status = main.findViewById(R.id.fragment_me_textView_renzheng);
        Backend.await(() -> "认证中".equals(status.getText().toString()));
        ((EditText) a.findViewById(R.id.activity_topic_details_editText_CommentContent)).setText("很有帮助");
        a.findViewById(R.id.activity_topic_details_textView_comment_send).performClick();
        Backend.await(() -> comments.getAdapter().getCount() == 3);
        TextView name = comments.getAdapter().getView(0, null, comments).findViewById(R.id.item_topic_details_textView_name);
        assertTrue(name.getText().toString().startsWith("陈医生"));
    }

    @Test
    public void onlyOnesOwnCommentOffersDelete() throws Exception {
        // Row 1 is another user's comment: its action sheet has a single child, so no delete is
        // offered.
        comments.performItemClick(comments.getAdapter().getView(1, null, comments), 1, 1);
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_action_sheet_linear_content);
        assertEquals(1, sheet.getChildCount());
        ShadowDialog.getLatestDialog().dismiss();

        // Row 0 is the reader's own comment; its sheet's second child is the delete entry.
        comments.performItemClick(comments.getAdapter().getView(0, null, comments), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        sheet = dialog.findViewById(R.id.dialog_action_sheet_linear_content);
        assertEquals("删除", ((TextView) sheet.getChildAt(1)).getText().toString());
        // Deleting sends comment id 61 with uid 7, taken from the static id because this test
        // makes no login, and shrinks the list from 2 to 1.
        sheet.getChildAt(1).performClick();
        BackendServer.Request sent = Backend.request("/v1/topic/comment-remove");
        assertEquals("61", sent.param("id"));
        assertEquals("7", sent.param("uid"));
        Backend.await(() -> comments.getAdapter().getCount() == 1);
    }

    @Test
    public void aCommentAfterClosingACommentsSheetGoesToTheTopic() throws Exception {
        // Opening and then dismissing a comment's sheet must not turn the next comment into a
        // reply: it still goes out as type 1 with pid 0 to the author 21.
        Backend.login("7");
        comments.performItemClick(comments.getAdapter().getView(1, null, comments), 1, 1);
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) a.findViewById(R.id.activity_topic_details_editText_CommentContent)).setText("很有帮助");
        a.findViewById(R.id.activity_topic_details_textView_comment_send).performClick();
        BackendServer.Request sent = Backend.request("/v1/topic/topiccomment");
        assertEquals("1", sent.param("type"));
        assertEquals("0", sent.param("pid"));
        assertEquals("21", sent.param("uid"));
        Backend.await(() -> comments.getAdapter().getCount() == 3);
    }

    @Test
    public void aPictureOpensTheBrowserOnItself() {
        // Tapping the second picture starts the browser at index 1, which its counter shows as "2/
        // 2".
        a.findViewById(R.id.activity_topic_details_imageView_02).performClick();
        // The started intent is fed to a real BrowsePictureActivity so that its own views can be
        // checked.
        BrowsePictureActivity browse = Robolectric.buildActivity(BrowsePictureActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("2/ 2", ((TextView) browse.findViewById(R.id.activity_browse_picture_textView_nowPic)).getText().toString());
        assertEquals(1, ((ViewPager) browse.findViewById(R.id.activity_browse_picture_viewPager)).getCurrentItem());
    }

    @Test
    public void likingNeedsLogin() {
        // Without Backend.login, liking opens login and records no topicgood request, even though
        // the static user id is 7.
        a.findViewById(R.id.activity_topic_details_linear_admire).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(Backend.last("/v1/topic/topicgood"));
    }
}
