/*
 * Starts patient management directly under the older-clinic fixture for doctor 42. It checks the
 * two report counts, the data panel and the doctor_id sent with the load. A tapped group opens its
 * patient report with the group id and type 4, and the inquiry-report entry passes number 1.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Older workstation, started by the host: patient management shows the report counts and groups. */
@RunWith(RobolectricTestRunner.class)
public class PatientManageActivityTest {

    @Test
    public void countsAndGroupsAreShownAndAGroupOpensItsPatients() throws Exception {
        Backend.serve("clinic/older");
        DataUitl.userId = "42";
        // setupActivity builds the screen and runs it through to resumed, which sends the load.
        PatientManageActivity manage = Robolectric.setupActivity(PatientManageActivity.class);
        RecyclerView groups = manage.findViewById(R.id.fragment_patientmanage_recyclerView);
        // The wait is on laid-out children, so the first group can be clicked right after it.
        Backend.await(() -> groups.getChildCount() == 1);
        assertEquals("3", ((TextView) manage.findViewById(R.id.fragment_patientmanage_textView_huanzheBaodaoNum)).getText().toString());
        assertEquals("2", ((TextView) manage.findViewById(R.id.fragment_patientmanage_textView_zizhuBaodaoNum)).getText().toString());
        // With groups present, the data panel is shown.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.fragment_patient_linear_havaData).getVisibility());
        assertEquals("42", Backend.last("/index.php").param("doctor_id"));

        groups.getChildAt(0).performClick();
        Intent report = shadowOf(manage).getNextStartedActivity();
        assertEquals(PatientReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the tapped group's id and type 4.
        assertEquals("11", report.getStringExtra("group_id"));
        assertEquals(4, report.getIntExtra("type", 0));
        manage.findViewById(R.id.fragment_patientmanage_autoLinear_wenzhen_baodao).performClick();
        // The inquiry-report entry passes number 1 to the screen it opens.
        assertEquals("1", shadowOf(manage).getNextStartedActivity().getStringExtra("number"));
    }
}
