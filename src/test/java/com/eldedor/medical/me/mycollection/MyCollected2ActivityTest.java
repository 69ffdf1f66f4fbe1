/*
 * Loads user 7's collections from the wallet/collections folder into a two-row ListView, a meeting
 * and then a news item, with the tip text showing the meeting heading. Item clicks go through
 * performItemClick with views built by the adapter, and each starts the page for its row. A long
 * press on the news row opens a delete dialog. Its OK sends remove-favorite and, after the success
 * toast, the list is loaded again.
 */
package com.eldedor.medical.me.mycollection;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.discover.meeting.meetinglist.MeetingListActivity;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My collections — meetings first, then news; each opens its page, and a long press removes it. */
@RunWith(RobolectricTestRunner.class)
public class MyCollected2ActivityTest {

    @Test
    public void meetingsAndNewsOpenTheirPagesAndAreRemovedByLongPress() throws Exception {
        Backend.serve("wallet/collections");
        DataUitl.userId = "7";
        MyCollected2Activity a = Robolectric.buildActivity(MyCollected2Activity.class).setup().get();
        ListView list = a.findViewById(R.id.activity_mycollected_listView_collected);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("会议", ((TextView) a.findViewById(R.id.activity_mycollected_textView_tip)).getText().toString());
        // getView with no recycled view builds a fresh row. It is used both to read the title and
        // as the view passed to the click and long-press handlers.
        View news = list.getAdapter().getView(1, null, list);
        assertEquals("新版高血压指南解读", ((TextView) news.findViewById(R.id.item_myCollected_textView_typeDescribe)).getText().toString());

        // The meeting row opens the meeting list with mid 12, and the news row opens the details
        // page with id 8.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent meeting = shadowOf(a).getNextStartedActivity();
        assertEquals(MeetingListActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("12", meeting.getStringExtra("mid"));
        list.performItemClick(news, 1, 1);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("8", info.getStringExtra("id"));

        list.getOnItemLongClickListener().onItemLongClick(list, news, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_textView_ok).performClick();
        // The removal carries the pressed row's id 8 together with the tname value asserted below.
        BackendServer.Request sent = Backend.request("/v1/mine/remove-favorite");
        assertEquals("8", sent.param("id"));
        assertEquals("cms_yl_meeting", sent.param("tname"));
        Backend.await(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Counting over every request the backend has seen, a second user-collection call is the
        // reload after removal; the first was the initial load.
        Backend.await(() -> BackendServer.requests().stream().filter(r -> r.path.equals("/v1/mine/user-collection")).count() == 2);
    }
}
