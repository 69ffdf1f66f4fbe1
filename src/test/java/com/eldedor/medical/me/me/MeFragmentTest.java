/*
 * Drives the Me tab for user 1001 against the account/avatar backend folder. Tapping the head
 * image opens an action sheet whose first entry starts the image picker. The test answers the
 * picker's own chooser request with a 300 by 200 PNG. The fragment then uploads a .jpg to
 * edit-head and stores the returned picture address in the user record. A second test checks that
 * the follow count opens the followed doctors list for the same user.
 */
package com.eldedor.medical.me.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.me.myattention.MyAttentionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the avatar — a picked picture is cropped square, uploaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        Backend.serve("account/avatar");
        DBManager.getInstance().deleteUserInfo();
        Backend.login("1001");
        // Camera permission is granted before the screen is built. The sheet's first entry is then
        // expected to start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_linear_me).performClick();
        // The looper is idled so the Me fragment is attached before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_me_imageView_headImage).performClick();
        // The action sheet is the latest dialog, and its content layout holds one child per entry.
        // Child 0 is the entry that leads to the picker.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_action_sheet_linear_content);
        sheet.getChildAt(0).performClick();

        Intent pick = shadowOf(main).getNextStartedActivity();
        AndroidImagePicker.PickActivity picker = Robolectric.buildActivity(AndroidImagePicker.PickActivity.class, pick).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        File photo = new File(picker.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real bitmap is encoded instead of arbitrary bytes, since the picture is read and
            // reshaped before upload. Being wider than tall, 300 by 200 gives the square crop
            // something to cut.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        BackendServer.Request sent = Backend.request("/v1/mine/edit-head");
        assertEquals("1001", sent.param("uid"));
        // The uploaded file name ends in .jpg although a PNG was picked, so the picture is
        // re-encoded before sending.
        assertTrue(sent.param("file").endsWith(".jpg"));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the user record's picture is the address from the upload reply.
        assertEquals("https://apis.medical-service.example/img/head.png", DBManager.getInstance().queryUserInfo().getPic());
    }

    @Test
    public void theFollowCountOpensTheDoctorsIFollow() throws Exception {
        Backend.serve("account/avatar");
        DBManager.getInstance().deleteUserInfo();
        Backend.login("1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_linear_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_me_linear_follow).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAttentionActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the logged-in user's id under userId.
        assertEquals("1001", next.getStringExtra("userId"));
    }
}
