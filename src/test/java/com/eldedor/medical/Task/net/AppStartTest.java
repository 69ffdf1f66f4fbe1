package com.eldedor.medical.Task.net;

import com.eldedor.medical.Backend;
import android.os.Looper;

import com.eldedor.medical.entitys.home.StartClazz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start-screen data the splash and the main screen load, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void sendsTheAlertFlagAndHandsOnTheAd() throws Exception {
        BackendServer.start(new File("src/test/resources/backend/launch"));
        List<StartClazz> shown = new ArrayList<>();
        LoadHttpTask.getInstance().getStart(1, shown::add);
        for (int i = 0; i < 250 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BackendServer.Request sent = Backend.last("/v1/apphome/app-start");
        assertEquals("POST apis.medical-service.example/v1/apphome/app-start", sent.method + " " + sent.host + sent.path);
        assertEquals("1", sent.form.get("isAlert"));
        assertEquals(1, shown.size());
        assertEquals("学分周", shown.get(0).ret.title);
        assertEquals("https://apis.medical-service.example/img/ad.png", shown.get(0).ret.cover);
        assertEquals("https://apis.medical-service.example/h5/week.html", shown.get(0).ret.link);
    }
}
