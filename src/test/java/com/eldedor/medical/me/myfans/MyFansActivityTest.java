/*
 * Checks the fans list and the followed-doctors list for user 7, both served from the
 * wallet/follows folder set up before each test. view reads a row through
 * findViewHolderForAdapterPosition, which returns null until that row is laid out, so each await
 * also waits for the holder at position 1. In the fans list a tap on +关注 sends a follow request
 * and the label turns to 已关注. In the followed list the second row's follow button is hidden.
 */
package com.eldedor.medical.me.myfans;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.me.myattention.MyAttentionActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;

/** My fans, followed back with one tap, and the doctors I follow. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    @Before
    public void login() throws Exception {
        Backend.serve("wallet/follows");
        DataUitl.userId = "7";
    }

    private static TextView view(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void aFanIsFollowedBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class).putExtra("doctorId", "7");
        MyFansActivity a = Robolectric.buildActivity(MyFansActivity.class, intent).setup().get();
        // The empty-list tip is checked right after setup, before the await, so it reflects the
        // screen before any fans have loaded.
        assertEquals("您还未被任何人关注", ((TextView) a.findViewById(R.id.activity_myfans_textView_tip)).getText().toString());
        RecyclerView list = a.findViewById(R.id.activity_myfans_recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("7", Backend.last("/v1/topic/focuslist").param("uid"));
        assertEquals("已关注", view(list, 1, R.id.item_fans_textView_is_guanzhu).getText().toString());
        TextView follow = view(list, 0, R.id.item_fans_textView_is_guanzhu);
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        // The request names the fan being followed as uid 31 and the current user as userId 7.
        BackendServer.Request sent = Backend.request("/v1/topic/followers");
        assertEquals("31", sent.param("uid"));
        assertEquals("7", sent.param("userId"));
        Backend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0's label is read again through its holder after the reply, and must come to show
        // 已关注 like row 1.
        Backend.await(() -> "已关注".equals(view(list, 0, R.id.item_fans_textView_is_guanzhu).getText().toString()));
    }

    @Test
    public void followedDoctorsAreListedWithoutAButtonOnMyself() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class).putExtra("userId", "7");
        MyAttentionActivity a = Robolectric.buildActivity(MyAttentionActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_my_attention_recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("7", Backend.last("/v1/topic/attention-list").param("uid"));
        // Name and title share one field, joined by four spaces. Row 0's status view is shown and
        // its button reads 已关注, while row 1's button is GONE.
        assertEquals("王明    主任医师", view(list, 0, R.id.item_fans_textView_name).getText().toString());
        assertEquals(View.VISIBLE, view(list, 0, R.id.item_fans_textView_status).getVisibility());
        assertEquals("已关注", view(list, 0, R.id.item_fans_textView_is_guanzhu).getText().toString());
        assertEquals(View.GONE, view(list, 1, R.id.item_fans_textView_is_guanzhu).getVisibility());
    }
}
