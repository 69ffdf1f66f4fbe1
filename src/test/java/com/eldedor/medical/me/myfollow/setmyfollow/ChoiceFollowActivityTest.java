/*
 * Exercises the subject-choice screen in its registration mode. The user's tag list is fetched,
 * one tag starts chosen, tapping another adds it to the count, and the complete button posts the
 * chosen ids. The is_Register flag must be set before the activity is built, and it is expected to
 * be cleared once saving succeeds.
 */
package com.eldedor.medical.me.myfollow.setmyfollow;

import android.view.ViewGroup;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Choosing the followed subjects, here as the last step of registering. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceFollowActivityTest {

    @Test
    public void showsTheTagsAndSendsTheChosenOnes() throws Exception {
        Backend.serve("account/follow");
        DataUitl.userId = "7";
        BaseApplication.is_Register = true;
        ChoiceFollowActivity activity = Robolectric.buildActivity(ChoiceFollowActivity.class).setup().get();
        // The tag request goes out during setup, so it can be checked at once, before the tags are
        // shown.
        assertEquals("7", Backend.request("/v1/mine/my-tags").param("uid"));
        ViewGroup tags = activity.findViewById(R.id.activity_choice_follow_myFlowLayout);
        // The fixture yields three tags with one already chosen, which is why the counter starts
        // at 1 and tapping the third child raises it to 2.
        Backend.await(() -> tags.getChildCount() == 3);
        TextView count = activity.findViewById(R.id.activity_choice_follow_textViewShowNums);
        assertEquals("已订阅1个", count.getText().toString());
        tags.getChildAt(2).performClick();
        assertEquals("已订阅2个", count.getText().toString());

        activity.findViewById(R.id.activity_choice_follow_textViewCompelete).performClick();
        BackendServer.Request save = Backend.request("/v1/user/select-attention");
        assertEquals("7", save.param("uid"));
        String taglist = save.param("taglist");
        // taglist is JSON text: ids 11 and 13 must appear, and 12, the tag never chosen, must not.
        assertTrue(taglist.contains("\"id\":\"11\"") && taglist.contains("\"id\":\"13\"") && !taglist.contains("\"12\""));
        Backend.await(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.is_Register);
    }
}
