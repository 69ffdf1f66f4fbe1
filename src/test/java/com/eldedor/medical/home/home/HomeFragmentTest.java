/*
 * Robolectric tests open MainActivity at position 0, with the learn/home fixture served and nobody
 * signed in. The helper home() waits until the carousel, the new-lesson list and the news list are
 * all filled. The tests then click each entry and check the intent it starts. next reads started
 * intents from the application's shadow rather than one activity's, so a start from any screen is
 * seen. getNextStartedActivity removes each intent as it reads it.
 */
package com.eldedor.medical.home.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.discover.meeting.meetinglist.MeetingListActivity;
import com.eldedor.medical.home.ShowHuodongActivity;
import com.eldedor.medical.home.special.SpecailHomeActivity;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.webview.HomeWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.request;
import static com.eldedor.medical.Backend.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home page shows its carousel, lessons, specials, news and meetings; each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The activity is set by home(), so tests must call home() before using it.
     */
    private MainActivity main;

    @Before
    public void open() throws Exception {
        serve("learn/home");
        // Clearing the user row and DataUitl.userId leaves no one signed in, which the reward test
        // depends on.
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
        // With is_refresh_onresume set, the page loads its data when it resumes.
        DataUitl.is_refresh_onresume = true;  // as at the app's start
    }

    private View home() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPosition", 0);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView news = main.findViewById(R.id.fragment_home_recyclerView_informationAndmeetingList);
        // All three parts are awaited together because each is filled from the backend answer and
        // may arrive separately.
        await(() -> news.getAdapter().getItemCount() == 1 && ((ViewGroup) main.findViewById(R.id.fragment_home_linear_bannerParent)).getChildCount() == 1
                && ((RecyclerView) main.findViewById(R.id.activity_home_recylerView_new_lesson)).getAdapter().getItemCount() == 1);
        // Idling for 100 ms lets the lists lay out, so view holders exist for their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main.getWindow().getDecorView();
    }

    private static View row(View root, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, which would
        // throw here; this is why the looper is idled first.
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheFeedAndOpensItsEntries() throws Exception {
        View root = home();
        assertNotNull(((ImageView) root.findViewById(R.id.fragmet_home_imageview_addArea)).getDrawable());
        ViewGroup slider = (ViewGroup) ((ViewGroup) root.findViewById(R.id.fragment_home_linear_bannerParent)).getChildAt(0);
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // A zero height would mean the carousel was never given room in the layout.
        assertTrue("the carousel has room", pager.getHeight() > 0);
        pager.getChildAt(0).performClick();
        // The first carousel page opens a web screen with the banner's URL in webUrl.
        assertEquals("https://apis.medical-service.example/h5/banner-1.html", next().getStringExtra("webUrl"));

        View lesson = row(root, R.id.activity_home_recylerView_new_lesson, 0);
        assertEquals("高血压诊疗进展", text(lesson, R.id.item_newAndRecommendLesson_textView_title));
        lesson.performClick();
        Intent details = next();
        assertEquals(LessonDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A lesson row passes its id to LessonDetailsActivity as videoId.
        assertEquals("501", details.getStringExtra("videoId"));

        View special = row(root, R.id.activity_home_recylerView_tj_special, 0);
        assertEquals("糖尿病专题", text(special, R.id.item_home_special_textView_title));
        root.findViewById(R.id.activity_home_linear_more_tj_special).performClick();
        assertEquals(SpecailHomeActivity.class.getName(), next().getComponent().getClassName());

        View news = row(root, R.id.fragment_home_recyclerView_informationAndmeetingList, 0);
        assertEquals("新版高血压指南解读", text(news, R.id.item_information_textView_title));
        news.performClick();
        Intent read = next();
        assertEquals(InformationDetailsActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("71", read.getStringExtra("id"));

        // The meeting switch reuses the news list; the test waits for the meeting request before
        // checking rows.
        root.findViewById(R.id.fragment_home_linear_meeting).performClick();
        request("/v1/meetings/list");
        RecyclerView list = root.findViewById(R.id.fragment_home_recyclerView_informationAndmeetingList);
        await(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View meeting = row(root, R.id.fragment_home_recyclerView_informationAndmeetingList, 0);
        assertEquals("全国心血管病学术会议", text(meeting, R.id.item_information_textView_title));
        // Meeting rows hide the tip label that news rows use.
        assertEquals(View.GONE, meeting.findViewById(R.id.item_information_textView_tip).getVisibility());
        meeting.performClick();
        Intent meetings = next();
        assertEquals(MeetingListActivity.class.getName(), meetings.getComponent().getClassName());
        // A meeting row opens MeetingListActivity with the meeting's id in mid.
        assertEquals("81", meetings.getStringExtra("mid"));
    }

    @Test
    public void theRewardPictureOpensOnlyForALoggedInUser() throws Exception {
        View reward = home().findViewById(R.id.user_reward);
        // The reward picture is hidden until the home data says to show it.
        await(() -> reward.getVisibility() == View.VISIBLE);
        reward.performClick();
        // With nobody signed in, the click goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        Backend.login("9");
        reward.performClick();
        Intent show = next();
        assertEquals(ShowHuodongActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("#ff5a5a", show.getStringExtra("color"));
        ShowHuodongActivity page = Robolectric.buildActivity(ShowHuodongActivity.class, show).setup().get();
        // The reward page's URL ends with id=9, the same id given to Backend.login.
        assertEquals("https://apis.medical-service.example/h5/reward.html?id=9",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
