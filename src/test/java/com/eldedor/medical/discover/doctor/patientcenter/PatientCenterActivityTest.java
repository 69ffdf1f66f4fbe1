/*
 * Covers the patient-education article screens while Backend serves the "views" data sets. In
 * inquiry mode, PatientCenterActivity passes the isQuiry flag on to the article details it opens.
 * When those details return an article, it finishes with that same result. The paging test reaches
 * MaterialRefreshLayout's private listener by reflection, so it can trigger load-more without a
 * swipe. It then switches the served data so that page fails, and checks that the same page is
 * asked for again.
 */
package com.eldedor.medical.discover.doctor.patientcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.Backend;
import com.eldedor.medical.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Picking a patient-education article for an inquiry chat. */
@RunWith(RobolectricTestRunner.class)
public class PatientCenterActivityTest {

    @Test
    public void theChosenArticleGoesBackToTheChat() throws Exception {
        Backend.serve("views");
        // isQuiry set to true puts the picker in inquiry-chat mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientCenterActivity.class).putExtra("isQuiry", true);
        PatientCenterActivity activity = Robolectric.buildActivity(PatientCenterActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_patient_center_recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // Exactly two articles are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        // Measure and layout give the list a size so it creates rows; without them getChildAt(1)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientArticleDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second row's article id is passed as a string extra.
        assertEquals("42", details.getStringExtra("articleId"));
        assertTrue(details.getBooleanExtra("isQuiry", false));

        Intent article = new Intent().putExtra("articleId", "42").putExtra("articleTitle", "糖尿病足的护理");
        // Acts as if the details screen answered with code 1; receiveResult uses the started
        // intent to match the pending request.
        shadowOf(activity).receiveResult(details, 1, article);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        // Code 1 and the title are forwarded unchanged to whoever started the picker.
        assertEquals("糖尿病足的护理", shadowOf(activity).getResultIntent().getStringExtra("articleTitle"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        Backend.serve("views-paged");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientArticleListActivity.class)
                .putExtra("id", "3").putExtra("name", "慢病护理");
        PatientArticleListActivity activity = Robolectric.buildActivity(PatientArticleListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_patientRecyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        MaterialRefreshLayout layout = activity.findViewById(R.id.activity_patientList_refreshLayout);
        // The field is private in the library; setAccessible lifts the access check so the
        // listener the activity installed can be called directly.
        Field listener = MaterialRefreshLayout.class.getDeclaredField("listener");
        listener.setAccessible(true);
        MaterialRefreshListener refresh = (MaterialRefreshListener) listener.get(layout);

        // From here the article requests are refused, so the next load-more fails.
        Backend.serve("views-refused");
        refresh.onRefreshLoadMore(layout);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The first load-more asks for page 2, the one after the page already shown.
        assertEquals("2", Backend.request("/v1/teach/articles-list-doctor").param("page"));
        // The loading dialog closing marks the failed request as handled.
        Backend.await(() -> !loading.isShowing());
        refresh.onRefreshLoadMore(layout);
        // Waits until two requests have been logged.
        Backend.await(() -> BackendServer.requests().size() == 2);
        // The retry again asks for page 2, because a failed load-more does not move the page
        // number on.
        assertEquals("2", Backend.last("/v1/teach/articles-list-doctor").param("page"));
    }
}
