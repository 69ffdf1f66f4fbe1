/*
 * Robolectric tests drive the CME study card screens against canned backend answers: each test
 * picks a fixture with Backend.serve, builds an activity, clicks its views and checks toasts,
 * started intents and the parameters the app sent. The buying test chains screens by hand,
 * building each next activity from the intent the previous one started: CMEActivity, then
 * BuyCardInformActivity, then the region picker ProvinceActivity, then back to the form and on to
 * BuyCardActivity. The form shows the picked region only after it resumes, and the second test
 * shows it reads that region from DataUitl.area_map. A user is logged in before each test and the
 * static DataUitl fields are reset after it.
 */
package com.eldedor.medical.home.cme.online;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.MainActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.customview.citychoose.CityClazz;
import com.eldedor.medical.customview.citychoose.ProvinceActivity;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import backend.BackendServer;

import static com.eldedor.medical.Backend.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** CME online study card — view it, buy it (pay answers unpaid), bind one, start study. */
@RunWith(RobolectricTestRunner.class)
public class CMEActivityTest {

    /**
     * DataUitl's fields are static, so without this reset a user id, region map or flag set in one
     * test would still be there in the next.
     */
    @After
    public void logout() {
        DBManager.getInstance().deleteUserInfo();
        DataUitl.userId = "";
        DataUitl.area_map = new HashMap<>();
        DataUitl.is_opreate = false;
    }

