/*
 * Tests the Lesson tab inside MainActivity against the learn/lesson replies. @Before opens
 * MainActivity, switches to the lesson tab, checks that the shown fragment is a LessonFragment and
 * waits for its three-row list. The tests then filter by a subject chip and open a course, search
 * from the box, and drag the list to refresh with no network.
 */
package com.eldedor.medical.lesson.lesson;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.home.search.HomeSearchResultActivity;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.last;
import static com.eldedor.medical.Backend.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Lesson tab lists the courses by subject and opens one. */
@RunWith(RobolectricTestRunner.class)
public class LessonFragmentTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void lessonTab() throws Exception {
        serve("learn/lesson");
        // Clears the static subject that another test may have set; with it empty, the tab's
        // type-list request carries pid 1.
        BaseApplication.subject_id = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPosition", 0);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling after the tab click lets the fragment transaction commit before the fragment is
        // looked up.
        main.findViewById(R.id.activity_main_linear_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_relative_content);
        assertTrue(shown instanceof LessonFragment);
        list = shown.getView().findViewById(R.id.fragment_lesson_recyclerView_lesson);
        await(() -> list.getAdapter().getItemCount() == 3);
        // The extra 100 ms lets posted layout work run, so findViewHolderForAdapterPosition can
        // find holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void filtersBySubjectAndOpensACourse() throws Exception {
        // The row at adapter position 1 holds this course title.
        TextView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_lesson_textView_title);
        assertEquals("高血压诊疗进展", first.getText().toString());
        assertEquals("1", last("/v1/lesson/type-list").param("pid"));

        ViewGroup subjects = main.findViewById(R.id.fragment_lesson_linear_subject);
        assertEquals("心内科", ((TextView) subjects.getChildAt(1).findViewById(R.id.item_lesson_subject_textView_text)).getText().toString());
        // Clearing the recorded requests means last() below sees only the requests the subject
        // click sends.
        BackendServer.clear();
        subjects.getChildAt(1).performClick();
        // Both requests and the refreshed list are awaited together because they complete
        // separately.
        await(() -> last("/v1/course/course-list") != null && last("/v1/lesson/type-list") != null && list.getAdapter().getItemCount() == 3);
        // Subject 11 goes out as typeId with page 1, and as pid for its sub-types.
        assertEquals("11", last("/v1/course/course-list").param("typeId"));
        assertEquals("1", last("/v1/course/course-list").param("page"));
        assertEquals("11", last("/v1/lesson/type-list").param("pid"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("501", details.getStringExtra("videoId"));
    }

    @Test
    public void searchNeedsTextAndRefreshNeedsTheNetwork() {
        EditText box = main.findViewById(R.id.activity_homeSearch_editText_search);
        // Searching with an empty box only toasts; with text, it starts the results screen
        // carrying the text as hotSearchText.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请你输入搜索内容", ShadowToast.getTextOfLatestToast());
        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeSearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("高血压", search.getStringExtra("hotSearchText"));

        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the drag below, from y=1 down to the list's bottom edge at the
        // same x and time, toasts the no-network tip.
        shadowOf(net).setActiveNetworkInfo(null);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, list.getHeight() - 1, 0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_tip_no_net), ShadowToast.getTextOfLatestToast());
    }
}
