/*
 * Checks the withdrawal screen. Before each test it waits for the usable balance of 120.0, and the
 * hint and confirm button then react to each typed amount. A valid amount is confirmed in a dialog
 * that has a payment-password keyboard, typed through the helper shared from IncomeActivityTest.
 * Once six digits are typed, the withdrawal request carries the default card's id, the amount and
 * the password.
 */
package com.eldedor.medical.me.myincome;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;

/** Withdrawing to the default bank card, the amount checked against the balance, confirmed by the payment password. */
@RunWith(RobolectricTestRunner.class)
public class ExtractCashActivityTest {

    /**
     * Shared by both tests and rebuilt in open before each one.
     */
    private ExtractCashActivity a;
    private TextView hint, confirm;

    @Before
    public void open() throws Exception {
        Backend.serve("wallet/income");
        DataUitl.userId = "7";
        a = Robolectric.buildActivity(ExtractCashActivity.class).setup().get();
        TextView usable = a.findViewById(R.id.activity_extract_cash_tv_usableMoney);
        // The balance loads asynchronously, and every amount below is judged against it, so the
        // wait must finish first.
        Backend.await(() -> "可提现金额120.0元".equals(usable.getText().toString()));
        hint = a.findViewById(R.id.activity_extract_cash_tv_moneyIsExceed);
        confirm = a.findViewById(R.id.activity_extract_cash_tv_affirmWithdrawMoney);
    }

    private void amount(String money) {
        ((EditText) a.findViewById(R.id.activity_extract_cash_et_withdrawMoney)).setText(money);
    }

    @Test
    public void theAmountMustFitTheBalanceAndTheMonthlyMinimum() {
        assertEquals("招商银行(8888)", ((TextView) a.findViewById(R.id.activity_extract_cash_tv_bankCardName)).getText().toString());
        // 200 exceeds the 120.0 balance; 30 fits the balance but falls under the fixture's minimum
        // for a non-first withdrawal; 80 passes both, so the hint hides and confirm enables.
        amount("200");
        assertEquals("超出本次可提现金额", hint.getText().toString());
        assertFalse(confirm.isEnabled());
        amount("30");
        assertEquals("非首次提现，金额小于最低金额", hint.getText().toString());
        assertFalse(confirm.isEnabled());
        amount("80");
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue(confirm.isEnabled());
        // Withdraw-all copies the usable balance into the field exactly as it is shown, "120.0".
        a.findViewById(R.id.activity_extract_cash_tv_withdrawAllMoney).performClick();
        assertEquals("120.0", ((EditText) a.findViewById(R.id.activity_extract_cash_et_withdrawMoney)).getText().toString());
    }

    @Test
    public void thePaymentPasswordSendsTheWithdrawal() throws Exception {
        amount("80");
        confirm.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The dialog shows the typed amount after the currency sign and two spaces.
        assertEquals("¥  80", ((TextView) root.findViewById(R.id.dialog_confirm_extract_tv_money)).getText().toString());
        IncomeActivityTest.keys(root, R.id.dialog_confirm_extract_payPasskeyBordView, "135790");
        BackendServer.Request sent = Backend.request("/yunzhanghu/doWithdraw");
        // Card 3 is the default card in the fixture, the one shown as 招商银行(8888).
        assertEquals("3", sent.param("cardid"));
        assertEquals("80", sent.param("money"));
        assertEquals("135790", sent.param("passwd"));
        Backend.await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
    }
}
