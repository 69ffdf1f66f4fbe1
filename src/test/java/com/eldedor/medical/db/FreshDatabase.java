package com.eldedor.medical.db;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.xutils.x;

import java.lang.reflect.Field;

/**
 * Test isolation: Robolectric gives every test a new Application and new app folders, but xUtils
 * keeps the first Application and the database it opened in static fields. Before each test this
 * closes that database and forgets the Application, so the test's own one is taken at its start.
 */
public class FreshDatabase implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field app = x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            if (app.get(null) != null) {
                x.getDb(DBHelper.getInstance().daoConfig).close();
                app.set(null, null);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
