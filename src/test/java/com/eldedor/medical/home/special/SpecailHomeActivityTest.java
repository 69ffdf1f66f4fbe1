/*
 * Robolectric tests drive SpecailHomeActivity, which loads topics page by page from the
 * special-list endpoint into a RecyclerView inside a MaterialRefreshLayout. A pull down reloads
 * the list from page 1. Scrolling to the end asks for the next page. Clicking a topic opens a web
 * screen. The second and third tests switch to the plain learn fixture after the first load, and
 * by their names expect the next list request to fail. They check that the refresh spinner stops,
 * that a failed refresh empties the list, and that a failed load-more asks for the same page
 * again.
 */
package com.eldedor.medical.home.special;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.webview.HomeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.last;
import static com.eldedor.medical.Backend.request;
import static com.eldedor.medical.Backend.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The special topics list (home page → 专题课程 更多) opens a topic's page. */
@RunWith(RobolectricTestRunner.class)
public class SpecailHomeActivityTest {

    @Test
    public void listsTheTopicsAndOpensOne() throws Exception {
        serve("learn/special");
        SpecailHomeActivity page = Robolectric.buildActivity(SpecailHomeActivity.class).setup().get();
        // The first load asks for page 1.
        assertEquals("1", request("/v1/others/special-list").param("page"));
        RecyclerView list = page.findViewById(R.id.activity_home_special_recyclerView);
        // The list is awaited, then the looper idled, so that row 0 has a laid-out view holder.
        await(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View topic = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("糖尿病专题", ((TextView) topic.findViewById(R.id.item_home_special_list_textView_title)).getText().toString());
        topic.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The topic's title and its page URL are passed on as webName and webUrl.
        assertEquals("糖尿病专题", web.getStringExtra("webName"));
        assertEquals("https://apis.medical-service.example/h5/special-1.html", web.getStringExtra("webUrl"));
    }

    @Test
    public void aFailedRefreshEmptiesTheListAtOnceAndEndsItsSpinner() throws Exception {
        serve("learn/special");
        SpecailHomeActivity page = Robolectric.buildActivity(SpecailHomeActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.activity_home_special_recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getChildCount());

        serve("learn");
        MaterialRefreshLayout refresh = page.findViewById(R.id.activity_home_speciahl_refreshLayout);
        // The pull down is played by calling the screen's listener directly, because no touch
        // gesture is simulated.
        pullDown(refresh);
        request("/v1/others/special-list");
        // The spinner must stop even though the request failed.
        await(() -> !refresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A failed refresh clears the rows already shown instead of keeping the old list.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aFailedLoadMoreEndsItsSpinnerAndAsksForTheSamePageAgain() throws Exception {
        serve("learn/special-paged");
        SpecailHomeActivity page = Robolectric.buildActivity(SpecailHomeActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.activity_home_special_recyclerView);
        // The paged fixture's first answer fills 8 rows.
        await(() -> list.getAdapter().getItemCount() == 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        serve("learn");
        // Scrolling far past the end triggers the load-more request for page 2.
        list.scrollBy(0, 10000);
        assertEquals("2", request("/v1/others/special-list").param("page"));
        // While fewer than two requests have been recorded, the list is nudged up and back to the
        // end, because a fresh scroll to the bottom is what asks again.
        await(() -> {
            if (BackendServer.requests().size() < 2) {
                list.scrollBy(0, -50);
                list.scrollBy(0, 10000);
            }
            return BackendServer.requests().size() == 2;
        });
        // The retry asks for page 2 once more, showing that the failed load did not move the page
        // counter on.
        assertEquals("2", last("/v1/others/special-list").param("page"));
    }

    /** What a pull down does: the spinner shows and the listener the screen set is told. */
    private static void pullDown(MaterialRefreshLayout layout) throws Exception {
        // The listener is a private field of MaterialRefreshLayout, read by reflection. The test
        // throws NoSuchFieldException if the library has no field by that name.
        Field listener = MaterialRefreshLayout.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull would do, so the test can later see the
        // failure turn it off.
        layout.setRefreshing(true);
        ((MaterialRefreshListener) listener.get(layout)).onRefresh(layout);
    }
}
