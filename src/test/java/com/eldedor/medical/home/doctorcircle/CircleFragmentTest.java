/*
 * Robolectric tests walk the doctor-circle screens, starting from MainActivity's tabs and running
 * against fixture backends. Each screen is reached by building an activity from the intent the
 * previous screen started. The main helper serves a fixture, logs a user in, opens MainActivity
 * and clicks a tab. withText finds a view by its visible text, since list rows are not reached by
 * id. open waits for a started intent, checks its target class and builds that activity from it.
 * Each test then checks toasts, on-screen text and the parameters last sent to the backend.
 */
package com.eldedor.medical.home.doctorcircle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.home.MyInvitationActivity;
import com.eldedor.medical.me.doctorprove.DoctorProveActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The doctor circle: follow a circle, publish, read/like/comment a post, my circle, my posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

    /**
     * The main looper is idled after the tab click so work the tab switch posts has run before the
     * caller looks at the page.
     */
    private static MainActivity main(String data, int tab) throws Exception {
        Backend.serve(data);
        Backend.login("42");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(tab).performClick();
        // Without this idle, the tab's fragment views may not yet be in the activity, and
        // findViewById would return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Depth-first search that returns the first TextView whose text contains, rather than equals,
     * the given string, or null if none does; for example "成员   129" matches a label reading "成员
     * 129人".
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once
        // and falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Fails the test with an assertion error if the next started activity is of another class; the
     * intent is consumed either way.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void followACircleThenPublishInIt() throws Exception {
        MainActivity main = main("clinic/circle", R.id.activity_main_linear_information);
        // The followed circle comes from the fixture's answer, so the test waits for its name to
        // appear in the my-circle list.
        Backend.await(() -> withText(main.findViewById(R.id.activity_circle_reclerView_mycircle), "心内科医生圈") != null);
        main.findViewById(R.id.activity_circle_textView_mycircleMore).performClick();
        CircleListActivity list = open(main, CircleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.activity_circleList_recycleViewList);
        Backend.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.item_circle_list_textView_attention).performClick();
        // After the follow, the row's member count reads 129. That the count changes shows the
        // list row is refreshed from the operation's answer.
        Backend.await(() -> withText(rows, "成员   129") != null);
        // The follow click is sent as operation type 1.
        assertEquals("1", Backend.last("/v1/circle/circle-operation").param("type"));

        rows.getChildAt(0).performClick();
        CircleDetailsActivity details = open(list, CircleDetailsActivity.class);
        // The details screen pads the member label with five spaces, unlike the list row's three,
        // so the search string must match exactly.
        Backend.await(() -> withText(details.getWindow().getDecorView(), "成员     128") != null);
        details.findViewById(R.id.activity_circle_details_imageViewPublish).performClick();
        // Publishing is refused until the circle is followed on this screen.
        assertEquals("您需先关注此圈子！", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.activity_circle_details_textView_attention).performClick();
        // A successful follow is shown by the followed marker becoming visible.
        Backend.await(() -> details.findViewById(R.id.activity_circle_details_textView_attentioned).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.activity_circle_details_imageViewPublish).performClick();

        PublishCircleActivity publish = open(details, PublishCircleActivity.class);
        // The tags load asynchronously; the second of the two is chosen.
        Backend.await(() -> ((ViewGroup) publish.findViewById(R.id.activity_publish_circle_lienar_circleTag2)).getChildCount() == 2);
        ((ViewGroup) publish.findViewById(R.id.activity_publish_circle_lienar_circleTag2)).getChildAt(1).performClick();
        publish.findViewById(R.id.activity_publish_circle_textView_publish).performClick();
        // An empty title is the first thing the publish button checks.
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.activity_publish_circle_editText_title)).setText("一例难治性高血压");
        WebView editor = publish.findViewById(R.id.editor);
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://%3Cp%3E患者男%3C/p%3E");
        publish.findViewById(R.id.activity_publish_circle_textView_publish).performClick();
        Backend.await(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        backend.BackendServer.Request sent = Backend.last("/v1/circle/create-post");
        // The three parameters are joined into one string so a single assertion reports all of
        // them at once. 91 is the circle, 6 is the chosen tag, and the content is the decoded
        // HTML.
        assertEquals("91|6|<p>患者男</p>", sent.param("c_id") + "|" + sent.param("t_id") + "|" + sent.param("content"));
    }

    @Test
    public void aSectionHiddenWhenEmptyShowsAgainWhenCirclesCome() throws Exception {
        // The empty fixture makes the my-circle list come back with nothing, and the section is
        // then hidden.
        Backend.serve("clinic/circle-empty");
        Backend.login("42");
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        main.findViewById(R.id.activity_main_linear_information).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView mine = main.findViewById(R.id.activity_circle_reclerView_mycircle);
        // Both conditions are awaited so the GONE check is made after the answer arrives, not on
        // the list's initial state.
        Backend.await(() -> Backend.last("/v1/circle/circle") != null && mine.getVisibility() == View.GONE);
        Backend.serve("clinic/circle");
        // Switching the fixture and cycling pause and resume makes the tab fetch again and show
        // the list it hid.
        started.pause().resume();
        Backend.await(() -> withText(mine, "心内科医生圈") != null);
    }

    @Test
    public void readLikeAndCommentAPost() throws Exception {
        MainActivity main = main("clinic/circle", R.id.activity_main_linear_information);
        RecyclerView hot = main.findViewById(R.id.activity_circle_reclerView_allInvitation);
        // The hot posts list holds the fixture's single post.
        Backend.await(() -> hot.getChildCount() == 1);
        hot.getChildAt(0).performClick();
        CircleCaseDetailsActivity post = open(main, CircleCaseDetailsActivity.class);
        // The header text reads (1) once the post's one comment is loaded.
        Backend.await(() -> "全部讨论  (1)".equals(((TextView) post.findViewById(R.id.activity_circle_casedetails_textViewNums)).getText().toString()));
        assertNotNull(withText(post.findViewById(R.id.activity_circle_casedetails_recycleView), "同意"));
        post.findViewById(R.id.activity_circle_casedetails_ImageViewLike).performClick();
        // Liking the post sends post-good with the post's c_id of 91 and type 1.
        assertEquals("91", Backend.request("/v1/circle/post-good").param("c_id"));
        assertEquals("1", Backend.last("/v1/circle/post-good").param("type"));

        EditText comment = post.findViewById(R.id.activity_circle_casedetails_editText_comment);
        // The send key on an empty comment box is refused with a toast instead of a request.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        comment.setText("学习了");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Backend.await(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("学习了", Backend.last("/v1/circle/post-comments").param("content"));
    }

    @Test
    public void myCircleNeedsCertification() throws Exception {
        // The prove fixture reports certification status "0", which the my-circle entry refuses.
        MainActivity main = main("clinic/prove", R.id.activity_main_linear_me);
        Backend.await(() -> "0".equals(DataUitl.doctorProve_status));
        main.findViewById(R.id.linear_me_myCircle).performClick();
        assertEquals("请先完成资质认证！", ShadowToast.getTextOfLatestToast());
        // The refusal also opens the certification screen.
        assertEquals(DoctorProveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createMyCircleAndDeleteMyPost() throws Exception {
        // The camera permission and a mounted external storage are set up first so the cover
        // picker can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = main("clinic/circle", R.id.activity_main_linear_me);
        // Status "2" from this fixture lets the my-circle entry open the create screen.
        Backend.await(() -> "2".equals(DataUitl.doctorProve_status));
        main.findViewById(R.id.linear_me_myCircle).performClick();
        CircleCreateActivity create = open(main, CircleCreateActivity.class);
        create.findViewById(R.id.activity_circle_create_textViewSubmit).performClick();
        // Submitting without a cover is the first check made.
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.activity_circle_create_imageView_moren).performClick();
        // The cover dialog's album choice starts a picker for result; its answer is a content URI.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        // The crop step answers with a small bitmap in the "data" extra. The upload of that bitmap
        // ends with the 上传成功 toast.
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        create.findViewById(R.id.activity_circle_create_textViewChooseCircleType).performClick();
        // The circle type chooser answers with an id and a name; no activity is built for it.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("id", "3").putExtra("name", "心内科"));
        ((EditText) create.findViewById(R.id.activity_circle_create_editTextCircleName)).setText("高血压圈");
        ((EditText) create.findViewById(R.id.activity_circle_create_editTextDescription)).setText("讨论高血压的诊断与治疗经验");
        create.findViewById(R.id.activity_circle_create_textViewSubmit).performClick();
        Backend.await(() -> "创建成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The created circle's pic is the URL that the upload answer returned, not a local path.
        assertEquals("http://img.example/cover.png", Backend.last("/v1/circle/create-circle").param("pic"));
        // After creation the new circle, id 95 from the fixture, is opened.
        assertEquals("95", shadowOf(create).getNextStartedActivity().getStringExtra("circleID"));

        main.findViewById(R.id.linear_me_myInvitation).performClick();
        MyInvitationActivity mine = open(main, MyInvitationActivity.class);
        RecyclerView posts = mine.findViewById(R.id.activity_myInvitation_recyclerView1);
        Backend.await(() -> posts.getChildCount() == 1);
        // A long press on the post's row opens the delete dialog.
        posts.getChildAt(0).findViewById(R.id.item_circle_my_publish_linearBack).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_textView_ok).performClick();
        Backend.await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9101", Backend.last("/v1/circle/my-release-del").param("id"));
        // After the delete succeeds, the row is removed from the adapter itself, not only hidden.
        assertEquals(0, posts.getAdapter().getItemCount());
    }
}
