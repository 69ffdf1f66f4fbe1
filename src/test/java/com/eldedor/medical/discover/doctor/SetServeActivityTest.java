/*
 * Turns on a service for user 7 with a price typed by the user, saves it from the title bar and
 * closes. The saved state is checked both in a static flag and in the request parameters.
 */
package com.eldedor.medical.discover.doctor;

import com.eldedor.medical.Backend;
import android.content.Intent;
import android.widget.EditText;

import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.*;

/** Opening a service with its price from My services. */
@RunWith(RobolectricTestRunner.class)
public class SetServeActivityTest {

    @Test
    public void savesTheServiceStateAndPrice() throws Exception {
        Backend.serve("views");
        DataUitl.userId = "7";
        // The service arrives already open, with an empty price, so the typed 30 is the only price
        // the request can carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetServeActivity.class)
                .putExtra("isOpen", true).putExtra("price", "").putExtra("type", "2");
        SetServeActivity activity = Robolectric.buildActivity(SetServeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.activity_set_serve_editText_price)).setText("30");
        // The right-hand title button saves, and the screen closes once the request has been
        // answered.
        activity.findViewById(R.id.app_title_linear_right).performClick();
        Backend.await(activity::isFinishing);
        // A static flag on MyServeActivity records that a service was opened.
        assertTrue(MyServeActivity.isOpenrate);
        BackendServer.Request sent = Backend.last("/index.php");
        assertEquals("2", sent.param("type"));
        // The open state is sent as status 1, and the service type passes through unchanged.
        assertEquals("1", sent.param("status"));
        assertEquals("30", sent.param("money"));
        assertEquals("7", sent.param("uid"));
    }
}
