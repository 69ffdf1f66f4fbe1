/*
 * Drives the teacher profile screen under Robolectric against the learn/teacher replies, in a
 * single test that walks from loading through the lesson list, following and sharing. The test
 * first clears the stored user and the static user id, so the screen opens logged out. It then
 * checks the details request, waits for the reply to fill the header, about and lesson views, and
 * clicks through each action in turn. Started screens are read one at a time through next(), so
 * each next() returns the intent from the click just before it, provided the earlier intents were
 * already taken.
 */
package com.eldedor.medical.home.teacherdetails;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.myfans.MyFansActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.request;
import static com.eldedor.medical.Backend.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's profile (from a course's teacher) — about, lessons, fans, follow, share. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailsActivityTest {

    /**
     * Reads the text of a view under root; it throws ClassCastException if the id is not a
     * TextView and NullPointerException if root has no such view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pops the oldest started intent not yet read, or returns null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheTeacherAndFollowsOnceLoggedIn() throws Exception {
        serve("learn/teacher");
        // Logging out both in the database and in the static id makes the follow click below take
        // the login branch first.
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
        // The teacher id 301 travels as authorId and must come back as uid in the details request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class).putExtra("authorId", "301");
        TeacherDetailsActivity page = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals("301", request("/v1/topic/doctor-details").param("uid"));
        // The reply fills the views asynchronously, so the test waits for the name before
        // asserting exact strings; name and title are joined by a run of spaces.
        await(() -> text(root, R.id.activity_teacher_details_textView_name).startsWith("王明"));
        assertEquals("王明      主任医师", text(root, R.id.activity_teacher_details_textView_name));
        assertEquals("市第一医院      心内科", text(root, R.id.activity_teacher_details_textView_hospital));
        assertEquals("12\u00a0\u00a0粉丝", text(root, R.id.activity_teacher_details_textView_fansNum));
        assertEquals(View.VISIBLE, root.findViewById(R.id.activity_teacher_details_textView_renZheng).getVisibility());
        await(() -> "心内科专家".equals(text(root, R.id.fragment_teacher_details_about_textView_content)));

        RecyclerView lessons = root.findViewById(R.id.fragment_teacher_details_lesson_recyclerView);
        await(() -> lessons.getAdapter().getItemCount() == 1);
        // Advances the main looper by 100 ms so that delayed posts run before a holder is built by
        // hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The holder is created and bound directly rather than taken from the list, which is never
        // laid out in this test; view type 0 is used for the single lesson.
        RecyclerView.ViewHolder lesson = lessons.getAdapter().createViewHolder(lessons, 0);
        lessons.getAdapter().bindViewHolder(lesson, 0);
        assertEquals("20智慧币", text(lesson.itemView, R.id.item_teacher_details_textView_price));
        // Clicking the lesson row starts lesson details with the lesson's id, 601, as videoId.
        lesson.itemView.performClick();
        Intent details = next();
        assertEquals(LessonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("601", details.getStringExtra("videoId"));

        TextView follow = page.findViewById(R.id.activity_teacher_details_textView_is_follow);
        assertEquals("+关注", follow.getText().toString());
        // While logged out, the follow click only toasts the login prompt and starts
        // LoginActivity.
        follow.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Logging in as user 7 makes the second click send a follow request with userId 7.
        Backend.login("7");
        follow.performClick();
        BackendServer.Request sent = request("/v1/topic/followers");
        assertEquals("301", sent.param("uid"));  // as for doctor-details: uid the teacher, userId the reader
        assertEquals("7", sent.param("userId"));
        // A successful follow flips the label and raises the fan count from 12 to 13.
        await(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("13\u00a0\u00a0粉丝", text(root, R.id.activity_teacher_details_textView_fansNum));

        // Tapping the fan count starts a screen that carries the teacher id as doctorId.
        root.findViewById(R.id.activity_teacher_details_textView_fansNum).performClick();
        assertEquals("301", next().getStringExtra("doctorId"));
        // The title bar's right action shares; the target URL embeds the teacher id 301 and the
        // content is the about text.
        page.findViewById(R.id.app_title_linear_right).performClick();
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("https://apis.medical-service.example/h5/teacher-301.html", share.getStringExtra("targetUrl"));
        assertEquals("心内科专家", share.getStringExtra("content"));
    }
}
