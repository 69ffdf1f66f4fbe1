/*
 * Robolectric tests search from the home page's box: a typed query starts
 * HomeSearchResultActivity, which sends the search to the backend and lists one header row
 * followed by the results. Each result row opens the details screen for its kind. Blank input is
 * refused on the home page, and a search with no results is reported by a toast.
 */
package com.eldedor.medical.home.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.discover.meeting.MeetingDetailsActivity;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.request;
import static com.eldedor.medical.Backend.serve;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Searching courses, meetings and news from the home page's search box. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchResultActivityTest {

    /**
     * Reads, and removes, the next started intent from the application shadow, or null if nothing
     * was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types into the home page's search box and presses the keyboard's search key. */
    private static Intent searchFromHome(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPosition", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        EditText box = main.findViewById(R.id.fragment_home_editText_searchText);
        box.setText(text);
        // The search key on the keyboard is sent as an editor action; no button is clicked.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next();
    }

    @Test
    public void findsEachKindAndOpensIt() throws Exception {
        serve("learn/search");
        Intent search = searchFromHome(" 高血压 ");
        // Leading and trailing spaces are trimmed before the text is passed on.
        assertEquals("高血压", search.getStringExtra("hotSearchText"));
        HomeSearchResultActivity page = Robolectric.buildActivity(HomeSearchResultActivity.class, search).setup().get();
        assertEquals("高血压", request("/v1/search/search-allmenu").param("key"));
        ListView list = page.findViewById(R.id.activity_homeSearchResult_listView);
        // Four rows: the header counting 3 results, then one course, one meeting and one news
        // item.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("共找到3个搜索结果", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_header_textView_text)).getText().toString());
        View course = list.getAdapter().getView(1, null, list);
        assertEquals("高血压诊疗进展", ((TextView) course.findViewById(R.id.item_homePage_textView_title)).getText().toString());
        // The course price is shown with the 智慧币 unit.
        assertEquals("20智慧币", ((TextView) course.findViewById(R.id.item_homePage_textView_money)).getText().toString());

        // Each entry holds the expected class, the extra's key and its value for rows 1 to 3, so
        // row i is checked against entry i - 1 because row 0 is the header.
        String[][] opens = {{LessonDetailsActivity.class.getName(), "videoId", "501"},
                {MeetingDetailsActivity.class.getName(), "detailsId", "81"}, {InformationDetailsActivity.class.getName(), "id", "71"}};
        for (int i = 1; i <= 3; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent opened = next();
            assertEquals(opens[i - 1][0], opened.getComponent().getClassName());
            assertEquals(opens[i - 1][2], opened.getStringExtra(opens[i - 1][1]));
        }
    }

    @Test
    public void emptyInputIsRefusedAndNoResultIsTold() throws Exception {
        serve("learn/search-none");
        // A query of only spaces starts no activity, so next() returns null.
        assertNull(searchFromHome("  "));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The result screen is started directly with a query that the search-none fixture answers
        // with nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchResultActivity.class).putExtra("hotSearchText", "罕见病");
        Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup();
        await(() -> "没有搜索到相关内容".equals(ShadowToast.getTextOfLatestToast()));
    }
}
