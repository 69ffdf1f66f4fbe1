/*
 * Covers cloud-clinic physician certification and multi-site filing while Backend serves
 * "clinic/certify" or "clinic/filing". The certification form is filled through three chooser
 * screens. Each is started for a result and answered by the choose helper, then the form is
 * submitted as a "sync" call whose params JSON is inspected. Further tests check that a file
 * upload sends its uid, that a hospital search lists one row, and that only the last of two quick
 * searches stays listed. The filing test carries a drawn signature from KeepRecord1 into
 * KeepRecord2, where the agreement toggle gates completion.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.YLSearchHospitalActivity;
import com.eldedor.medical.utils.DataUitl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Cloud-clinic physician certification, then multi-site filing with signature and agreement. */
@RunWith(RobolectricTestRunner.class)
public class PhysicianCertificationActivityTest {

    /**
     * Reads the text of a TextView on any of these screens.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the chooser the tap started, taps its first row once loaded, hands its answer back. */
    private static void choose(Activity caller, int tapId, Class<? extends Activity> chooser, int... listIds) throws Exception {
        caller.findViewById(tapId).performClick();
        // The tap must start the chooser for a result. That recorded intent builds the chooser and
        // later matches the answer to its request.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity c = Robolectric.buildActivity(chooser, started).setup().get();
        // The hospital chooser is given the term 协和 so its list has rows to tap.
        if (chooser == YLSearchHospitalActivity.class) {
            ((EditText) c.findViewById(R.id.et_yl_serch_hospital_searchText)).setText("协和");
        }
        // One list id per level: the division chooser gets two, so the first row of the first list
        // is tapped, then the first row of the second.
        for (int id : listIds) {
            RecyclerView list = c.findViewById(id);
            Backend.await(() -> list.getChildCount() > 0);
            list.getChildAt(0).performClick();
        }
        // The chooser's result intent is always handed back as RESULT_OK, whatever code the
        // chooser itself set.
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(c).getResultIntent());
    }

    @Test
    public void certificationIsFilledByTheChoosersAndSubmitted() throws Exception {
        Backend.serve("clinic/certify");
        DataUitl.userId = "42";
        // An empty stored name, so the form starts without one.
        DataUitl.user_name = "";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhysicianCertificationActivity.class).putExtra("identityVerify", 4);
        PhysicianCertificationActivity cert = Robolectric.buildActivity(PhysicianCertificationActivity.class, start).setup().get();
        // The example certificate image is on screen from the start.
        assertNotNull(((ImageView) cert.findViewById(R.id.physician_certification_iv_medicalPhyEg1)).getDrawable());
        // Called only for its effect on Backend; the request it returns is not used.
        Backend.request("/yilian/generalInface");
        cert.findViewById(R.id.tv_physician_certification_submit).performClick();
        // Submitting without a name is refused first, with this toast.
        assertEquals("请填写正确的姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) cert.findViewById(R.id.et_physician_certification_userName)).setText("张医生");
        choose(cert, R.id.tv_physician_certification_hospital, YLSearchHospitalActivity.class, R.id.rv_yl_serch_hospital_list);
        choose(cert, R.id.tv_physician_certification_division, YLChooseDivisionActivity.class, R.id.rv_yl_choose_division1, R.id.rv_yl_choose_division2);
        choose(cert, R.id.tv_physician_certification_title, YLChooseTitleActivity.class, R.id.rv_yl_choose_title);
        // The three chooser answers now fill the hospital, division and title fields.
        assertEquals("北京协和医院", text(cert, R.id.tv_physician_certification_hospital));
        assertEquals("心内科", text(cert, R.id.tv_physician_certification_division));
        assertEquals("主任医师", text(cert, R.id.tv_physician_certification_title));

        cert.findViewById(R.id.tv_physician_certification_submit).performClick();
        // Waits for the success toast, which confirms the reply was handled.
        Backend.await(() -> "信息提交成功！请耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        String sent = Backend.last("/yilian/generalInface").param("params");
        assertEquals("sync", Backend.last("/yilian/generalInface").param("a"));
        // params carries the chosen hospital and title, and the image name c1.png.
        assertTrue(sent, sent.contains("\"hospital\":\"北京协和医院\"") && sent.contains("c1.png") && sent.contains("\"title\":\"主任医师\""));
        // A successful submit finishes the form.
        assertTrue(cert.isFinishing());
    }

    @Test
    public void anUploadWithAUidSendsTheUid() throws Exception {
        Backend.serve("clinic/certify");
        File card = File.createTempFile("card", ".png");
        // Copies the sample image into a temp file so the upload has a real file to read.
        Files.copy(new File("stubs/backend/data/img/sample.png").toPath(), card.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The callback does nothing; only the outgoing request is checked.
        LoadHttpTask.getInstance().loadFile(card.getPath(), RuntimeEnvironment.getApplication(), "https://apis.medapp.example/v1/huizhen/certification", "42", bean -> { });
        // The uid given to loadFile arrives as the uid parameter.
        assertEquals("42", Backend.request("/v1/huizhen/certification").param("uid"));
    }

    @Test
    public void theHospitalSearchListsEachHospitalOnce() throws Exception {
        Backend.serve("clinic/certify");
        YLSearchHospitalActivity search = Robolectric.setupActivity(YLSearchHospitalActivity.class);
        ((EditText) search.findViewById(R.id.et_yl_serch_hospital_searchText)).setText("协和");
        RecyclerView list = search.findViewById(R.id.rv_yl_serch_hospital_list);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        // A single search for 协和 gives exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void typingOnBeforeTheRepliesListsOnlyTheLastSearch() throws Exception {
        Backend.serve("clinic/certify");
        YLSearchHospitalActivity search = Robolectric.setupActivity(YLSearchHospitalActivity.class);
        EditText field = search.findViewById(R.id.et_yl_serch_hospital_searchText);
        // Two edits in a row start two searches before either reply is handled.
        field.setText("协");
        field.setText("协和");
        RecyclerView list = search.findViewById(R.id.rv_yl_serch_hospital_list);
        // Both searchHospital requests must be logged and every shown dialog closed, so both
        // replies have been handled before counting.
        Backend.await(() -> BackendServer.requests().stream().filter(r -> "searchHospital".equals(r.param("a"))).count() == 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Only the last search's result remains: one row, not the rows of both replies.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void filingNeedsASignatureAndTheAgreement() throws Exception {
        Backend.serve("clinic/filing");
        DataUitl.userId = "42";
        // Both flags are passed as int extras.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KeepRecord1Activity.class)
                .putExtra("multiSitedVerify", 1).putExtra("identityVerify", 2);
        KeepRecord1Activity record1 = Robolectric.buildActivity(KeepRecord1Activity.class, start).setup().get();
        // The skill field is filled from the reply with 高血压, which the update below sends back.
        Backend.await(() -> text(record1, R.id.et_keep_record1_good).equals("高血压"));
        record1.findViewById(R.id.tv_yl_keep_record1_nextStep).performClick();
        // Going on without a signature is refused.
        assertEquals("请设置签名", ShadowToast.getTextOfLatestToast());

        record1.findViewById(R.id.tv_yl_keep_record1_designName).performClick();
        Intent toSign = shadowOf(record1).getNextStartedActivityForResult().intent;
        // visible() attaches the window and runs layout, so the sizes checked next are real.
        YLDesignNameActivity sign = Robolectric.buildActivity(YLDesignNameActivity.class, toSign).setup().visible().get();
        View ok = sign.findViewById(R.id.tv_yl_designName_affirmName);
        // The confirm button must have a height and fit wholly inside its parent, not be cut off
        // below it.
        assertTrue(ok.getHeight() > 0 && ok.getBottom() <= ((View) ok.getParent()).getHeight());
        sign.findViewById(R.id.tv_yl_designName_affirmName).performClick();
        // Confirming an empty pad is refused.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        View pad = sign.findViewById(R.id.dv_yl_designName_writeName);
        // One stroke: down at (10,10), move to (60,40), up. That is enough drawing for the pad to
        // count as signed.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
        sign.findViewById(R.id.tv_yl_designName_affirmName).performClick();
        Backend.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The signature screen's own code and result intent are handed back to KeepRecord1.
        shadowOf(record1).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("已设置", text(record1, R.id.tv_yl_keep_record1_designName));

        record1.findViewById(R.id.tv_yl_keep_record1_nextStep).performClick();
        KeepRecord2Activity record2 = Robolectric.buildActivity(KeepRecord2Activity.class, shadowOf(record1).getNextStartedActivity()).setup().get();
        // KeepRecord2 makes two "info" requests and lists two ID-card images; both must be in
        // before tapping.
        Backend.await(() -> BackendServer.requests().stream().filter(r -> "info".equals(r.param("a"))).count() == 2 && ((RecyclerView) record2.findViewById(R.id.keep_record2_rv_medicalIDCard)).getAdapter().getItemCount() == 2);
        // After this first tap the agreement is not accepted, as the refusal toast below shows.
        record2.findViewById(R.id.keep_record2_iv_isAgreement).performClick();
        record2.findViewById(R.id.tv_yl_keep_record2_complete).performClick();
        assertEquals("未同意多点执业备案协议", ShadowToast.getTextOfLatestToast());
        // A refused completion keeps the back1 section hidden.
        assertEquals(View.GONE, record2.findViewById(R.id.ll_keep_record2_back1).getVisibility());
        record2.findViewById(R.id.keep_record2_tv_agreement).performClick();
        // The agreement text opens YLAgreementActivity.
        assertEquals(YLAgreementActivity.class.getName(), shadowOf(record2).getNextStartedActivity().getComponent().getClassName());
        // The second tap accepts the agreement.
        record2.findViewById(R.id.keep_record2_iv_isAgreement).performClick();
        record2.findViewById(R.id.tv_yl_keep_record2_complete).performClick();
        // An accepted completion sends the update and shows the back1 section once the reply is
        // handled.
        Backend.await(() -> record2.findViewById(R.id.ll_keep_record2_back1).getVisibility() == View.VISIBLE);
        assertEquals("update", Backend.last("/yilian/generalInface").param("a"));
        String sent = Backend.last("/yilian/generalInface").param("params");
        // The update carries the signature image sign.png, the skill and the name.
        assertTrue(sent, sent.contains("sign.png") && sent.contains("\"skills\":\"高血压\"") && sent.contains("\"name\":\"张医生\""));
    }
}
