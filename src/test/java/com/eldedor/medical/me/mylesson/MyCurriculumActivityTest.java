/*
 * Exercises the my-courses screen with the wallet/courses fixture. The purchased tab loads on
 * open, and the favourites tab loads once its header is tapped. Purchased rows show the days left,
 * hide the label for a lesson that does not expire, or show an expired note, and tapping a row
 * opens the lesson by its video id. In the favourites tab the title's right button turns on edit
 * mode, where a row's delete control removes it from the adapter at once and posts the removal.
 */
package com.eldedor.medical.me.mylesson;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.me.mylesson.historylesson.BuyRecordActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My courses — purchased lessons with their validity, and favourite lessons that can be removed. */
@RunWith(RobolectricTestRunner.class)
public class MyCurriculumActivityTest {

    /**
     * Built fresh in open before each test.
     */
    private MyCurriculumActivity a;

    @Before
    public void open() throws Exception {
        Backend.serve("wallet/courses");
        DataUitl.userId = "7";
        a = Robolectric.buildActivity(MyCurriculumActivity.class).setup().get();
    }

    /**
     * Renders the row through the adapter with no recycled view, so text can be read whether or
     * not the row is laid out on screen.
     */
    private static String text(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void purchasedLessonsShowHowLongTheyLastAndOpenTheLesson() throws Exception {
        ListView bought = a.findViewById(R.id.activity_mycurriculum_listView_showAlreadyBuyLesson);
        Backend.await(() -> bought.getAdapter().getCount() == 3);
        // The purchased-list request carries long set to 30.
        assertEquals("30", Backend.last("/v1/mine/buy-lession").param("long"));
        assertEquals("还有12天过期", text(bought, 0, R.id.item_purchasedcurriculum_textView_youxiaoqi));
        View forever = bought.getAdapter().getView(1, null, bought);
        assertEquals(View.INVISIBLE, forever.findViewById(R.id.item_purchasedcurriculum_textView_youxiaoqi).getVisibility());
        assertEquals("已过期,如需要请重新购买", text(bought, 2, R.id.item_purchasedcurriculum_textView_youxiaoqi));

        // Position and id are both 1; that row in the fixture holds video 32.
        bought.performItemClick(forever, 1, 1);
        Intent lesson = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("32", lesson.getStringExtra("videoId"));
        // In the purchased tab the right title button opens the buy records, while in favourites
        // the same button turns on edit mode.
        a.findViewById(R.id.app_title_linear_right).performClick();
        assertEquals(BuyRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavouriteIsRemovedInEditMode() throws Exception {
        a.findViewById(R.id.activity_curriculum_linear_collected).performClick();
        ListView favourites = a.findViewById(R.id.activity_mycurriculum_listView_showCollectionLesson);
        Backend.await(() -> favourites.getAdapter().getCount() == 2);
        // A free favourite and a priced one are labelled differently, the second with its price in
        // 智慧币.
        assertEquals("免费", text(favourites, 0, R.id.item_collected_textView_price));
        assertEquals("5智慧币", text(favourites, 1, R.id.item_collected_textView_price));

        a.findViewById(R.id.app_title_linear_right).performClick();
        // The row is rendered after edit mode is on, so its delete control is visible.
        View row = favourites.getAdapter().getView(1, null, favourites);
        View delete = row.findViewById(R.id.item_collected_linear_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The row leaves the adapter before the server answers.
        assertEquals(1, favourites.getAdapter().getCount());
        BackendServer.Request sent = Backend.request("/v1/mine/remove-favorite");
        assertEquals("42", sent.param("id"));
        // The removal carries favourite id 42 and the type name cms_yl_course.
        assertEquals("cms_yl_course", sent.param("tname"));
        Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
