/*
 * Runs the doctor certification screen for user 42 against the clinic/prove backend folder. The
 * screen first shows the not-certified panel, and the fast-prove button reveals the upload form.
 * The add-picture button starts the image picker, which the test builds from the started intent
 * and feeds a small file as its result. The chosen picture replaces the add button, and commit
 * sends the upload; after the success toast the not-certified panel is hidden.
 */
package com.eldedor.medical.me.doctorprove;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An uncertified doctor picks a certificate picture and uploads it. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProveActivityTest {

    @Test
    public void certificateIsPickedAndUploaded() throws Exception {
        Backend.serve("clinic/prove");
        DataUitl.userId = "42";
        DoctorProveActivity prove = Robolectric.setupActivity(DoctorProveActivity.class);
        // Waiting for the form panel to be hidden marks the loaded, uncertified state before any
        // view is checked.
        Backend.await(() -> prove.findViewById(R.id.activity_doctorprove_linear_Prove).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, prove.findViewById(R.id.activity_doctorprove_linear_noProve).getVisibility());
        prove.findViewById(R.id.activity_doctorprove_textView_fastProve).performClick();
        assertEquals(View.VISIBLE, prove.findViewById(R.id.activity_doctorprove_linear_Prove).getVisibility());

        prove.findViewById(R.id.activity_doctorprove_linear_add_pic).performClick();
        // The picker is its own activity that starts a chooser for a result. Answering that
        // pending request with RESULT_OK and a file Uri is what hands the picture back to the
        // prove screen, whose image view then shows.
        Activity pick = Robolectric.buildActivity(AndroidImagePicker.PickActivity.class, shadowOf(prove).getNextStartedActivity()).setup().get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cert.png");
        // Three arbitrary bytes are enough, since the checks look only at view visibility and the
        // request's uid, never at the image content.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, prove.findViewById(R.id.activity_doctorprove_imageView_showPic).getVisibility());
        assertEquals(View.GONE, prove.findViewById(R.id.activity_doctorprove_linear_add_pic).getVisibility());

        prove.findViewById(R.id.activity_doctorprove_textView_commit).performClick();
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("42", Backend.last("/v1/user/doctor-authentication").param("uid"));
        assertEquals(View.GONE, prove.findViewById(R.id.activity_doctorprove_linear_noProve).getVisibility());
    }
}
