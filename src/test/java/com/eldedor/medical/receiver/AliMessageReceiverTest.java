/*
 * Sends the push library's notification-opened broadcast to this app with a JSON extraMap, then
 * reads which activity the receiver started. This checks the routing for each pushType and the
 * pushId parts split on the bar. The two-argument open builds that JSON from a type and an id; the
 * one-argument form sends the raw text, which an empty extraMap uses to reach the splash screen.
 * The live tests also cover the is_push flag, which is reset after each test, and the
 * AlarmReceiver reminder notification.
 */
package com.eldedor.medical.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.SpalahActivity;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.home.cloudcollege.YunCollegeActivity;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.webview.HomeWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification opens the screen its pushType / `|`-separated pushId name; the live reminder. */
@RunWith(RobolectricTestRunner.class)
public class AliMessageReceiverTest {
    /**
     * Used both to send the broadcasts and to read the starts they record.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void notPushed() {
        BaseApplication.is_push = false;
    }

    private Intent open(String extraMap) {
        // setPackage limits delivery to this app's receivers; title and summary carry fixed
        // placeholder text.
        app.sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("title", "t").putExtra("summary", "s").putExtra("extraMap", extraMap));
        // Broadcasts are delivered on the main looper, so it is drained before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent open(String type, String id) {
        // Type and id are pasted in without escaping, so they must not contain quotes or
        // backslashes.
        return open("{\"pushType\":\"" + type + "\",\"pushId\":\"" + id + "\"}");
    }

    @Test
    public void tapsRouteByPushType() {
        // The id is split on the bar: the first part becomes the page name and the second the URL.
        Intent topic = open("projectviewcontroller", "糖尿病专题|http://h5.example/special.html");
        assertEquals(HomeWebViewActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("http://h5.example/special.html", topic.getStringExtra("webUrl"));
        assertEquals("糖尿病专题", topic.getStringExtra("webName"));
        // An empty id falls back to the default special-topics page URL.
        assertEquals("http://api.medapp.example/h5/special/specialTitles.html", open("projectviewcontroller", "").getStringExtra("webUrl"));

        // For news, the three parts are the id, the share title and the share content, in that
        // order.
        Intent news = open("informationviewcontroller", "88|新版指南|解读");
        assertEquals(InformationDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("88", news.getStringExtra("id"));
        assertEquals("新版指南", news.getStringExtra("share_title"));
        assertEquals("解读", news.getStringExtra("share_content"));

        // cloud_office sets currentPosition to 3.
        assertEquals(3, open("cloud_office", "").getIntExtra("currentPosition", 0));
        assertEquals(SpalahActivity.class.getName(), open("").getComponent().getClassName());
    }

    @Test
    public void liveCollegePushGoesBackToMain() throws Exception {
        Backend.serve("college/live");
        Intent college = open("cloudschoolviewcontroller", "");
        // A college opened from a push gets type 1 and sets is_push; Back then starts main instead
        // of only closing, and clears the flag.
        assertEquals("1", college.getStringExtra("type"));
        assertTrue(BaseApplication.is_push);
        YunCollegeActivity activity = Robolectric.buildActivity(YunCollegeActivity.class, college).setup().get();
        // onKeyDown is called directly with a Back down event, as the system would deliver it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BaseApplication.is_push);
    }

    @Test
    public void liveReminderOpensTheCollege() throws Exception {
        Backend.serve("college/live");
        // The title extra is placed into the reminder text, which is compared in full below.
        new AlarmReceiver().onReceive(app, new Intent().putExtra("title", "房颤管理"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification note = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("您报名参加的房颤管理课程距离直播还有30分钟，请提前做好准备", shadowOf(note).getContentText());
        // The notification's PendingIntent holds an intent for the college. Building that screen
        // from it checks that it requests the live list and stays open.
        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(YunCollegeActivity.class.getName(), tap.getComponent().getClassName());
        YunCollegeActivity activity = Robolectric.buildActivity(YunCollegeActivity.class, tap).setup().get();
        Backend.await(() -> Backend.last("/v1/live/live-list") != null);
        assertFalse(activity.isFinishing());
    }
}
