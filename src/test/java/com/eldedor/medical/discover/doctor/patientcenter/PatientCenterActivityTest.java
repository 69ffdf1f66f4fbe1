package com.eldedor.medical.discover.doctor.patientcenter;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Picking a patient-education article for an inquiry chat. */
@RunWith(RobolectricTestRunner.class)
public class PatientCenterActivityTest {

    @Test
    public void theChosenArticleGoesBackToTheChat() throws Exception {
        Backend.serve("views");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientCenterActivity.class).putExtra("isQuiry", true);
        PatientCenterActivity activity = Robolectric.buildActivity(PatientCenterActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_patient_center_recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientArticleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("42", details.getStringExtra("articleId"));
        assertTrue(details.getBooleanExtra("isQuiry", false));

        Intent article = new Intent().putExtra("articleId", "42").putExtra("articleTitle", "糖尿病足的护理");
        shadowOf(activity).receiveResult(details, 1, article);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("糖尿病足的护理", shadowOf(activity).getResultIntent().getStringExtra("articleTitle"));
    }
}
