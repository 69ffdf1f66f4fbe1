package com.eldedor.medical.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.eldedor.medical.AdvertisementActivity;
import com.eldedor.medical.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash's version check and how it continues the launch (J01). */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    private static final String APK = "https://apis.medical-service.example/app/medical.apk";
    private Activity splash;

    @Before
    public void setUp() {
        splash = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theCurrentVersionGoesOnToTheStartAdWithItsFields() {
        new UpdateManager(splash, 1).checkUpdate("176", "2.9.82", APK, "0", "学分周", "https://x.example/a.png", "https://x.example/h5");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("学分周", next.getStringExtra("title"));
        assertEquals("https://x.example/a.png", next.getStringExtra("picPath"));
        assertEquals("https://x.example/h5", next.getStringExtra("link"));
        assertEquals(1, next.getIntExtra("currentPosition", 0));
        assertTrue(splash.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutAStartPictureItOpensTheHomeDirectly() {
        new UpdateManager(splash, 3).checkUpdate("100", "2.0", APK, "0", null, null, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("currentPosition", 0));
    }

    @Test
    public void aNewerOptionalVersionCanBePutOff() {
        new UpdateManager(splash, 0).checkUpdate("177", "2.9.83", APK, "0", "t", "", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateOnlyOffersTheDownloadAndClosesTheApp() {
        new UpdateManager(splash, 0).checkUpdate("200", "3.0", APK, "1", "t", "pic", "l");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(APK, download.getDataString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
