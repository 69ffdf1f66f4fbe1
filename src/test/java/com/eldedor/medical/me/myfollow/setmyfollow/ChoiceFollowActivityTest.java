package com.eldedor.medical.me.myfollow.setmyfollow;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J44: choosing the followed subjects. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceFollowActivityTest {

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheTagsAndSendsTheChosenOnes() throws Exception {
        BackendServer.start(new File("src/test/resources/views"));
        DataUitl.userId = "7";
        ChoiceFollowActivity activity = Robolectric.buildActivity(ChoiceFollowActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.activity_choice_follow_myFlowLayout);
        waitFor(() -> tags.getChildCount() == 3);
        TextView count = activity.findViewById(R.id.activity_choice_follow_textViewShowNums);
        assertEquals("已订阅1个", count.getText().toString());
        tags.getChildAt(2).performClick();
        assertEquals("已订阅2个", count.getText().toString());

        activity.findViewById(R.id.activity_choice_follow_textViewCompelete).performClick();
        waitFor(() -> activity.isFinishing());
        List<BackendServer.Request> sent = BackendServer.requests();
        BackendServer.Request save = sent.get(sent.size() - 1);
        assertEquals("/v1/user/select-attention", save.path);
        assertEquals("7", save.param("uid"));
        String taglist = save.param("taglist");
        assertTrue(taglist.contains("\"id\":\"11\"") && taglist.contains("\"id\":\"13\"") && !taglist.contains("\"12\""));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }
}