    @Before
    public void login() {
        // Any user row left by an earlier test is deleted before Backend.login("7") runs, so each
        // test starts with exactly this login.
        DBManager.getInstance().deleteUserInfo();
        Backend.login("7");
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutACardBuysOneAndTheUnpaidAnswerFails() throws Exception {
        Backend.serve("college/cme");
        CMEActivity cme = Robolectric.buildActivity(CMEActivity.class).setup().get();
        // The no-card title is awaited rather than read at once because the page fills in only
        // after the served backend answers, not during setup().
        await(() -> "CME学习卡".equals(text(cme, R.id.activity_cme_textView_nobuy_title)));
        assertTrue(text(cme, R.id.activity_cme_textView_nobuy_money).contains("¥ 300"));
        cme.findViewById(R.id.activity_cme_textView_buyCard).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls in this test see
        // only activities started after this click.
        Intent next = shadowOf(cme).getNextStartedActivity();
        assertEquals("300", next.getStringExtra("productPrice"));

        // The controller is kept so the form can be paused and resumed after the region picker
        // finishes.
        ActivityController<BuyCardInformActivity> informed = Robolectric.buildActivity(BuyCardInformActivity.class, next).setup();
        BuyCardInformActivity inform = informed.get();
        inform.findViewById(R.id.activity_buy_card_inform_textViewComplete).performClick();
        // Completing without the agreement box ticked is refused with this toast, before any field
        // is checked.
        assertEquals("请您仔细阅读协议，并确定", ShadowToast.getTextOfLatestToast());
        ((CheckBox) inform.findViewById(R.id.activity_buy_card_inform_checkBox)).setChecked(true);
        ((EditText) inform.findViewById(R.id.activity_buy_card_inform_ediTextName)).setText("张三");
        ((EditText) inform.findViewById(R.id.activity_buy_card_inform_detailsAddress)).setText("长安街1号");
        ((EditText) inform.findViewById(R.id.activity_buy_card_inform_ediTextPhone)).setText("13800000000");
        // the city table as the first launch fills it; the provinces come from cme-info
        DBManager.getInstance().addCitys(new Gson().fromJson(CommonUtil.getInstance().readAssetsFile("city_area.json"), CityClazz.class));
        inform.findViewById(R.id.activity_buy_card_inform_address_choose).performClick();
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class, shadowOf(inform).getNextStartedActivity()).setup().get();
        ListView areas = province.findViewById(R.id.activity_province_listView);
        // The province list from the fixture has two rows, so position 1 is a valid row.
        assertEquals(2, areas.getCount());
        // Clicking position 1 three times walks province, city and district, and the assertions
        // below show it lands on 广东省, 深圳市, 福田区, after which the picker finishes itself.
        for (int i = 0; i < 3; i++) areas.performItemClick(null, 1, 0);
        assertTrue(province.isFinishing());
        // The form shows the chosen region only after a pause and resume, so this cycle stands in
        // for returning from the picker.
        informed.pause().resume();
        assertEquals("广东省\u00a0深圳市\u00a0福田区", text(inform, R.id.activity_buy_card_inform_address_choose));
        inform.findViewById(R.id.activity_buy_card_inform_textViewComplete).performClick();
        next = shadowOf(inform).getNextStartedActivity();
        assertEquals(BuyCardActivity.class.getName(), next.getComponent().getClassName());

        BuyCardActivity buy = Robolectric.buildActivity(BuyCardActivity.class, next).setup().get();
        buy.findViewById(R.id.activity_buy_card_textView_buy).performClick();
        // area1 and area3 carry the province and district codes, the same pairs that the next test
        // writes into the map: 广东省 with 440000 and 福田区 with 440304.
        BackendServer.Request submit = Backend.request("/v1/cme/cme-submit");
        assertEquals("张三", submit.param("realname"));
        assertEquals("440000", submit.param("area1"));
        assertEquals("440304", submit.param("area3"));
        assertEquals("0", submit.param("bill"));
        // The pay dialog is awaited because it appears only after the submit request has been
        // answered.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_textView_complete).performClick();
        // The order's coin_price repeats the card price of 300 that CMEActivity passed on as
        // productPrice.
        assertEquals("300", Backend.request("/v1/pay/create-order").param("coin_price"));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The region picker is skipped here: the map entries it would leave behind are written
     * directly, and the form is resumed to read them.
     */
    @Test
    public void theChosenRegionIsPassedOnAsTheAddress() throws Exception {
        ActivityController<BuyCardInformActivity> informed = Robolectric.buildActivity(BuyCardInformActivity.class,
                new Intent().putExtra("productPrice", "300")).setup();
        BuyCardInformActivity inform = informed.get();
        ((CheckBox) inform.findViewById(R.id.activity_buy_card_inform_checkBox)).setChecked(true);
        ((EditText) inform.findViewById(R.id.activity_buy_card_inform_ediTextName)).setText("张三");
        ((EditText) inform.findViewById(R.id.activity_buy_card_inform_detailsAddress)).setText("长安街1号");
        ((EditText) inform.findViewById(R.id.activity_buy_card_inform_ediTextPhone)).setText("13800000000");
        // Names and codes alternate, so the loop at i = 0 stores name1 = 广东省 and id_1 = 440000,
        // and at i = 2 stores name3 = 福田区 and id_3 = 440304.
        String[] area = {"广东省", "440000", "深圳市", "440300", "福田区", "440304"};
        for (int i = 0; i < 3; i++) {
            DataUitl.area_map.put("name" + (i + 1), area[2 * i]);
            DataUitl.area_map.put("id_" + (i + 1), area[2 * i + 1]);
        }
        informed.pause().resume();
        inform.findViewById(R.id.activity_buy_card_inform_textViewComplete).performClick();
        Intent next = shadowOf(inform).getNextStartedActivity();
        // The address extra uses the same non-breaking-space join as the on-screen label.
        assertEquals("广东省\u00a0深圳市\u00a0福田区", next.getStringExtra("address"));
    }

    @Test
    public void wrongCardIsNotBound() throws Exception {
        Backend.serve("college/cme");
        BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
        bind.findViewById(R.id.activity_bind_card_textViewBind).performClick();
        // An empty card number is refused locally with this toast.
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.activity_bind_card_ediTextCardNo)).setText("X1");
        ((EditText) bind.findViewById(R.id.activity_bind_card_ediTextCardPwd)).setText("p");
        bind.findViewById(R.id.activity_bind_card_textViewBind).performClick();
        // Only after both fields are filled is the bind request sent, carrying the typed card
        // number.
        assertEquals("X1", Backend.request("/v1/cme/bind-buy").param("cardNumber"));
        await(() -> "绑定失败,请检查您的卡号和密码!".equals(ShadowToast.getTextOfLatestToast()));
        // A failed bind leaves the screen open so the user can correct the number and password.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void withACardStudyStartsAtItsLink() throws Exception {
        Backend.serve("college/cmecard");
        CMEActivity cme = Robolectric.buildActivity(CMEActivity.class).setup().get();
        await(() -> "您的CME学习卡为:CME001".equals(text(cme, R.id.activity_cme_textView_cardNo)));
        // With a card on file, the page asks for the study line using the card's password, p1 from
        // the fixture.
        assertEquals("p1", Backend.request("/v1/cme/study-line").param("pwd"));
        cme.findViewById(R.id.activity_cme_textView_startStudy).performClick();
        android.view.View start = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_start_study_textView_start);
        // The click is repeated inside await until a started activity is recorded, so the test
        // does not depend on when the study link has arrived; performClick is true once a listener
        // has run.
        await(() -> start.performClick() && shadowOf(cme).peekNextStartedActivity() != null);
        Intent view = shadowOf(cme).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Study opens in an outside viewer through ACTION_VIEW with the link from the fixture.
        assertEquals("http://study.example/s", view.getDataString());
    }

    @Test
    public void cmeFromHomeNeedsLogin() throws Exception {
        Backend.serve("college/cme");
        // The user logged in by @Before is removed, so the home page sees nobody signed in.
        DBManager.getInstance().deleteUserInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_home_textView_text3).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the refusal sends the user straight to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
