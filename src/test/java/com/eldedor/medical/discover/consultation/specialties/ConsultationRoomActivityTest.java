/*
 * Covers the consultation room for group g2, opened in the in-progress state. It checks the case
 * header and reply history, sending text and picture replies, and the reloads that follow each
 * reply. It also checks the warning when a conclusion is given before the invitee's opinion
 * exists, the withdrawal offered there, and the opinion screen with its diagnosis search. Setup
 * fills static session fields and waits until the room has loaded completely. The helpers read
 * bound rows and count recorded requests by path, and several assertions depend on exact request
 * counts that include the setup load.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.discover.consultation.my.ConsultationDetailsActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The consultation room — case and history, replies, a picture upload, withdrawing, and the opinion with its diagnosis. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConsultationRoomActivityTest {

    /**
     * Built fresh by the setup method for each test, so no test sees another's room.
     */
    private ConsultationRoomActivity room;
    /**
     * The room's single list, with the case header at position 0 and reply rows after it.
     */
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        // The fixture must be served before the activity is built, because onCreate sends the
        // first requests.
        Backend.serve("wallet/weiyi");
        DataUitl.weiyiUid = "1001";
        DataUitl.weiyiAccessToken = "at-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationRoomActivity.class)
                .putExtra("groupKey", "g2").putExtra("isShowOpinion", "open");
        room = Robolectric.buildActivity(ConsultationRoomActivity.class, intent).setup().get();
        list = room.findViewById(R.id.activity_consultation_room_recyclerView);
        TextView opinion = room.findViewById(R.id.activity_consultation_room_appCompatTextView_opinion);
        // Waits for four rows, the opinion label and a bound fourth row, so the text helper never
        // meets an unbound row.
        Backend.await(() -> list.getAdapter().getItemCount() == 4 && "会诊结论".equals(opinion.getText().toString())
                && list.findViewHolderForAdapterPosition(3) != null);
    }

    /**
     * Reads a TextView inside an already bound row. The row must be laid out first, or the holder
     * lookup returns null and this throws.
     */
    private String text(int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Counts every recorded request to the path since the fixture was served, including the setup
     * load. After one reply, for example, the reply list has been fetched twice.
     */
    private long sent(String path) {
        return BackendServer.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void showsTheCaseAndHistoryAndSendsAReply() throws Exception {
        // Row 1 fills the right-hand text view and row 2 the left-hand one, so the two rows are
        // laid out on opposite sides.
        assertEquals("请看心电图", text(1, R.id.item_consultroom_textView_rightText));
        assertEquals("收到", text(2, R.id.item_consultroom_textView_leftText));
        EditText input = room.findViewById(R.id.activity_consultation_room_appCompatEditText_text);
        // Input of only spaces is refused with a toast, so blank text is not treated as content.
        input.setText("  ");
        room.findViewById(R.id.activity_consultation_room_appCompatTextView_sendbtn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        input.setText("补充检查结果");
        room.findViewById(R.id.activity_consultation_room_appCompatTextView_sendbtn).performClick();
        BackendServer.Request reply = Backend.request("/index/huizhen/addgconsultreply");
        assertEquals("补充检查结果", reply.param("content"));
        assertEquals("g2", reply.param("groupKey"));
        // A count of two means the one reply caused exactly one reload. The list still holds four
        // rows, so the reload replaced the rows rather than appending to them.
        Backend.await(() -> sent("/index/huizhen/querygconsultreplylist") == 2 && list.getAdapter().getItemCount() == 4);

        // Position 0 is the case header, and tapping it opens the consultation details.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(room).getNextStartedActivity();
        assertEquals(ConsultationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The captured intent is used to build the details screen directly, since nothing starts
        // it on its own here.
        ConsultationDetailsActivity d = Robolectric.buildActivity(ConsultationDetailsActivity.class, details).setup().get();
        TextView infos = d.findViewById(R.id.activity_consultation_details_appComaptTextView_infos);
        // The text separates its fields with no-break spaces, which are replaced before the text
        // is compared with plain spaces.
        Backend.await(() -> infos.getText().toString().replace('\u00a0', ' ').equals("李四   女   60岁"));
    }

    @Test
    public void twoRepliesAnsweredBeforeTheReloadsShowEachRowOnce() throws Exception {
        EditText input = room.findViewById(R.id.activity_consultation_room_appCompatEditText_text);
        input.setText("补充检查结果");
        room.findViewById(R.id.activity_consultation_room_appCompatTextView_sendbtn).performClick();
        input.setText("复查心电图");
        room.findViewById(R.id.activity_consultation_room_appCompatTextView_sendbtn).performClick();
        // Both answers are queued before the main looper runs, so both reloads start before either ends.
        for (int i = 0; i < 100 && sent("/index/huizhen/addgconsultreply") < 2; i++) {
            Thread.sleep(20);
        }
        // Gives both answers time to come back so that their reloads overlap.
        Thread.sleep(300);
        // Three of each kind of load means one at setup plus one for each of the two replies.
        Backend.await(() -> sent("/index/huizhen/querygconsultreplylist") == 3 && sent("/index/huizhen/getgconsultdetailbase") == 3);
        // Runs the main looper repeatedly for about half a second so that the callbacks of both
        // reloads finish.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Still four rows, so the overlapping reloads did not add the rows twice.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aPickedPictureIsUploadedAndSent() throws Exception {
        // Grants the storage permission first, so the picture button goes straight to the picker
        // without a request dialog.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        room.findViewById(R.id.activity_consultation_room_appCompatTextView_picture).performClick();
        Intent pickIntent = shadowOf(room).getNextStartedActivity();
        Activity pick = Robolectric.buildActivity(AndroidImagePicker.PickActivity.class, pickIntent).setup().get();
        File picture = File.createTempFile("ecg", ".png");
        // Copies the sample image into a temporary file. The source path is relative to the
        // working directory the tests run in.
        Files.copy(new File("stubs/backend/data/img/sample.png").toPath(), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Delivers the file as the result of the picker's own started activity, as if a gallery
        // had returned it.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        BackendServer.Request upload = Backend.request("/index/huizhen/uploadfilewithbyte");
        assertFalse(upload.param("fileBytes").isEmpty());
        // The text reply that follows the upload carries kf-1 in its images parameter.
        assertEquals("kf-1", Backend.request("/index/huizhen/addgconsultreply").param("images"));
    }

    @Test
    public void concludingBeforeTheInviteeDiagnosedOffersWithdrawal() throws Exception {
        room.findViewById(R.id.activity_consultation_room_linear_opinion).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Before any activity starts, the room asks for confirmation, and its dialog text is
        // checked.
        assertEquals("接诊医生暂未填写会诊意见，提交会诊结论将自动退诊", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(room).getNextStartedActivity());
        // The negative button withdraws the consultation, sending a cancel request with
        // cancelerType DOCTOR for the room's group.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        BackendServer.Request cancel = Backend.request("/index/huizhen/cancelgconsult");
        assertEquals("g2", cancel.param("groupKey"));
        assertEquals("DOCTOR", cancel.param("cancelerType"));
        // The room closes only after the cancel request has been answered, so the test waits.
        Backend.await(room::isFinishing);
    }

    @Test
    public void theOpinionNeedsADiagnosisFromTheSearchAndAdvice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationOpinionActivity.class)
                .putExtra("groupKey", "g2").putExtra("title", "会诊结论");
        ConsultationOpinionActivity opinion = Robolectric.buildActivity(ConsultationOpinionActivity.class, intent).setup().get();
        // Submitting with nothing filled in is refused, and the diagnosis is the first field
        // checked.
        opinion.findViewById(R.id.activity_consultation_opinion_appCompatTextView_submmit).performClick();
        assertEquals("请选择诊断结果", ShadowToast.getTextOfLatestToast());

        opinion.findViewById(R.id.activity_consultation_opinion_relativelayout_zhenduan).performClick();
        Intent search = shadowOf(opinion).getNextStartedActivity();
        DiagnoseActivity diagnose = Robolectric.buildActivity(DiagnoseActivity.class, search).setup().get();
        ((EditText) diagnose.findViewById(R.id.activity_diagnose_editText_disease_name)).setText("心房");
        RecyclerView found = diagnose.findViewById(R.id.activity_diagnose_recyclerview_disease_list);
        Backend.await(() -> found.getAdapter().getItemCount() == 2 && found.findViewHolderForAdapterPosition(0) != null);
        assertEquals("心房", Backend.last("/index/huizhen/diseasesearch").param("query"));
        // Picking a result finishes the search screen and sets its result.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(diagnose.isFinishing());
        // Robolectric does not pass results between activities built separately, so the search
        // result is handed to the opinion screen by hand.
        shadowOf(opinion).receiveResult(search, Activity.RESULT_OK, shadowOf(diagnose).getResultIntent());
        assertEquals("心房颤动", ((TextView) opinion.findViewById(R.id.activity_consultation_opinion_textView_zhenduan)).getText().toString());

        opinion.findViewById(R.id.activity_consultation_opinion_appCompatTextView_submmit).performClick();
        // With the diagnosis now set, the next check is on the advice text.
        assertEquals("请输入处理意见", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.activity_consultation_opinion_appCompatEditext_opinion)).setText("继续抗凝治疗");
        opinion.findViewById(R.id.activity_consultation_opinion_appCompatTextView_submmit).performClick();
        BackendServer.Request sent = Backend.request("/index/huizhen/addgconsultdiagnosis");
        // The request carries both the id and the name of the chosen disease, along with the
        // advice.
        assertEquals("d1", sent.param("diagnosisDiseaseId"));
        assertEquals("心房颤动", sent.param("diagnosisDisease"));
        assertEquals("继续抗凝治疗", sent.param("diagnosisContent"));
        Backend.await(opinion::isFinishing);
    }

    @Test
    public void aRefusedOpinionKeepsTheScreenAndTheAdvice() throws Exception {
        // Serving a second fixture inside the test replaces the one loaded at setup, and this one
        // refuses the opinion.
        Backend.serve("wallet/weiyi-refused");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationOpinionActivity.class)
                .putExtra("groupKey", "g2").putExtra("title", "会诊结论");
        ConsultationOpinionActivity opinion = Robolectric.buildActivity(ConsultationOpinionActivity.class, intent).setup().get();
        opinion.findViewById(R.id.activity_consultation_opinion_relativelayout_zhenduan).performClick();
        // Supplies the result directly with the name and diagnosisDiseaseId extras that the search
        // screen would return, instead of running the search.
        shadowOf(opinion).receiveResult(shadowOf(opinion).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "心房颤动").putExtra("diagnosisDiseaseId", "d1"));
        EditText advice = opinion.findViewById(R.id.activity_consultation_opinion_appCompatEditext_opinion);
        advice.setText("继续抗凝治疗");
        opinion.findViewById(R.id.activity_consultation_opinion_appCompatTextView_submmit).performClick();
        Backend.await(() -> "提交失败，请检查你的网络".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open and the typed advice is kept, so the doctor can
        // submit again.
        assertFalse(opinion.isFinishing());
        assertEquals("继续抗凝治疗", advice.getText().toString());
    }
}
