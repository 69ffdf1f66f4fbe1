/*
 * Searches the followed patients by keyword for doctor 7. An empty keyword is refused locally with
 * a toast and sends nothing. A keyword sends a request with keyword and doctor_id, fills the list,
 * and tapping a result opens the patient details with the patient's id and name.
 */
package com.eldedor.medical.discover.doctor;

import com.eldedor.medical.Backend;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Searching the followed patients and opening one. */
@RunWith(RobolectricTestRunner.class)
public class SearchPatientActivityTest {

    @Test
    public void findsPatientsByKeywordAndOpensTheirDetails() throws Exception {
        Backend.serve("views");
        DataUitl.userId = "7";
        SearchPatientActivity activity = Robolectric.buildActivity(SearchPatientActivity.class).setup().get();
        activity.findViewById(R.id.activity_search_patient_textView_search).performClick();
        assertEquals("请输入患者姓名或手机号", ShadowToast.getTextOfLatestToast());
        // No request was recorded for the empty keyword, so the check is done before anything is
        // sent.
        assertNull(Backend.last("/index.php"));

        ((EditText) activity.findViewById(R.id.activity_search_patient_editText_search)).setText("王");
        activity.findViewById(R.id.activity_search_patient_textView_search).performClick();
        RecyclerView list = activity.findViewById(R.id.activity_search_patient_recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        BackendServer.Request sent = Backend.last("/index.php");
        assertEquals("王", sent.param("keyword"));
        assertEquals("7", sent.param("doctor_id"));
        // The list is laid out by hand so that getChildAt(0) returns a row; a non-zero adapter
        // count alone creates no child views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the id and the name of the tapped patient.
        assertEquals("31", details.getStringExtra("patientId"));
        assertEquals("王芳", details.getStringExtra("name"));
    }
}
