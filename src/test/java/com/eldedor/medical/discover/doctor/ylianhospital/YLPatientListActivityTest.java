/*
 * Walks from the patient list to a chat with one patient while Backend serves "clinic/patients".
 * The list's start extra multiSitedVerify is forwarded into the chat intent along with the tapped
 * patient's id. The chat then loads its history, clears unread data for that patient and sends a
 * text message. Every call goes through a general interface: the logged parameter a names the
 * action, and params carries its JSON.
 */
package com.eldedor.medical.discover.doctor.ylianhospital;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.YLChatRoomActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My patients, then the chat with one of them. */
@RunWith(RobolectricTestRunner.class)
public class YLPatientListActivityTest {

    @Test
    public void patientListOpensTheChatWhichShowsHistoryAndSends() throws Exception {
        Backend.serve("clinic/patients");
        DataUitl.userId = "42";
        // The value 2 is checked again on the chat intent after the tap below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), YLPatientListActivity.class).putExtra("multiSitedVerify", 2);
        YLPatientListActivity list = Robolectric.buildActivity(YLPatientListActivity.class, start).setup().get();
        RecyclerView patients = list.findViewById(R.id.rv_yl_patient_list);
        Backend.await(() -> patients.getChildCount() == 1);
        assertEquals("赵患者", ((TextView) patients.getChildAt(0).findViewById(R.id.tv_item_yl_patient_list_userName)).getText().toString());
        // The list is fetched through the general interface with action "patient/list".
        assertEquals("patient/list", Backend.last("/yilian/generalInface").param("a"));

        EditText search = list.findViewById(R.id.et_yl_patient_list_searchText);
        // A search with the field still empty is refused with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        patients.getChildAt(0).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(YLChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        // The patient id is an int extra here but becomes the string "7" in the requests below.
        assertEquals(7, chat.getIntExtra("patientId", -1));
        assertEquals(2, chat.getIntExtra("multiSitedVerify", -1));

        YLChatRoomActivity room = Robolectric.buildActivity(YLChatRoomActivity.class, chat).setup().get();
        RecyclerView messages = room.findViewById(R.id.rv_yl_chatList);
        Backend.await(() -> messages.getChildCount() == 1);
        assertEquals("医生您好，我头晕", ((TextView) messages.getChildAt(0).findViewById(R.id.item_chat_left_text_tv_msgText)).getText().toString());
        // Opening the chat clears unread data for patient 7.
        assertEquals("7", Backend.request("/yilian/deleUnreadDatas").param("patientId"));

        room.findViewById(R.id.tv_yl_chat_room_sendTextMsg).performClick();
        // Sending with an empty field is refused with a toast.
        assertEquals("请输入消息", ShadowToast.getTextOfLatestToast());
        ((EditText) room.findViewById(R.id.et_yl_chat_room_text)).setText("多喝水");
        room.findViewById(R.id.tv_yl_chat_room_sendTextMsg).performClick();
        Backend.await(() -> "sendMsg".equals(Backend.last("/yilian/generalInface").param("a")));
        // The send is logged with its secure flag set.
        assertTrue(Backend.last("/yilian/generalInface").secure);
        String sent = Backend.last("/yilian/generalInface").param("params");
        // params is JSON holding the typed text, the RC:TxtMsg message type and the patient id as
        // a quoted string.
        assertTrue(sent, sent.contains("多喝水") && sent.contains("RC:TxtMsg") && sent.contains("\"patientId\":\"7\""));
        // The sent message is added as a second row, on the right side.
        Backend.await(() -> messages.getChildCount() == 2);
        String shown = ((TextView) messages.getChildAt(1).findViewById(R.id.item_chat_right_text_tv_time)).getText().toString();
        // Its time starts with the current year and 年, taken from the host clock at the time of
        // sending.
        assertTrue(shown, shown.startsWith(java.time.Year.now() + "年"));
    }
}
