/*
 * Drives the meeting list, news details, video player and comment list screens under Robolectric,
 * against a backend served from the "learn/meeting" data set. Each test builds an activity with
 * the extras the calling screen would pass, checks the parameters of the backend request that
 * screen sends, and uses await to poll until the screen has been updated from the reply. Every
 * test starts logged out, and the first test relies on this, because a like tap from a logged-out
 * user has to start the login screen first.
 */
package com.eldedor.medical.discover.meeting.meetinglist;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.discover.meeting.MeetingCommentListActivity;
import com.eldedor.medical.discover.meeting.MeetingDetailsActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.services.VideoService;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.videoplay.VideoPlaySYActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.request;
import static com.eldedor.medical.Backend.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A meeting's page (home page → 会议), its news with video and comments, and liking it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingListActivityTest {

    /**
     * Runs before each test and clears both the stored user row and the static user id, so the
     * first like tap below sees no user.
     */
    @Before
    public void loggedOut() throws Exception {
        // Served before any activity is built, because setup() already sends the page's first
        // request.
        serve("learn/meeting");
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
    }

    /**
     * Casts the view to TextView and returns its current text, so the id must belong to a TextView
     * or the cast throws.
     */
    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent from the application shadow; each call consumes it, so two
     * calls in a row return two different starts, or null once none are left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheMeetingAndLikesItOnceLoggedIn() throws Exception {
        // The "mid" extra is sent back unchanged as the "mid" parameter of the meeting-info
        // request, which setup() has already issued by the next line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingListActivity.class).putExtra("mid", "81");
        MeetingListActivity page = Robolectric.buildActivity(MeetingListActivity.class, intent).setup().get();
        assertEquals("81", request("/v1/meetings/meeting-info").param("mid"));
        ListView news = page.findViewById(R.id.activity_meetingList_listView_showAllMeeting);
        // The news adapter fills after the reply arrives, so the test waits for exactly one row
        // before it reads the describe text, the like count or row 0.
        await(() -> news.getAdapter().getCount() == 1);
        assertEquals("年度学术盛会", text(page, R.id.activity_meetingList_textView_describe).trim());
        // The count starts at 12; after one logged-in like it must read 13 with the 已 prefix.
        assertEquals("点赞(12)", text(page, R.id.activity_meeting_textView_praize));
        assertEquals("大会开幕", ((TextView) news.getAdapter().getView(0, null, news).findViewById(R.id.item_layout_meetingList_textView_title)).getText().toString());

        // Logged out, this tap only starts LoginActivity; no like request is expected until after
        // Backend.login.
        page.findViewById(R.id.activity_meeting_linear_praize).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        Backend.login("7");
        page.findViewById(R.id.activity_meeting_linear_praize).performClick();
        // The like request sends the meeting id as "id", not "mid".
        assertEquals("81", request("/v1/meetings/meeting-like").param("id"));
        await(() -> "已点赞(13)".equals(text(page, R.id.activity_meeting_textView_praize)));

        // Row 0 is built fresh from the adapter; clicking position 0 opens details with that news
        // item's id, 91, as "detailsId".
        news.performItemClick(news.getAdapter().getView(0, null, news), 0, 0);
        Intent details = next();
        assertEquals(MeetingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("91", details.getStringExtra("detailsId"));
    }

    @Test
    public void readsANewsItemPlaysItsVideoAndComments() throws Exception {
        DataUitl.userId = "7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingDetailsActivity.class).putExtra("detailsId", "91");
        MeetingDetailsActivity page = Robolectric.buildActivity(MeetingDetailsActivity.class, intent).setup().get();
        assertEquals("91", request("/v1/meetings/meeting-news-info").param("id"));
        await(() -> "大会开幕".equals(text(page, R.id.activity_meetingdetails_textView_title)));
        assertEquals("会议新闻", text(page, R.id.activity_meetingdetails_textView_type));

        // The play icon starts the player with the news item's video id "vid91" in the "VideoID"
        // extra.
        page.findViewById(R.id.activity_meetingdetails_imageView_videoPlayIcon).performClick();
        Intent video = next();
        assertEquals(VideoPlaySYActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid91", video.getStringExtra("VideoID"));
        // Android binds the app's video service for the player page
        VideoService service = Robolectric.buildService(VideoService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), VideoService.class), service.onBind(video));
        Robolectric.buildActivity(VideoPlaySYActivity.class, video).setup();
        // The service connection callback is posted to the main looper, so the looper is idled
        // before the video manager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.getVideoManager());

        // With the comment box empty, the send tap only shows the prompt toast and sends nothing.
        page.findViewById(R.id.activity_meetingdetails_textView_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.activity_meetingdetails_diteText_comment)).setText("很有收获");
        page.findViewById(R.id.activity_meetingdetails_textView_send).performClick();
        // The comment request carries the typed text and the table name "cms_yl_meeting".
        BackendServer.Request comment = request("/v1/comment/create");
        assertEquals("很有收获", comment.param("content"));
        assertEquals("cms_yl_meeting", comment.param("tname"));
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        // The comment link passes the same news id, 91, as "commentId" to the comment list screen.
        page.findViewById(R.id.activity_meetingdetails_linear_comment).performClick();
        Intent all = next();
        assertEquals(MeetingCommentListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("91", all.getStringExtra("commentId"));
        MeetingCommentListActivity comments = Robolectric.buildActivity(MeetingCommentListActivity.class, all).setup().get();
        RecyclerView list = comments.findViewById(R.id.activity_meetingcommentlist_recyclerView_list);
        // The list request is checked after the await, by which time the one comment row has been
        // loaded from its reply.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("91", request("/v1/comment/list").param("id"));
        assertEquals("大会开幕", text(comments, R.id.activity_meetingcommentList_textView_title));
    }
}
