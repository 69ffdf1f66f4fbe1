/*
 * Tests the wallet: the coin balance, the recharge tiles, the pay-method dialog, the Alipay and
 * WeChat paths, and the records. Each test starts with user 7 stored in the local database with
 * 120 coins. The after step clears the database and the stubbed Alipay answer so a setting cannot
 * leak into the next test. The pay helper waits for the balance, picks a tile, opens the dialog
 * and confirms, with WeChat ticked if asked; WeChat results are then fed straight into
 * WXPayEntryActivity.onResp.
 */
package com.eldedor.medical.me.mymoney;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.pay.AlipayAnswer;
import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.me.mymoney.buyhistory.ConsumptionRecordActivity;
import com.eldedor.medical.me.myorder.MyOrderActivity;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The wallet — coin balance, recharge by Alipay or WeChat Pay, the pay result and the records. */
@RunWith(RobolectricTestRunner.class)
public class MoneyActivityTest {

    @Before
    public void login() throws Exception {
        Backend.serve("wallet/recharge");
        DBUserInfoClazz user = Backend.login("7");
        user.setMoney("120");
        DBManager.getInstance().addUserInfo(user);
    }

    @After
    public void unpaid() {
        // The first Alipay test sets no answer and expects 支付失败, so any answer set by another test
        // is reset here.
        AlipayAnswer.set(null);
        DBManager.getInstance().deleteUserInfo();
    }

    private MoneyActivity pay(int tile, boolean wechat) throws Exception {
        MoneyActivity a = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        TextView coin = a.findViewById(R.id.activity_recharge_textView_coinNum);
        // Waits for both the request and the shown balance, so the taps act on a fully loaded
        // screen.
        Backend.await(() -> Backend.last("/v1/mine/my-wisdom") != null && "120".equals(coin.getText().toString()));
        a.findViewById(tile).performClick();
        a.findViewById(R.id.activity_recharge_button_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Alipay is the dialog's default; only WeChat has to be ticked.
        if (wechat) {
            ((RadioButton) dialog.findViewById(R.id.dialog_pay_radioButton_wechat)).setChecked(true);
        }
        dialog.findViewById(R.id.dialog_pay_textView_complete).performClick();
        return a;
    }

    @Test
    public void alipayRechargeOfTheChosenTileIsAnsweredUnpaid() throws Exception {
        MoneyActivity a = pay(R.id.activity_recharge_TextView_20, false);
        // The 20-coin tile puts a price of 4元 in the amount field.
        assertEquals("4元", ((TextView) a.findViewById(R.id.activity_recharge_editText_money)).getText().toString());
        BackendServer.Request order = Backend.request("/v1/pay/create-order");
        assertNotNull(Backend.last("/v1/pay/alipay-config"));
        assertEquals("20", order.param("num"));
        // payType is 1 for Alipay here and 2 for WeChat in the WeChat test; orderType is 0.
        assertEquals("1", order.param("payType"));
        assertEquals("0", order.param("orderType"));
        assertEquals("7", order.param("uid"));
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alipayPaidAndPendingAnswersAreToldApart() throws Exception {
        // resultStatus 9000 is read as paid and 8000 as pending, each giving its own toast.
        AlipayAnswer.set("resultStatus={9000};result={};memo={}");
        pay(R.id.activity_recharge_TextView_40, false);
        Backend.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        AlipayAnswer.set("resultStatus={8000};result={};memo={}");
        pay(R.id.activity_recharge_TextView_40, false);
        Backend.await(() -> "支付结果确认中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wechatPayOrdersAndNeedsWeChat() throws Exception {
        pay(R.id.activity_recharge_TextView_4, true);
        assertEquals("2", Backend.request("/v1/pay/create-order").param("payType"));
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat is not installed here, yet the order's trade number 9001 is still stored.
        assertEquals("9001", DataUitl.wxout_trade_no);
        // Only the Alipay path fetches the Alipay config.
        assertNull(Backend.last("/v1/pay/alipay-config"));
    }

    @Test
    public void wechatResultCancelledStaysAndPaidOpensTheOrders() {
        // Static state that other tests may set is reset before the result screen is built.
        DataUitl.wxout_trade_no = "";
        DataUitl.is_CME_line = false;
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        TextView message = a.findViewById(R.id.pay_result_message);
        PayResp resp = new PayResp();
        // errCode -2 is the cancel result, and 0 further down is success.
        resp.errCode = -2;
        a.onResp(resp);
        assertEquals("用户取消支付！", message.getText().toString());
        ((ViewGroup) message.getParent()).getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A new instance is needed because the first one has finished.
        a = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        resp.errCode = 0;
        a.onResp(resp);
        message = a.findViewById(R.id.pay_result_message);
        assertEquals("支付成功，感谢使用！", message.getText().toString());
        ((ViewGroup) message.getParent()).getChildAt(1).performClick();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsAreListedByMonth() throws Exception {
        MoneyActivity a = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        a.findViewById(R.id.app_title_linear_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        ConsumptionRecordActivity records = Robolectric.buildActivity(ConsumptionRecordActivity.class, next).setup().get();
        ListView list = records.findViewById(R.id.activity_consumptionrecord_listView_record);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        // Records are grouped by month, so the fixture yields a single month row, 2024-05.
        ViewGroup month = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("2024-05", ((TextView) month.findViewById(R.id.item_consumptionrecord_textView_month)).getText().toString());
        assertEquals("7", Backend.last("/v1/mine/wisdom-list").param("uid"));
    }
}
