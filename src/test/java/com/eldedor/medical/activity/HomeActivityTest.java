package com.eldedor.medical.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.Case;
import com.eldedor.medical.lsh.MyZhuanZhenBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The legacy app — its login opens the old home, which shows the banners of the old CMS API and its four sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void serve() throws Exception {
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
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7", JxApplication.preferences.getString("uid"));
    }

    @Test
    public void theOldPasswordResetIsSentBeforeTheLoginReopens() throws Exception {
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
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tV_pop_ensure).performClick();
        assertEquals("1", Backend.request("/api.php/user/user/setCaseReferralStatus").param("status"));
        Backend.await(() -> details.isFinishing() || "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
    }

    @Test
    public void theOldHomeShowsTheCmsBannersAndOpensItsSections() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpage);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.homepage_adv_linearlayout)).getChildCount());
        assertEquals("s-2", JxApplication.preferences.getString("SessionID"));
        assertNotNull(Backend.last("/api.php/common/dict/playpic"));

        GridView sections = home.findViewById(R.id.gv_home);
        assertEquals(4, sections.getAdapter().getCount());
        sections.performItemClick(null, 2, 2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(KeChengHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HomeActivity.TYPE_MEETING, next.getStringExtra(HomeActivity.TYPE_KEY));
    }

    @Test
    public void theBannersOfEveryGroupAreShown() throws Exception {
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
        Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);
        TextView seventh = grid.getAdapter().getView(6, null, grid).findViewById(R.id.tv_item_china_xx);
        assertEquals("儿科", seventh.getText().toString());
        TextView more = grid.getAdapter().getView(7, null, grid).findViewById(R.id.tv_item_china_xx);
        assertEquals("更多", more.getText().toString());
    }
}
