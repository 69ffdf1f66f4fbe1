/*
 * Tests the course details screen for course 601 under several reply folders: paid, free, bought,
 * empty and pictures. open() selects the folder, logs out fully, optionally logs in as 7, builds
 * the screen and waits for the title, so every test and every repeated open starts from the same
 * state. Requests are checked by path, with sent() counting how many times a path was hit, and
 * started screens are taken in order through next().
 */
package com.eldedor.medical.lesson.lessondetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.mymoney.MoneyActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.DataUitl;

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

/** Course details — the coin gate before playing, collect, comment, share, the teacher. */
@RunWith(RobolectricTestRunner.class)
public class LessonDetailsActivityTest {
    /**
     * The screen built by the last open(); a second open() in a test replaces it.
     */
    private LessonDetailsActivity page;

    /** Opens course 601 as the lesson lists do, served from learn/course/FOLDER. */
    private void open(String folder, boolean login) throws Exception {
        // The folder is selected before the screen is built, so the details request is answered
        // from it.
        serve("learn/course/" + folder);
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
        if (login) {
            Backend.login("7");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailsActivity.class)
                .putExtra("videoId", "601").putExtra("type", "1").putExtra("picUrL", "");
        page = Robolectric.buildActivity(LessonDetailsActivity.class, intent).setup().get();
        // Waiting for the title shows that the reply arrived; the course id goes out as id.
        await(() -> "心电图精讲".equals(text(R.id.activity_lesson_details_textView_title)));
        assertEquals("601", request("/v1/course/course-details").param("id"));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Counts every recorded request to the path, so a repeated purchase would show as a count
     * above 1.
     */
    private long sent(String path) {
        return BackendServer.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void previewsThenAsksForCoinsAndSendsToRechargeWhenShort() throws Exception {
        open("paid", true);
        // For a paid course, the price line names the 20-coin charge and a 30-second free preview.
        assertEquals("学习此课程将扣除20智慧币,你可以免费试看30秒", text(R.id.activity_lesson_details_textView_price));
        // The first start tap replaces the price line with the mobile-data warning, and the second
        // confirms it.
        page.findViewById(R.id.activity_lesson_details_textView_start).performClick();
        assertEquals("您正在使用非WiFi网络,播放将产生流量费用？", text(R.id.activity_lesson_details_textView_price));
        page.findViewById(R.id.activity_lesson_details_textView_start).performClick();  // the free preview plays here

        RecyclerView entries = page.findViewById(R.id.activityLessonDetailsDirectory_recyclerView_lessonList);
        // Built and bound by hand with the adapter's own view type for position 1, since the
        // directory is never laid out.
        RecyclerView.ViewHolder second = entries.getAdapter().createViewHolder(entries, entries.getAdapter().getItemViewType(1));
        entries.getAdapter().bindViewHolder(second, 1);  // the second entry, as scrolled into view
        // Tapping a later entry shows the 20-coin charge and sends start-study for course 601 as
        // user 7; the reply reports too few coins, which triggers a toast and the recharge screen.
        second.itemView.performClick();
        assertEquals("学习此课程将扣除20智慧币", text(R.id.activity_lesson_details_textView_price));
        BackendServer.Request buy = request("/v1/lesson/start-study");
        assertEquals("601", buy.param("courseId"));
        assertEquals("7", buy.param("uid"));
        await(() -> "智慧币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MoneyActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("only the second entry is bought", 1, sent("/v1/lesson/start-study"));
    }

    @Test
    public void boughtOrFreeCoursesPlayWithoutCoins() throws Exception {
        // Free and bought courses each show their own price line; opening again resets the login
        // and replaces the screen.
        open("free", true);
        assertEquals("学习此课程不需要智慧币", text(R.id.activity_lesson_details_textView_price));

        open("bought", true);
        assertEquals("你已购买此课程", text(R.id.activity_lesson_details_textView_price));
        // Two taps pass the data warning; start-study still goes out, but after idling, no screen
        // has been started.
        page.findViewById(R.id.activity_lesson_details_textView_start).performClick();
        page.findViewById(R.id.activity_lesson_details_textView_start).performClick();
        assertEquals("601", request("/v1/lesson/start-study").param("courseId"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
    }

    @Test
    public void aCourseWithoutEntriesStillOpens() throws Exception {
        // An empty directory leaves the adapter at 0 items, and the screen stays open instead of
        // finishing.
        open("empty", true);
        RecyclerView entries = page.findViewById(R.id.activityLessonDetailsDirectory_recyclerView_lessonList);
        assertEquals(0, entries.getAdapter().getItemCount());
        assertFalse(page.isFinishing());
    }

    /** The description's pictures: one the server refuses keeps its placeholder, the other shows at its shape. */
    @Test
    public void theDescriptionShowsItsPicturesWhenOneFails() throws Exception {
        open("pictures", false);
        TextView describe = page.findViewById(R.id.activity_lesson_details_textView_lesson_describe);
        // Only span 1 is awaited: its bounds become 2:1, for example 200x100, once its image
        // loads, while span 0 keeps its placeholder.
        await(() -> {
            Rect shown = pictures(describe)[1].getDrawable().getBounds();
            return shown.width() > 0 && shown.width() == 2 * shown.height();
        });
        // Drawing each span onto a 400x400 bitmap checks that both drawables, the placeholder
        // included, draw without throwing.
        for (ImageSpan picture : pictures(describe)) {
            picture.getDrawable().draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        }
    }

    private static ImageSpan[] pictures(TextView view) {
        // The cast throws ClassCastException if the description text has no spans attached.
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ImageSpan.class);
    }

    @Test
    public void aLoggedOutUserMustLogInToPlay() throws Exception {
        // Logged out, start toasts the login prompt, opens login and sends no start-study at all.
        open("paid", false);
        page.findViewById(R.id.activity_lesson_details_textView_start).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(0, sent("/v1/lesson/start-study"));
    }

    @Test
    public void collectsCommentsSharesAndOpensTheTeacher() throws Exception {
        open("paid", true);
        // Collecting sends the course id under _id.
        page.findViewById(R.id.activity_lesson_details_linear_collection).performClick();
        assertEquals("601", request("/v1/lesson/create").param("_id"));

        // The fourth tab shows the comments; the served list has one.
        page.findViewById(R.id.activityLessonDetailsLinearTab4).performClick();
        RecyclerView comments = page.findViewById(R.id.activity_lesson_details_recyclerView_comment);
        await(() -> comments.getAdapter().getItemCount() == 1);
        EditText box = page.findViewById(R.id.activity_lesson_details_editText_publishContent);
        box.setText("很好");
        // A two-character comment is refused by the five-character minimum; six characters pass
        // and go out with the course id under _id.
        page.findViewById(R.id.activity_lesson_details_textView_publish).performClick();
        assertEquals("评论内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        box.setText("讲解清楚实用");
        page.findViewById(R.id.activity_lesson_details_textView_publish).performClick();
        BackendServer.Request comment = request("/v1/comment/create");
        assertEquals("讲解清楚实用", comment.param("content"));
        assertEquals("601", comment.param("_id"));

        // Sharing carries the course title, and tapping the head image opens the teacher with
        // authorId 301.
        page.findViewById(R.id.activity_lesson_details_imageView_share).performClick();
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("心电图精讲", share.getStringExtra("title"));
        page.findViewById(R.id.activity_lesson_details_imageView_headImg).performClick();
        Intent teacher = next();
        assertEquals(TeacherDetailsActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("301", teacher.getStringExtra("authorId"));
    }

    /** The quiz's entry: the quiz button asks the server, and a course not watched to its end keeps the quiz closed. */
    @Test
    public void theQuizWaitsUntilTheWholeCourseIsWatched() throws Exception {
        open("paid", true);
        View answer = page.findViewById(R.id.activity_lesson_details_imageView_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        answer.performClick();
        // The quiz check sends the course id as lowercase courseid; the reply keeps the quiz
        // closed with a toast and no new screen.
        assertEquals("601", request("/v1/course/survey-status").param("courseid"));
        await(() -> "请观看完完整课程再进行答题".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
    }
}
