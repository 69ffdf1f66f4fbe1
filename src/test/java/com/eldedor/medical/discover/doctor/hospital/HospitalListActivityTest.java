/*
 * Follows the hospital screens while Backend serves "college/hospital": recommended hospitals, one
 * hospital's details and description, and its doctor list. The doctor list reuses
 * HospitalListActivity, switched by an int type extra. Each screen is built from the intent the
 * previous one started, and the logged requests are checked for the parameters sent. DataUitl's
 * static fields carry the user id in and the chosen doctor's hospital out, so they are reset after
 * the test.
 */
package com.eldedor.medical.discover.doctor.hospital;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.eldedor.medical.Backend.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Not reachable from the UI, started as the host would: recommended hospitals, a hospital, its doctors. */
@RunWith(RobolectricTestRunner.class)
public class HospitalListActivityTest {

    /**
     * Clearing these static fields keeps a logged-in user or a chosen hospital from carrying into
     * other tests.
     */
    @After
    public void logout() {
        DataUitl.userId = "";
        DataUitl.authorHospital = "";
    }

    /**
     * Waits until the adapter holds exactly count items, then gives the list bounds. Without that
     * layout pass it creates no child views and getChildAt returns null. For example, count 2 on
     * the doctor list lets getChildAt(1) reach the second doctor.
     */
    private static RecyclerView list(android.app.Activity a, int id, int count) throws Exception {
        RecyclerView list = a.findViewById(id);
        await(() -> list.getAdapter().getItemCount() == count);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void browsesAHospitalAndItsDoctors() throws Exception {
        Backend.serve("college/hospital");
        DataUitl.userId = "7";
        HospitalListActivity hospitals = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        list(hospitals, R.id.activity_hospitalListRecyclerView, 1).getChildAt(0).performClick();
        // Opened without extras, the list asks recommend-list for type "2".
        assertEquals("2", Backend.last("/v1/hospital/recommend-list").param("type"));
        Intent next = shadowOf(hospitals).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("hospitalId"));

        HospitalDetailsActivity details = Robolectric.buildActivity(HospitalDetailsActivity.class, next).setup().get();
        list(details, R.id.activity_hospital_detailsRecyclerView, 1);
        assertEquals("三甲", ((TextView) details.findViewById(R.id.activity_hospital_details_hospitalLevel)).getText().toString());
        // Only the words are compared; trim drops any surrounding whitespace.
        assertEquals("百年名院", ((TextView) details.findViewById(R.id.activity_hospital_details_hospitalDecription)).getText().toString().trim());
        details.findViewById(R.id.activity_hospital_details_hospitalDetails).performClick();
        Intent about = shadowOf(details).getNextStartedActivity();
        HospitalDescriptionActivity description = Robolectric.buildActivity(HospitalDescriptionActivity.class, about).setup().get();
        // The description is loaded into the WebView as data with a base URL, not fetched from a
        // URL, so the loaded data is what gets searched.
        assertTrue(shadowOf((WebView) description.findViewById(R.id.activity_hospital_details_webViewInfo)).getLastLoadDataWithBaseURL().data.contains("百年名院"));

        details.findViewById(R.id.activity_hospital_details_doctorMore).performClick();
        next = shadowOf(details).getNextStartedActivity();
        // The more-doctors link reopens the list screen with type 2.
        assertEquals(2, next.getIntExtra("type", 0));
        HospitalListActivity doctors = Robolectric.buildActivity(HospitalListActivity.class, next).setup().get();
        list(doctors, R.id.activity_hospitalListRecyclerView, 2).getChildAt(1).performClick();
        // Tapping the second doctor sends doctor-detail with id "3". The started screen gets
        // author id "10", and the hospital name is left in DataUitl.authorHospital.
        assertEquals("3", Backend.last("/v1/hospital/doctor-detail").param("id"));
        assertEquals("10", shadowOf(doctors).getNextStartedActivity().getStringExtra("authorId"));
        assertEquals("协和医院", DataUitl.authorHospital);
    }
}
