/*
 * Covers the prescription screens reached from MyPharmacyActivity while Backend serves
 * "clinic/recipe", with user id 42 set before each test. A prescription is written in
 * OrdinaryRecipeActivity, and its drugs are picked in YLDragsListActivity while the recipe screen
 * is paused. The picked drugs show in the recipe's list after it resumes. Creating the
 * prescription posts to /app/generalInface and opens its details. From there a QR screen leads on
 * to the patient chat. Rows are found by their visible text with withText and row rather than by
 * position.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.prescription;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.OrdinaryRecipeActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.RecipeDetailsActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.RecipeDetailsQRActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.YLChatRoomActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.YLDragsListActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.DragsEntity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Write a prescription from 我的处方, choose its drug, send it to a patient; the records. */
@RunWith(RobolectricTestRunner.class)
public class MyPharmacyActivityTest {

    @Before
    public void serve() throws Exception {
        Backend.serve("clinic/recipe");
        DataUitl.userId = "42";
    }

    /**
     * Takes the next started intent and fails unless it targets the expected class, then returns
     * it for building that screen.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text matches
     * exactly, or null. A view that is not a group is only checked itself.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row showing this text. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so the row must already be laid
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void prescriptionIsWrittenAndSentToThePatient() throws Exception {
        MyPharmacyActivity pharmacy = Robolectric.setupActivity(MyPharmacyActivity.class);
        pharmacy.findViewById(R.id.activity_my_phyarmacy_ll_CommonlyPrescribed).performClick();
        ActivityController<OrdinaryRecipeActivity> recipeC = Robolectric.buildActivity(OrdinaryRecipeActivity.class,
                next(pharmacy, OrdinaryRecipeActivity.class)).setup();
        OrdinaryRecipeActivity recipe = recipeC.get();
        recipe.findViewById(R.id.tv_yl_ordinary_recipe_createRecipe).performClick();
        // An empty form is refused with a toast asking for the patient's name.
        assertEquals("请填写患者姓名", ShadowToast.getTextOfLatestToast());

        recipe.findViewById(R.id.tv_ordinary_recipe_addRecipeInfo).performClick();
        // The pause here and the resume below take the recipe screen away and back while the drug
        // list is open.
        recipeC.pause();
        YLDragsListActivity drugs = Robolectric.buildActivity(YLDragsListActivity.class, next(recipe, YLDragsListActivity.class)).setup().get();
        RecyclerView list = drugs.findViewById(R.id.activity_yl_drags_xrecyclerView);
        Backend.await(() -> withText(list, "阿司匹林肠溶片") != null);
        row(list, "阿司匹林肠溶片").findViewById(R.id.iv_item_yl_dragList_add).performClick();
        // The title bar's right button confirms the picked drugs.
        drugs.findViewById(R.id.app_title_linear_right).performClick();
        recipeC.resume();
        // Runs main-thread work posted on resume, so the picked drug is in place before the form
        // is filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((EditText) recipe.findViewById(R.id.et_ordinary_recipe_patientName)).setText("赵患者");
        ((EditText) recipe.findViewById(R.id.et_ordinary_recipe_patientAge)).setText("35");
        ((EditText) recipe.findViewById(R.id.et_ordinary_recipe_diagnoseInfo)).setText("高血压");
        recipe.findViewById(R.id.ordinary_recipe_tv_patientGender).performClick();
        // Gender is picked in a dialog; the 男 option is sent as "1".
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男").performClick();
        recipe.findViewById(R.id.tv_yl_ordinary_recipe_createRecipe).performClick();
        // Called only for its effect; the params are then read from the last logged request.
        Backend.request("/app/generalInface");
        String sent = Backend.last("/app/generalInface").param("params");
        // The drug list is a JSON string nested inside params, so its quotes arrive escaped; the
        // Java literal matches \"drugId\":\"12\".
        assertTrue(sent, sent.contains("\"patientGender\":\"1\"") && sent.contains("\\\"drugId\\\":\\\"12\\\"") && sent.contains("赵患者"));
        Backend.await(() -> shadowOf(recipe).peekNextStartedActivity() != null);
        Intent details = next(recipe, RecipeDetailsActivity.class);
        // The details get transaction number RX100 from the create reply.
        assertEquals("RX100", details.getStringExtra("transNo"));

        // patientId 7 is added by hand; the chat intent at the end carries the same 7.
        RecipeDetailsActivity detailsA = Robolectric.buildActivity(RecipeDetailsActivity.class, details.putExtra("patientId", 7)).setup().get();
        detailsA.findViewById(R.id.recipe_details_tv_sendToPatient).performClick();
        RecipeDetailsQRActivity qr = Robolectric.buildActivity(RecipeDetailsQRActivity.class, next(detailsA, RecipeDetailsQRActivity.class)).setup().get();
        Backend.await(() -> "prescription/qrcode".equals(Backend.last("/yilian/generalInface").param("a")));
        assertEquals("prescription/qrcode", Backend.request("/yilian/generalInface").param("a"));
        // The QR request is logged with its secure flag set.
        assertTrue(Backend.last("/yilian/generalInface").secure);
        qr.findViewById(R.id.activity_ordinary_recipe_detailsQR_tv_sendPatient).performClick();
        Backend.await(() -> shadowOf(qr).peekNextStartedActivity() != null);
        assertEquals(7, next(qr, YLChatRoomActivity.class).getIntExtra("patientId", 0));
        // Sending to the patient posts an MD:Chufang message, also secure.
        assertTrue(Backend.last("/yilian/generalInface").param("params").contains("MD:Chufang"));
        assertTrue(Backend.last("/yilian/generalInface").secure);
    }

    @Test
    public void aRecordOpensItsOwnDetails() throws Exception {
        MyPharmacyActivity pharmacy = Robolectric.setupActivity(MyPharmacyActivity.class);
        pharmacy.findViewById(R.id.activity_my_phyarmacy_ll_PrescriptionRecords).performClick();
        PrescriptionRecordsActivity records = Robolectric.buildActivity(PrescriptionRecordsActivity.class,
                next(pharmacy, PrescriptionRecordsActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.activity_prescriptionRecords_recyclerView);
        // Rows show the number prefixed with NO., while the extra carries the bare RX2.
        Backend.await(() -> withText(list, "NO.RX2") != null);
        row(list, "NO.RX2").performClick();
        assertEquals("RX2", next(records, RecipeDetailsActivity.class).getStringExtra("transNo"));
    }

    @Test
    public void aDrugTakenFromTwoDownToOneStaysInThePrescription() throws Exception {
        MyPharmacyActivity pharmacy = Robolectric.setupActivity(MyPharmacyActivity.class);
        pharmacy.findViewById(R.id.activity_my_phyarmacy_ll_CommonlyPrescribed).performClick();
        ActivityController<OrdinaryRecipeActivity> recipeC = Robolectric.buildActivity(OrdinaryRecipeActivity.class,
                next(pharmacy, OrdinaryRecipeActivity.class)).setup();
        OrdinaryRecipeActivity recipe = recipeC.get();
        recipe.findViewById(R.id.tv_ordinary_recipe_addRecipeInfo).performClick();
        recipeC.pause();
        YLDragsListActivity drugs = Robolectric.buildActivity(YLDragsListActivity.class, next(recipe, YLDragsListActivity.class)).setup().get();
        RecyclerView list = drugs.findViewById(R.id.activity_yl_drags_xrecyclerView);
        Backend.await(() -> withText(list, "阿司匹林肠溶片") != null);
        // The add icon makes the count 1, the add text makes it 2 and sub takes it back to 1.
        // Idling after each tap applies each change before the next one.
        for (int id : new int[]{R.id.iv_item_yl_dragList_add, R.id.tv_item_yl_dragList_add, R.id.tv_item_yl_dragList_sub}) {
            row(list, "阿司匹林肠溶片").findViewById(id).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        drugs.findViewById(R.id.app_title_linear_right).performClick();
        recipeC.resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A drug brought back down to one is still listed in the prescription.
        assertNotNull(withText(recipe.findViewById(R.id.ordinary_recipe_rv_dragsList), "阿司匹林肠溶片"));
    }

    @Test
    public void theNameTypedOverThePatientsIsTheOneSent() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrdinaryRecipeActivity.class)
                .putExtra("patientName", "赵患者").putExtra("patientAge", "35").putExtra("patientGender", 1);
        OrdinaryRecipeActivity recipe = Robolectric.buildActivity(OrdinaryRecipeActivity.class, start).setup().get();
        DragsEntity drug = new DragsEntity();
        drug.drugId = 12;
        drug.usage = "每日一次";
        // The drug is put straight into the shared static map, keyed by its id as a string,
        // without going through the drug list.
        DataUitl.hash_yl_drags.put("12", drug);
        ((EditText) recipe.findViewById(R.id.et_ordinary_recipe_patientName)).setText("钱患者");
        ((EditText) recipe.findViewById(R.id.et_ordinary_recipe_diagnoseInfo)).setText("高血压");
        recipe.findViewById(R.id.tv_yl_ordinary_recipe_createRecipe).performClick();
        String sent = Backend.request("/app/generalInface").param("params");
        // The name typed over the prefilled one is the name that gets sent.
        assertTrue(sent, sent.contains("钱患者"));
    }
}
