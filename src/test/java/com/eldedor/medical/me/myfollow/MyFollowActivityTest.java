/*
 * Drives the followed-areas screen against the account/myfollow fixture and checks that its grid
 * fills from the server reply for the logged-in user. The test serves the fixture, sets user 7,
 * builds the activity, waits for the grid's adapter, then checks the request's uid and the two
 * area names in order.
 */
package com.eldedor.medical.me.myfollow;

import android.widget.GridView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.entitys.me.AreaOptionsClazz;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** My followed areas show only the ones the server marks as followed. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    @Test
    public void showsTheFollowedAreas() throws Exception {
        Backend.serve("account/myfollow");
        DataUitl.userId = "7";
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.activity_myfollow_gridView_ShowMyFollowed);
        // The list arrives asynchronously, so the test polls until the adapter holds exactly two
        // items before reading any of them.
        Backend.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("7", Backend.last("/v1/mine/user-tags").param("uid"));
        assertEquals("心内科", ((AreaOptionsClazz) grid.getAdapter().getItem(0)).optionsName);
        assertEquals("眼科", ((AreaOptionsClazz) grid.getAdapter().getItem(1)).optionsName);
    }
}
