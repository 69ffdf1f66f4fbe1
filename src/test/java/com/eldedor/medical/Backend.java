package com.eldedor.medical;

import android.os.Looper;

import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.utils.CommonUtil;

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the backend stand-in on a folder of src/test/resources, waiting for its answers, and the logged-in user. */
public final class Backend {

    private Backend() {
    }

    /** Serves src/test/resources/FOLDER and clears the request record. */
    public static void serve(String folder) throws Exception {
        BackendServer.start(new File("src/test/resources/" + folder));
    }

    /** Runs the main looper until done holds (answers arrive on OkHttp's threads), at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The last request to this path, or null. */
    public static BackendServer.Request last(String path) {
        BackendServer.Request found = null;
        for (BackendServer.Request r : BackendServer.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /** Waits for a request to this path and returns it. */
    public static BackendServer.Request request(String path) throws InterruptedException {
        await(() -> last(path) != null);
        return last(path);
    }

    /** Logs USERID in as the app keeps a login: the user's row in the database, read into DataUitl. */
    public static DBUserInfoClazz login(String userId) {
        DBUserInfoClazz user = new DBUserInfoClazz();
        user.setUserId(userId);
        DBManager.getInstance().addUserInfo(user);
        CommonUtil.getInstance().loadUserInfoByDB();
        return user;
    }
}
