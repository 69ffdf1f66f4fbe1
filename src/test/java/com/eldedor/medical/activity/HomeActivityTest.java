/*
 * Tests the app's older screens against fixture folders served by Backend. Each test builds an
 * activity, drives it with clicks, typed text, dialog answers and touch events, then uses
 * Backend.request or Backend.last to check what was sent (parameters and the secure flag) and
 * Backend.await to wait for answers that arrive asynchronously. Helpers build a new-case screen
 * with an uploaded photo, open a profile, pick an area, find a tab's page, pull lists and read row
 * titles. Backend.serve can be called again during a test to change the answers to later requests.
 */
package com.eldedor.medical.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.fragment.WoCanYuHuiZhenFragment;
import com.eldedor.medical.fragment.WoFaBuBingLiFragment;
import com.eldedor.medical.fragment.WoTiJiaoZhuanZhenFragment;
import com.eldedor.medical.lsh.Case;
import com.eldedor.medical.lsh.Course;
import com.eldedor.medical.lsh.MyZhuanZhenBean;
import com.eldedor.medical.lsh.UserInfo;
import com.eldedor.medical.tools.AbPullToRefreshView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The legacy app — its login opens the old home, which shows the banners of the old CMS API and its four sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void serve() throws Exception {
        // Each test starts from this folder; some switch to another folder before or during the
        // test.
        Backend.serve("wallet/legacy");
    }

    @Test
    public void theOldLoginOpensTheOldHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("pw");
        login.findViewById(R.id.tv_login).performClick();
        BackendServer.Request sent = Backend.request("/api.php/user/index/login");
        assertEquals("13800000000", sent.param("username"));
        assertEquals("pw", sent.param("password"));
        // peekNextStartedActivity only looks at the next started intent; getNextStartedActivity on
        // the next line consumes it.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The uid is saved from the login answer in the fixture.
        assertEquals("7", JxApplication.preferences.getString("uid"));
    }

    @Test
    public void theOldPasswordResetIsSentBeforeTheLoginReopens() throws Exception {
        // With isReg false the register screen works as a password reset, which the tests expect
        // to end by reopening the login screen.
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("isReg", false)).setup().get();
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) reset.findViewById(R.id.et_name)).setText("123456");
        ((EditText) reset.findViewById(R.id.et_psword)).setText("newpw");
        ((EditText) reset.findViewById(R.id.et_psword_confirm)).setText("newpw");
        reset.findViewById(R.id.tv_register).performClick();
        BackendServer.Request sent = Backend.request("/api.php/user/index/setPassword");
        assertEquals("13800000000", sent.param("username"));
        assertEquals("newpw", sent.param("newpassword"));
        Backend.await(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReferralAcceptTheServerRefusesKeepsTheDetailsOpen() throws Exception {
        Case record = new Case();
        record.setTitle("胸痛待查");
        MyZhuanZhenBean referral = new MyZhuanZhenBean();
        referral.setId("5");
        referral.setStatus("0");
        referral.setCase1(record);
        WoDeZhuanZhenDetailsActivity details = Robolectric.buildActivity(WoDeZhuanZhenDetailsActivity.class,
                new Intent().putExtra("data", referral).putExtra("showflag", 2)).setup().get();
        details.findViewById(R.id.tv_jieshou1).performClick();
        // The accept button asks for confirmation in a pop-up window, and its ensure button sends
        // the request.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tV_pop_ensure).performClick();
        BackendServer.Request accept = Backend.request("/api.php/user/user/setCaseReferralStatus");
        // "1" is the status sent for accepting; secure shows the request went over HTTPS.
        assertEquals("1", accept.param("status"));
        assertTrue(accept.secure);
        // Waiting for either outcome keeps the test from hanging; the refusal in the fixture must
        // leave the screen open.
        Backend.await(() -> details.isFinishing() || "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
    }

    @Test
    public void theOldHomeShowsTheCmsBannersAndOpensItsSections() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpage);
        // Two banners in the fixture give a pager with two pages and, checked next, two indicator
        // children.
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.homepage_adv_linearlayout)).getChildCount());
        // The session id is stored from the banner request's answer.
        assertEquals("s-2", JxApplication.preferences.getString("SessionID"));
        assertNotNull(Backend.last("/api.php/common/dict/playpic"));

        GridView sections = home.findViewById(R.id.gv_home);
        assertEquals(4, sections.getAdapter().getCount());
        // A null view with position 2 and id 2 stands for a tap on the third section cell, which
        // should open the course home with the meeting type.
        sections.performItemClick(null, 2, 2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(KeChengHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HomeActivity.TYPE_MEETING, next.getStringExtra(HomeActivity.TYPE_KEY));
    }

    @Test
    public void anEmptyDoctorRecommendationLeavesItsListWithNoHeight() throws Exception {
        HuiZhenHomeActivity sections = Robolectric.buildActivity(HuiZhenHomeActivity.class).setup().get();
        ((GridView) sections.findViewById(R.id.gv_home)).performItemClick(null, 2, 2);
        GuoJiGuoNeiZhuanZhenActivity referral = Robolectric.buildActivity(GuoJiGuoNeiZhuanZhenActivity.class,
                shadowOf(sections).getNextStartedActivity()).setup().get();
        ListView doctors = referral.findViewById(R.id.lv_doctor);
        Backend.await(() -> doctors.getAdapter() != null);
        // With no recommended doctors, the list's height is set to 0, not left to wrap its
        // content.
        assertEquals(0, doctors.getLayoutParams().height);
    }

    @Test
    public void theBannersOfEveryGroupAreShown() throws Exception {
        // Switched before the screen is built, so that its first banner request gets the grouped
        // answer.
        Backend.serve("wallet/legacy-groups");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpage);
        Backend.await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void theCourseSectionShowsEveryDepartmentAndMore() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KeChengHomeActivity.class)
                .putExtra(HomeActivity.TYPE_KEY, HomeActivity.TYPE_COURSE);
        KeChengHomeActivity courses = Robolectric.buildActivity(KeChengHomeActivity.class, start).setup().get();
        GridView grid = courses.findViewById(R.id.gv_home);
        // Eight cells: the seventh is checked as the last department and the eighth as the "more"
        // cell.
        Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);
        TextView seventh = grid.getAdapter().getView(6, null, grid).findViewById(R.id.tv_item_china_xx);
        assertEquals("儿科", seventh.getText().toString());
        TextView more = grid.getAdapter().getView(7, null, grid).findViewById(R.id.tv_item_china_xx);
        assertEquals("更多", more.getText().toString());
    }

    @Test
    public void theLegacyScreensSendTheSessionOverHttps() throws Exception {
        // The extras a sign-up carries into the details screen.
        Intent signUp = new Intent().putExtra("username", "13800000000").putExtra("smscode", "123456").putExtra("password", "pw");
        WanShanXinXiActivity details = Robolectric.buildActivity(WanShanXinXiActivity.class, signUp).setup().get();
        ((EditText) details.findViewById(R.id.et_name)).setText("张伟");
        details.findViewById(R.id.bt_commit).performClick();
        BackendServer.Request reg = Backend.request("/api.php/user/index/reg");
        assertTrue(reg.secure);
        assertEquals("张伟", reg.param("name"));

        Course lesson = new Course();
        lesson.setId("3");
        lesson.setUser(new UserInfo());
        lesson.setAuthorInfo("心内科主任医师");
        lesson.setIntroduction("冠心病诊治进展");
        KeChengDetailsActivity lessonPage = Robolectric.buildActivity(KeChengDetailsActivity.class, new Intent().putExtra("data", lesson)).setup().get();
        ListView comments = lessonPage.findViewById(R.id.lv_comment);
        Backend.await(() -> comments.getAdapter() != null);
        // A fresh view of the first comment row. Opening its reply field, typing and pressing send
        // reaches the reply request.
        View comment = comments.getAdapter().getView(0, null, comments);
        comment.findViewById(R.id.rl_binglipinglun).performClick();
        ((EditText) comment.findViewById(R.id.et_pingluncontent)).setText("同意手术方案");
        comment.findViewById(R.id.rl_pinglunhuifu).performClick();
        BackendServer.Request reply = Backend.request("/api.php/user/user/reply");
        assertTrue(reply.secure);
        assertEquals("同意手术方案", reply.param("content"));

        KeChengHomeActivity courses = Robolectric.buildActivity(KeChengHomeActivity.class,
                new Intent().putExtra(HomeActivity.TYPE_KEY, HomeActivity.TYPE_COURSE)).setup().get();
        GridView grid = courses.findViewById(R.id.gv_home);
        Backend.await(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, 0);
        Backend.await(() -> shadowOf(courses).peekNextStartedActivity() != null);
        // The list screen is built from the intent that the grid click started, so its search uses
        // the parameters the grid passed on.
        Robolectric.buildActivity(KeChengListActivity.class, shadowOf(courses).getNextStartedActivity()).setup();
        assertTrue(Backend.request("/api.php/common/course/search").secure);

        Robolectric.buildActivity(WoDeKeChengActivity.class).setup();
        assertTrue(Backend.request("/api.php/common/favorite/search").secure);

        // The helper has already uploaded a photo, which is why the upload request can be checked
        // right away.
        FaBuBingLiActivity newCase = caseWithPhoto();
        assertTrue(Backend.last("/api.php/user/user/uploadFile").secure);
        newCase.findViewById(R.id.tv_commit).performClick();
        BackendServer.Request edit = Backend.request("/api.php/user/user/editCase");
        assertTrue(edit.secure);
        assertEquals("胸痛待查", edit.param("title"));

        Robolectric.buildActivity(WoDeBingLiActivity.class).setup();
        assertTrue(Backend.request("/api.php/common/case/search").secure);
    }

    @Test
    public void aCaseIsSubmittedWithThePickedDateAndTime() throws Exception {
        FaBuBingLiActivity newCase = caseWithPhoto();
        newCase.findViewById(R.id.ll_yuyuehuizhendate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 0 is sent as 01 in the value checked
        // below.
        date.updateDate(2027, 0, 15);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's listener posted, so the picked value is on the screen before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
        newCase.findViewById(R.id.ll_yuyuehuizhentime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        newCase.findViewById(R.id.tv_commit).performClick();
        // The date and time are sent together in VMTime, in the form year-month-day hour:minute.
        assertEquals("2027-01-15 09:30", Backend.request("/api.php/user/user/editCase").param("VMTime"));
    }

    /** The new-case screen with its type listed, a gallery photo uploaded and a title typed. */
    private static FaBuBingLiActivity caseWithPhoto() throws Exception {
        FaBuBingLiActivity newCase = Robolectric.buildActivity(FaBuBingLiActivity.class).setup().get();
        Backend.await(() -> ((Spinner) newCase.findViewById(R.id.Spinner_binglileixing)).getAdapter() != null);
        newCase.findViewById(R.id.tv_upload).performClick();
        // The second option of the source dialog is the one answered here with a gallery Uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The result is keyed by the intent the screen started, as the gallery would return it.
        shadowOf(newCase).receiveResult(shadowOf(newCase).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(galleryPhoto()));
        Backend.request("/api.php/user/user/uploadFile");
        // The upload is finished only once its success toast shows, so the returned screen holds
        // an uploaded photo.
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) newCase.findViewById(R.id.et_bingliname)).setText("胸痛待查");
        return newCase;
    }

    /** A photo saved in the phone's gallery, as the gallery app answers it. */
    private static Uri galleryPhoto() throws Exception {
        ContentResolver gallery = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "case.png");
        Uri photo = gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream file = gallery.openOutputStream(photo)) {
            // Three bytes are enough, because only the upload request is checked, not the picture.
            file.write(new byte[]{1, 2, 3});
        }
        return photo;
    }

    /** A course with its guide as a pdf, as a course list hands it to the details screen. */
    private static Course pdfCourse() {
        Course course = new Course();
        course.setId("3");
        course.setTitle("冠心病诊治进展");
        course.setUser(new UserInfo());
        course.setAuthorInfo("心内科主任医师");
        course.setIntroduction("冠心病诊治进展");
        course.setPrice("10智慧币");
        // The pdf link is both what the share offers and what the download fetches.
        course.setPdfUrl("http://cms.course-service.example/upload/guide.pdf");
        return course;
    }

    @Test
    public void sharingACourseOffersItsLinkToTheChosenApp() throws Exception {
        KeChengDetailsActivity lessonPage = Robolectric.buildActivity(KeChengDetailsActivity.class, new Intent().putExtra("data", pdfCourse())).setup().get();
        lessonPage.findViewById(R.id.tv_share).performClick();
        // Sharing opens a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(lessonPage).getNextStartedActivity();
        assertNotNull("nothing opened", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://cms.course-service.example/upload/guide.pdf", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("冠心病诊治进展", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aDownloadedCoursePdfOpensAndItsDownloadThreadEnds() throws Exception {
        // A balance is stored before the screen opens, so that the purchase check can go ahead.
        JxApplication.preferences.saveString("money", "12");
        KeChengDetailsActivity lessonPage = Robolectric.buildActivity(KeChengDetailsActivity.class, new Intent().putExtra("data", pdfCourse())).setup().get();
        lessonPage.findViewById(R.id.iv_vedio).performClick();
        // Tapping the course first asks whether course 3 has been bought.
        assertEquals("3", Backend.request("/api.php/user/user/isBuy").param("id"));
        Backend.await(() -> shadowOf(lessonPage).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(lessonPage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The pdf was fetched from the backend at that path before the viewer was opened.
        assertNotNull(Backend.last("/upload/guide.pdf"));
        // Waits until no live thread of that class remains, so that the progress thread of the
        // download has ended rather than lingering.
        Backend.await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.isAlive() && t.getClass().getName().endsWith("ProgressDialogThread$ProgressThread")));
    }

    @Test
    public void theProfileIsLeftOnlyOnceTheServerSavedIt() throws Exception {
        ModifyInfoActivity modify = profile();
        modify.findViewById(R.id.bt_modify_commit).performClick();
        // The first save is refused with this toast, so no screen is started and the profile stays
        // open.
        Backend.await(() -> "医院名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(modify).getNextStartedActivity());
        assertFalse(modify.isFinishing());

        // With this folder the next save succeeds, and the screen moves on to the personal center.
        Backend.serve("wallet/legacy-saved");
        modify.findViewById(R.id.bt_modify_commit).performClick();
        Backend.await(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Backend.last("/api.php/user/user/editInfo").secure);
    }

    @Test
    public void aCountyPickedInTheProfileIsSaved() throws Exception {
        ModifyInfoActivity modify = profile();
        pickArea(modify, R.id.tV_modify_city, "wallet/legacy-counties");
        Backend.serve("wallet/legacy-saved");
        modify.findViewById(R.id.bt_modify_commit).performClick();
        // The first county of the served list is what is sent as area3.
        assertEquals("110228", Backend.request("/api.php/user/user/editInfo").param("area3"));
    }

    @Test
    public void reopenedAreaListsStayUnderTheSameProvinceAndCity() throws Exception {
        ModifyInfoActivity modify = profile();
        // Each pair taps the same field twice. Both taps must ask for the same parent id, taken
        // from the profile's area1 and area2, so picking a place the first time does not change
        // what the reopened list asks for.
        assertEquals("11", pickArea(modify, R.id.tV_modify_province, "wallet/legacy-cities"));
        assertEquals("11", pickArea(modify, R.id.tV_modify_province, "wallet/legacy-cities"));
        assertEquals("1102", pickArea(modify, R.id.tV_modify_city, "wallet/legacy-counties"));
        assertEquals("1102", pickArea(modify, R.id.tV_modify_city, "wallet/legacy-counties"));
    }

    /** The profile screen of a doctor in 北京 / 市辖区 / 东城区 (areas 11 / 1101 / 110101). */
    private static ModifyInfoActivity profile() {
        // Parsed from JSON so that the fields are filled as the server sends them, including the
        // area ids and names.
        UserInfo user = new Gson().fromJson("{\"name\":\"张医生\",\"sex\":\"1\",\"area0\":\"156\",\"area1\":\"11\",\"area2\":\"1101\","
                + "\"area3\":\"110101\",\"area1Name\":\"北京\",\"area2Name\":\"市辖区\",\"area3Name\":\"东城区\","
                + "\"chooseHospital\":\"3\",\"hospitalName\":\"北京协和医院\",\"hospitalLevel\":\"1\",\"degree\":\"2\","
                + "\"department\":\"25\",\"position\":\"1\",\"professon\":\"1\",\"title\":\"9\"}", UserInfo.class);
        return Robolectric.buildActivity(ModifyInfoActivity.class, new Intent().putExtra("userInfo", user)).setup().get();
    }

    /** Taps an area FIELD with FOLDER serving the area list, picks its first place and returns the parent id the list was asked for. */
    private static String pickArea(ModifyInfoActivity modify, int field, String folder) throws Exception {
        Backend.serve(folder);
        // The dialog is compared by identity, because the area list arrives asynchronously and a
        // new dialog shows only once it has.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        modify.findViewById(field).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The id parameter of the last area request is the parent whose places were listed.
        return Backend.last("/api.php/common/dict/area").param("id");
    }

    @Test
    public void aPulledGuideListHidesItsSpinnersAgain() throws Exception {
        KeChengActivity guides = Robolectric.buildActivity(KeChengActivity.class,
                new Intent().putExtra("HomeActivity", "guide").putExtra("department", "tumor")).setup().get();
        ListView list = guides.findViewById(R.id.mListView);
        Backend.await(() -> list.getAdapter() != null);
        AbPullToRefreshView pull = guides.findViewById(R.id.mPullRefreshView);

        // Kept so that the await below can see the refresh replace the adapter.
        Object before = list.getAdapter();
        // Pulling down 300 px shows the header spinner at once; it is hidden again once the new
        // list is set.
        pull(pull, list, 300);
        assertEquals(View.VISIBLE, pull.getHeaderView().getVisibility());
        Backend.await(() -> list.getAdapter() != before);
        assertEquals(View.GONE, pull.getHeaderView().getVisibility());

        pull(pull, list, -300);
        // Right after a pull up the footer spinner is not shown.
        assertEquals(View.GONE, pull.getFooterView().getVisibility());
    }

    @Test
    public void myReferralsKeepTheirRowsWhenTheServerRefusesARefreshOrANextPage() throws Exception {
        Backend.serve("wallet/legacy-lists");
        WoDeZhuanZhenActivity referrals = Robolectric.buildActivity(WoDeZhuanZhenActivity.class).setup().get();
        View tab = page(referrals, WoTiJiaoZhuanZhenFragment.class);
        ListView list = tab.findViewById(R.id.country_lvcountry);
        AbPullToRefreshView pull = tab.findViewById(R.id.mPullRefreshView);
        Backend.await(() -> list.getAdapter() != null);

        // The next page is served; the load-more appends it to the first page's row.
        Backend.serve("wallet/legacy-lists-2");
        pullAndWait(pull, list, -300);
        assertEquals(Arrays.asList("胸痛待查", "反复咳嗽两周"), titles(list));

        // Both a refused refresh and a refused next page keep the rows they had and show the
        // failure toast.
        Backend.serve("wallet/legacy-lists-refused");
        pullAndWait(pull, list, 300);
        assertEquals(Arrays.asList("胸痛待查", "反复咳嗽两周"), titles(list));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        pullAndWait(pull, list, -300);
        assertEquals(Arrays.asList("胸痛待查", "反复咳嗽两周"), titles(list));
        Backend.serve("wallet/legacy-lists-refused");
        pullAndWait(pull, list, -300);
        // Page 2 was loaded and page 3 was refused once, so asking for page 3 again shows that a
        // refused page is not counted as loaded.
        assertEquals("3", Backend.request("/api.php/user/index/getCasereferral").param("page"));
    }

    @Test
    public void theJoinedConsultationsAreRefreshedForTheJoiningDoctorAndKeptWhenRefused() throws Exception {
        // Stored so that the refresh can be checked to ask for joinUid 7.
        JxApplication.preferences.saveString("uid", "7");
        Backend.serve("wallet/legacy-lists");
        WoDeHuiZhenActivity consultations = Robolectric.buildActivity(WoDeHuiZhenActivity.class).setup().get();
        ((RadioGroup) consultations.findViewById(R.id.rg_tab)).getChildAt(1).performClick();
        View tab = page(consultations, WoCanYuHuiZhenFragment.class);
        ListView list = tab.findViewById(R.id.country_lvcountry);
        AbPullToRefreshView pull = tab.findViewById(R.id.mPullRefreshView);
        Backend.await(() -> list.getAdapter() != null);

        Backend.serve("wallet/legacy-lists-2");
        pullAndWait(pull, list, -300);
        Backend.serve("wallet/legacy-lists-refused");
        pullAndWait(pull, list, 300);
        assertEquals(Arrays.asList("胸痛待查", "反复咳嗽两周"), titles(list));
        BackendServer.Request refresh = Backend.last("/api.php/common/casemeeting/search");
        assertEquals("7", refresh.param("joinUid"));
        // The joined list asks by joinUid only, without a uid.
        assertNull(refresh.param("uid"));
    }

    /** The view of the tab page of this class in a tabbed screen. */
    private static View page(FragmentActivity host, Class<? extends Fragment> pageClass) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(f)) {
                // Returns the first matching fragment's view, which is null if that fragment has
                // no view yet.
                return f.getView();
            }
        }
        throw new AssertionError(pageClass + " not shown");
    }

    /** Pulls the list down (DY > 0) or, scrolled to its end, up, then waits until the refresh or load-more has finished. */
    private static void pullAndWait(AbPullToRefreshView pull, ListView list, float dy) throws InterruptedException {
        if (dy < 0) {
            // Moves to the last row so that a pull up starts a load-more instead of a scroll.
            list.setSelection(list.getAdapter().getCount() - 1);
        }
        // 100 ms of looper time lets the selection settle before the touch starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(pull, list, dy);
        View spinner = dy > 0 ? pull.getHeaderView() : pull.getFooterView();
        // A spinner that shows right after the release proves the pull was taken.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        Backend.await(() -> spinner.getVisibility() == View.GONE);
    }

    /** The titles of the rows a case list shows. */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView inflates a new row each time, so each title comes from
            // the adapter's data.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_myhuizhendescibe)).getText().toString());
        }
        return titles;
    }

    /** Drags a finger from the middle of the list by DY, as a pull down (DY > 0) or up. */
    private static void pull(AbPullToRefreshView pull, View list, float dy) {
        // The centre of the list in its parent's coordinates, which the pull view receives as
        // touch coordinates.
        float x = list.getLeft() + list.getWidth() / 2f, y = list.getTop() + list.getHeight() / 2f;
        // Down, then two moves to the same point and an up, 10 ms apart. The whole drag is applied
        // on the first move.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void myPublishedCasesAreListedWhenTheirTabShows() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WoFaBuBingLiFragment cases = new WoFaBuBingLiFragment();
        // commitNow creates the fragment's view at once, so it can be searched on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cases).commitNow();
        // Setting the visible hint is what makes the tab load its list, as when its page is shown.
        cases.setUserVisibleHint(true);
        ListView list = cases.getView().findViewById(R.id.country_lvcountry);
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_myhuizhendescibe);
        assertEquals("反复咳嗽两周", second.getText().toString());
        assertTrue(Backend.request("/api.php/common/case/search").secure);
    }
}
