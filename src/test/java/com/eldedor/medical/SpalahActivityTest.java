package com.eldedor.medical;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launch — guide pages on the first launch, the start ad or the update prompt on later ones, home when offline. */
@RunWith(RobolectricTestRunner.class)
public class SpalahActivityTest {

    @Before
    public void serve() throws Exception {
        Backend.serve("account/launch");
    }

    /** The splash after its 3 s, once the start screen has answered. */
    private static SpalahActivity splash(Intent intent) throws Exception {
        SpalahActivity splash = Robolectric.buildActivity(SpalahActivity.class, intent).setup().get();
        Backend.await(() -> splash.picPath != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** The activity the app started last; the record is cleared. */
    private static Intent next(Class<?> expected) throws Exception {
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstLaunchShowsTheGuideThenLaterLaunchesTheStartAd() throws Exception {
        SpalahActivity splash = splash(null);
        Backend.await(() -> shadowOf(splash).getLastRequestedPermission() != null);
        assertEquals("android", Backend.last("/v1/others/new-version").param("type"));
        splash.onRequestPermissionsResult(1, new String[0], new int[0]);
        LeadActivity guide = Robolectric.buildActivity(LeadActivity.class, next(LeadActivity.class)).setup().get();
        ViewPager pages = guide.findViewById(R.id.activity_lead_viewPager);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.lead_4_textView_mashangtiyan).performClick();
        next(MainActivity.class);

        splash(new Intent().putExtra("currentPosition", 1));
        Intent ad = next(AdvertisementActivity.class);
        assertEquals("https://apis.medical-service.example/img/week.png", ad.getStringExtra("picPath"));
        assertEquals("学分周", ad.getStringExtra("title"));
        AdvertisementActivity adScreen = Robolectric.buildActivity(AdvertisementActivity.class, ad).setup().get();
        adScreen.findViewById(R.id.activity_advertisement_textView_jump).performClick();
        assertEquals(1, next(MainActivity.class).getIntExtra("currentPosition", 0));
    }

    /** A later launch up to the update prompt. */
    private static SpalahActivity laterLaunch() throws Exception {
        SpalahActivity splash = Robolectric.buildActivity(SpalahActivity.class).setup().get();
        splash.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    @Test
    public void aNewerVersionCanBePutOffUnlessForced() throws Exception {
        Backend.serve("account/update");
        laterLaunch();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(MainActivity.class);

        Backend.serve("account/update-forced");
        ShadowAlertDialog.reset();
        SpalahActivity splash = laterLaunch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(splash::isFinishing);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://apis.medical-service.example/app/medical.apk", download.getDataString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineGoesStraightHomeWithoutTheVersionCheck() throws Exception {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SpalahActivity.class, new Intent().putExtra("currentPosition", 3)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, next(MainActivity.class).getIntExtra("currentPosition", 0));
        assertNull(Backend.last("/v1/others/new-version"));
    }

    @Test
    public void aFailedVersionCheckStillOpensHome() throws Exception {
        Backend.serve("account/launch-down");
        Robolectric.buildActivity(SpalahActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, next(MainActivity.class).getIntExtra("currentPosition", -1));
    }

    @Test
    public void anUnreachableVersionCheckStillOpensHome() throws Exception {
        Backend.serve("account/launch-unreachable");
        Robolectric.buildActivity(SpalahActivity.class, new Intent().putExtra("currentPosition", 2)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, next(MainActivity.class).getIntExtra("currentPosition", 0));
    }
}
