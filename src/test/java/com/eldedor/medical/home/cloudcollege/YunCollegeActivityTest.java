/*
 * Tests the cloud-college live screens under Robolectric with the "college/live" data set: the
 * preview list, signing up for a free live, paying for a priced one, live details, the live room's
 * chat and the preview timer. open() logs in when asked, builds the list page with type "1" and
 * waits for its two preview rows; payFor() taps a row's sign-up and then the pay dialog's complete
 * button. Whether a payment succeeds depends on the answer placed in AlipayAnswer; with none set,
 * the tests expect 支付失败 and no sign-up. Static DataUitl state is cleared around each test so that
 * one test's login or live status does not reach the next.
 */
package com.eldedor.medical.home.cloudcollege;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.pay.AlipayAnswer;
import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.home.clouddetails.LiveDetailsActivity;
import com.eldedor.medical.live.LivingActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.stream.Collectors;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static com.eldedor.medical.Backend.last;
import static com.eldedor.medical.Backend.request;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Cloud college lives — list, sign up / pay by price and state, details, watch live. */
@RunWith(RobolectricTestRunner.class)
public class YunCollegeActivityTest {
    /**
     * Set by open() and used by row(); tests that never call open() leave both fields null.
     */
    private YunCollegeActivity activity;
    private ListView list;

    /**
     * Each test starts logged out; tests that need a user call Backend.login themselves or
     * open(true).
     */
    @Before
    public void serve() throws Exception {
        Backend.serve("college/live");
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
    }

    /**
     * Clears the pay answer, the stored user and the static live flags that tests or the screens
     * set, back to the values the other tests expect.
     */
    @After
    public void unpaid() {
        AlipayAnswer.set(null);
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
        DataUitl.is_opreate = false;
        DataUitl.is_live = true;
        DataUitl.live_details_status = "";
    }

    /**
     * Logs in before the page is built, so the sign-up and order requests later carry uid 7.
     */
    private void open(boolean login) throws Exception {
        if (login) {
            Backend.login("7");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YunCollegeActivity.class).putExtra("type", "1");
        activity = Robolectric.buildActivity(YunCollegeActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.activity_yuncollege_live_yugao);
        // The data set holds two previews: row 0 is free and row 1 costs 30.
        await(() -> list.getAdapter().getCount() == 2);
    }

    /**
     * ShadowDialog.getLatestDialog() is the pay dialog only because the sign-up tap on a priced
     * row has just opened it.
     */
    private void payFor(int i) {
        row(i).findViewById(R.id.item_live_yugao_linear_sign_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_textView_complete).performClick();
    }

