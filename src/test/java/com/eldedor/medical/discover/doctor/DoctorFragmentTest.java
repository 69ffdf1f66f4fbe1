/*
 * Opens the main activity on the cloud-clinic tab under different fixtures and checks where its
 * buttons lead. An approved doctor gets the business card and the patient list, and the lesson
 * list and banner are measured after layout. A doctor under review gets only a toast. A failed
 * certification reopens certification, and an unfiled pharmacy opens filing. The verification
 * codes are passed on as intent extras.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.discover.doctor.ylianhospital.YLPatientListActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.YLQRCodeActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecord1Activity;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.PhysicianCertificationActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cloud-clinic tab branches on generalInface doctor/status. */
@RunWith(RobolectricTestRunner.class)
public class DoctorFragmentTest {

    /** Logs in as the splash leaves it, then opens MainActivity on the cloud-clinic tab. */
    static MainActivity clinicTab(String data) throws Exception {
        // Serves the fixture before logging in and building the activity, so every request the tab
        // sends is answered from it.
        Backend.serve(data);
        Backend.login("42");
        DataUitl.user_mobile = "13800000000";
        // Position 3 selects the cloud-clinic tab when the main activity starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPosition", 3);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the next started intent, or null when the tap produced only a toast.
     */
    private static Intent tap(MainActivity main, int id) throws Exception {
        // Clears any earlier toast so that an old one cannot end the wait at once.
        ShadowToast.reset();
        main.findViewById(id).performClick();
        // A tap ends in either a new screen or a toast, so the wait accepts either.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void approvedDoctorOpensCardAndPatientsAndTheLessonsAreLaidOut() throws Exception {
        MainActivity main = clinicTab("clinic/approved");
        RecyclerView lessons = main.findViewById(R.id.fragment_doctor_recyclerView);
        Backend.await(() -> lessons.getAdapter().getItemCount() == 2);
        // For an approved doctor the filing banner is hidden and the unread marker is shown.
        Backend.await(() -> main.findViewById(R.id.fragment_doctor_linear_beian).getVisibility() == View.GONE);
        Backend.await(() -> main.findViewById(R.id.fragment_doctor_iv_tipUnReadNum).getVisibility() == View.VISIBLE);
        View banner = main.findViewById(R.id.fragment_doctor_linearLayot);
        Backend.await(() -> ((android.view.ViewGroup) banner).getChildCount() == 1);
        // Forces a fresh layout and runs the looper so that the heights below are measured values
        // and not zero.
        main.getWindow().getDecorView().requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The banner must take less than half the window, which leaves room for the lessons below
        // it.
        assertTrue(banner.getHeight() < main.getWindow().getDecorView().getHeight() / 2);
        assertTrue(lessons.getHeight() > 0 && lessons.getChildCount() > 0);

        Intent card = tap(main, R.id.fragment_doctor_linear_myBusinessCard);
        assertEquals(YLQRCodeActivity.class.getName(), card.getComponent().getClassName());
        // The tap that opens the card re-queries the doctor's status, sending the logged-in userId
        // in its JSON params.
        assertEquals("status", Backend.last("/yilian/generalInface").param("a"));
        assertTrue(Backend.last("/yilian/generalInface").param("params").contains("\"userId\":\"42\""));
        Intent patients = tap(main, R.id.fragment_doctor_linear_myPatient);
        assertEquals(YLPatientListActivity.class.getName(), patients.getComponent().getClassName());
        // The patient list receives multiSitedVerify 2 from the approved status.
        assertEquals(2, patients.getIntExtra("multiSitedVerify", 0));
    }

    @Test
    public void underReviewShowsTheToast() throws Exception {
        MainActivity main = clinicTab("clinic/review");
        tap(main, R.id.fragment_doctor_linear_myPatient);
        assertEquals("你提交的资料正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        // Under review, the toast is the whole response and no screen opens.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedCertificationReopensItAndUnfiledPharmacyOpensFiling() throws Exception {
        MainActivity main = clinicTab("clinic/failed");
        Intent certify = tap(main, R.id.fragment_doctor_linear_myBusinessCard);
        assertEquals(PhysicianCertificationActivity.class.getName(), certify.getComponent().getClassName());
        // Certification reopens with identityVerify 4.
        assertEquals(4, certify.getIntExtra("identityVerify", 0));
        Intent filing = tap(main, R.id.fragment_doctor_linear_myPharmacy);
        assertEquals(KeepRecord1Activity.class.getName(), filing.getComponent().getClassName());
        // Filing opens with multiSitedVerify 1.
        assertEquals(1, filing.getIntExtra("multiSitedVerify", 0));
    }
}
