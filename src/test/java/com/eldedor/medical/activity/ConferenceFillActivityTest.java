/*
 * Checks the meeting sign-up form by filling every field with setText and pressing submit. A phone
 * number that is too short brings an error toast and starts no screen. After the phone is
 * corrected, the preview screen is started with the form as JSON in POST_DATA, including the
 * meetingID taken from the intent.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.eldedor.medical.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The legacy meeting sign-up form is checked and carried to the preview. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceFillActivityTest {

    @Test
    public void theFormIsCheckedAndCarriedToThePreview() {
        // meetingID is an int extra, which is why the JSON below expects the number 673 and not a
        // string.
        Intent intent = new Intent().putExtra("meetingID", 673).putExtra("technology", "800元").putExtra("ordinary", "600元");
        ConferenceFillActivity a = Robolectric.buildActivity(ConferenceFillActivity.class, intent).setup().get();
        type(a, R.id.conference_fill_name, "李四");
        type(a, R.id.conference_fill_unit, "人民医院");
        type(a, R.id.conference_fill_departments, "眼科");
        type(a, R.id.conference_fill_address, "北京");
        // A five-digit phone number; the first submit is expected to be refused because of it.
        type(a, R.id.conference_fill_phone, "12345");
        type(a, R.id.conference_fill_mailbox, "li@example.com");
        type(a, R.id.conference_fill_invoice_edit, "人民医院");
        a.findViewById(R.id.conference_fill_submit).performClick();
        assertEquals("请输入您正确的电话", ShadowToast.getTextOfLatestToast());
        // Nothing is started while the form is rejected.
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.conference_fill_phone, "13800138000");
        shadowOf(Looper.getMainLooper()).idle(); // the click debounce ends with the frame
        a.findViewById(R.id.conference_fill_submit).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationPreviewActivity.class.getName(), next.getComponent().getClassName());
        String json = next.getStringExtra("POST_DATA");
        // The JSON is checked by substring, so key order and the other fields do not matter; the
        // message argument prints the whole JSON when the check fails.
        assertTrue(json, json.contains("\"name\":\"李四\"") && json.contains("\"meetingID\":673") && json.contains("\"invoiceName\":\"人民医院\""));
    }

    /**
     * setText is enough for the form, because the screen reads the fields only on submit.
     */
    private static void type(ConferenceFillActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