    /**
     * Builds a new row view from the adapter on every call instead of reading an attached child,
     * so a changed row is seen by calling row() again, as the await on "已报名" does.
     */
    private View row(int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signsUpToAFreeLiveAndOpensItsDetails() throws Exception {
        open(true);
        View upcoming = row(0);
        assertEquals("[直播预告]心衰新进展", text(upcoming, R.id.item_live_yugao_textView_title));
        assertEquals("免费", text(upcoming, R.id.item_live_yugao_textView_price));
        // A priced row shows the amount after the currency sign and two spaces.
        assertEquals("¥  30", text(row(1), R.id.item_live_yugao_textView_price));
        upcoming.findViewById(R.id.item_live_yugao_linear_sign_up).performClick();

        // The free live is signed up directly, without the pay dialog, with liveid 11 and the
        // user's uid.
        BackendServer.Request sent = request("/v1/live/sign-up");
        assertEquals("11", sent.param("liveid"));
        assertEquals("7", sent.param("uid"));
        await(() -> "已报名".equals(text(row(0), R.id.item_live_yugao_textView_sign_up)));
        assertEquals("报名直播成功，获得5积分", ShadowToast.getTextOfLatestToast());
        // A successful sign-up also schedules the reminder alarm read here.
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
        // The trigger is 30 × 60 = 1800 seconds before the given seconds value, times 1000 for
        // milliseconds: (4102444800 − 1800) × 1000 = 4102443000000.
        assertEquals((4102444800L - 30 * 60) * 1000, reminder.getTriggerAtMs());
        // Firing the alarm delivers its intent; idling the main looper runs the receiver that
        // posts the notification.
        alarms.fireAlarm(reminder);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notices = activity.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notices).getAllNotifications().get(0);
        // The notification's channel must already exist in the NotificationManager.
        assertNotNull(notices.getNotificationChannel(shown.getChannelId()));
        assertEquals("您报名参加的心衰新进展课程距离直播还有30分钟，请提前做好准备", shadowOf(shown).getContentText());

        // Opening row 0 passes its id 11 and is_can_signUp true to LiveDetailsActivity.
        list.performItemClick(row(0), 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("11", details.getStringExtra("liveId"));
        assertTrue(details.getBooleanExtra("is_can_signUp", false));
    }

    @Test
    public void paidLiveWithoutPayIdAsksToPayAndTheUnpaidAnswerSignsNothingUp() throws Exception {
        open(true);
        payFor(1);

        BackendServer.Request order = request("/v1/pay/create-order");
        assertEquals("30", order.param("coin_price"));
        // A live order is sent with orderType 33, the row's price 30 and liveid 12.
        assertEquals("33", order.param("orderType"));
        assertEquals("12", order.param("liveid"));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(last("/v1/live/sign-up"));
    }

    @Test
    public void paidAnswerSignsUpWithTheTradeNumber() throws Exception {
        // An answer with resultStatus 9000 and out_trade_no ORD9; the sign-up that follows sends
        // ORD9 as "payid".
        AlipayAnswer.set("resultStatus={9000};result={partner=\"p\"&out_trade_no=\"ORD9\"&total_fee=\"30\"};memo={}");
        open(true);
        payFor(1);

        BackendServer.Request sent = request("/v1/live/sign-up");
        assertEquals("ORD9", sent.param("payid"));
        assertEquals("12", sent.param("liveid"));
    }

    @Test
    public void detailsOfAStartedLiveOpenTheGenseeRoom() throws Exception {
        Backend.login("7");
        // The details page reads these statics, so a started live's title gains the 【直播中】 prefix.
        DataUitl.live_details_status = "started";
        DataUitl.live_details_title = "房颤管理";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class)
                .putExtra("liveId", "12").putExtra("is_can_signUp", true).putExtra("payid", "").putExtra("countTime", "1700000000");
        Activity details = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup().get();
        TextView button = details.findViewById(R.id.activity_live_details_textView_isSignUp);
        await(() -> "【直播中】房颤管理".equals(((TextView) details.findViewById(R.id.activity_live_details_textView_title)).getText().toString()));
        // Tapping the button fetches the room settings for liveid 12, and then LivingActivity
        // starts with room number 8801.
        button.performClick();

        assertEquals("12", request("/v1/live/setting").param("liveid"));
        // peek does not consume the intent, so the following get still returns it.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent room = shadowOf(details).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("8801", room.getStringExtra("roomNumber"));
        // Building the room screen joins the room, which is confirmed by the 加入成功 toast.
        Robolectric.buildActivity(LivingActivity.class, room).setup();
        await(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChatMessageWhoseSenderPictureFailsIsStillListed() throws Exception {
        Backend.login("7");
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LivingActivity.class)
                .putExtra("domain", "live.example").putExtra("roomNumber", "8801").putExtra("watchPassword", "66");
        LivingActivity living = Robolectric.buildActivity(LivingActivity.class, room).setup().get();
        await(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) living.findViewById(R.id.app_comment_bar_editText_publishContent)).setText("大家好");
        living.findViewById(R.id.app_comment_bar_textView_publish).performClick();
        ListView chat = living.findViewById(R.id.activity_live_listView_msg);
        await(() -> chat.getAdapter().getCount() == 1);

        // Calls the room's chat listener directly with an empty picture value; the message must
        // still be added as the second row, and a head-picture request is still sent.
        living.new chatListener().onChatWithPublic(31, "李华", "欢迎", "", 0);
        await(() -> chat.getAdapter().getCount() == 2);
        assertNotNull(last("/v1/user/head-pic"));
    }

    @Test
    public void tappingThePreviewTabTwiceQuicklyListsEachPreviewOnce() throws Exception {
        open(true);
        View previews = activity.findViewById(R.id.activity_yuncollege_linear_live_yugao);
        previews.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        previews.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        await(() -> !first.isShowing() && !second.isShowing());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("[直播预告]心衰新进展", text(row(0), R.id.item_live_yugao_textView_title));
    }

    @Test
    public void leavingTheScreenStopsItsPreviewTimer() throws Exception {
        // Timer threads that already exist are recorded first, so the set difference below keeps
        // only the one this screen starts.
        Set<Thread> before = timerThreads();
        Backend.login("7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YunCollegeActivity.class).putExtra("type", "1");
        ActivityController<YunCollegeActivity> screen = Robolectric.buildActivity(YunCollegeActivity.class, intent).setup();
        ListView previews = screen.get().findViewById(R.id.activity_yuncollege_live_yugao);
        await(() -> previews.getAdapter().getCount() == 2);
        Set<Thread> timers = timerThreads();
        timers.removeAll(before);
        // Exactly one new timer thread appears once the list has loaded.
        assertEquals(1, timers.size());

        // Destroying the screen must end its timer thread; join waits up to 2000 ms before the
        // thread is checked.
        screen.pause().stop().destroy();
        Thread timer = timers.iterator().next();
        timer.join(2000);
        assertFalse("the preview timer still runs", timer.isAlive());
    }

    /**
     * java.util.TimerThread is not public, so threads are matched by class name.
     */
    private static Set<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().equals("java.util.TimerThread"))
                .collect(Collectors.toSet());
    }

    @Test
    public void openingALiveNeedsLogin() throws Exception {
        // Logged out, opening a live shows the login prompt and starts LoginActivity instead of
        // the details screen.
        open(false);
        list.performItemClick(row(0), 0, 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
