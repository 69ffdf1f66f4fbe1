/*
 * Covers the income account screen and the two-step payment-password setup, and holds the keys
 * helper that other tests in this package use to type on the custom keyboards. The account screen
 * loads balances and records, opens an explanation panel that the back key closes, and sends its
 * buttons to the password and record screens. The password is typed on PayPassActivity; its sixth
 * digit starts PayPassConfirmActivity with the password as an extra. The confirm screen checks
 * length and equality before posting, then opens the withdrawal screen, and both password screens
 * finish.
 */
package com.eldedor.medical.me.myincome;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The income account, and setting the payment password (six digits, typed twice) on its keyboard. */
@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    /**
     * Runs before each test so each one sees the fixture and user 7.
     */
    @Before
    public void login() throws Exception {
        Backend.serve("wallet/income");
        DataUitl.userId = "7";
    }

    /** Taps the keys of the payment password keyboard under the view with this id. */
    static void keys(View root, int keyboard, String keys) {
        ViewGroup board = root.findViewById(keyboard);
        // Each character is matched on its own by scanning every row and column: '<' maps to the
        // key labelled 删除 and any other character to the key showing it, so "<6" taps 删除 and then
        // 6.
        for (char key : keys.toCharArray()) {
            for (int row = 0; row < board.getChildCount(); row++) {
                // The keyboard's direct children are taken to be rows, and their children TextView
                // keys; any other layout fails on the casts.
                ViewGroup line = (ViewGroup) board.getChildAt(row);
                for (int col = 0; col < line.getChildCount(); col++) {
                    TextView k = (TextView) line.getChildAt(col);
                    // The scan does not stop at the first match, and a character with no matching
                    // key is passed over without error.
                    if (k.getText().toString().equals(key == '<' ? "删除" : "" + key)) {
                        k.performClick();
                    }
                }
            }
        }
    }

    @Test
    public void showsTheBalancesAndRecordsAndWithdrawalFirstSetsAPassword() throws Exception {
        IncomeActivity a = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        RecyclerView records = a.findViewById(R.id.activity_income_rvInfo);
        Backend.await(() -> records.getAdapter().getItemCount() == 2);
        TextView balance = a.findViewById(R.id.activity_income_tv_balance);
        Backend.await(() -> "320.5".equals(balance.getText().toString()));
        assertEquals("120.0", ((TextView) a.findViewById(R.id.activity_income_tv_extract_balance)).getText().toString());
        // With this fixture the row for updating the card and password stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.activity_income_linear_BankCardUpdatePwd).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_income_tv_more_record).getVisibility());
        assertEquals("7", Backend.last("/v1/mine/account-detail").param("uid"));
        View explain = a.findViewById(R.id.activity_income_linear_explain);
        assertEquals(View.GONE, explain.getVisibility());
        a.findViewById(R.id.activity_income_iv_balance_explain).performClick();
        assertEquals(View.VISIBLE, explain.getVisibility());
        // onKeyDown returns true because back is consumed to close the open panel rather than to
        // leave the screen.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, explain.getVisibility());

        a.findViewById(R.id.app_title_linear_right).performClick();
        // The right title button leads to password setup, which is the first step before
        // withdrawal.
        assertEquals(PayPassActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.activity_income_tv_more_record).performClick();
        assertEquals(ExpendRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePasswordMustBeCompleteAndTypedTheSameTwice() throws Exception {
        PayPassActivity first = Robolectric.buildActivity(PayPassActivity.class).setup().get();
        keys(first.getWindow().getDecorView(), R.id.activity_pay_pass_payPassKeyBord, "12345");
        // After five digits the sixth dot stays invisible and nothing has started yet.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.activity_pay_pass_iv_pwd6).getVisibility());
        assertNull(shadowOf(first).getNextStartedActivity());
        keys(first.getWindow().getDecorView(), R.id.activity_pay_pass_payPassKeyBord, "6");
        Intent next = shadowOf(first).getNextStartedActivity();
        // The six digits reach the confirm screen as the passWord extra.
        assertEquals("123456", next.getStringExtra("passWord"));

        // Built from that intent, so the confirm screen compares what is typed against "123456".
        PayPassConfirmActivity confirm = Robolectric.buildActivity(PayPassConfirmActivity.class, next).setup().get();
        View root = confirm.getWindow().getDecorView();
        View complete = confirm.findViewById(R.id.activity_pay_pass_confirm_tv_comlete);
        keys(root, R.id.activity_pay_pass_confirm_payPassKeyBord, "123");
        complete.performClick();
        assertEquals("请输入完整的密码", ShadowToast.getTextOfLatestToast());
        // "123" plus "450" gives six digits, "123450", which is complete but differs from
        // "123456".
        keys(root, R.id.activity_pay_pass_confirm_payPassKeyBord, "450");
        complete.performClick();
        assertEquals("你两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("/v1/mine/set-paypasswd"));

        // "<6" deletes the trailing 0 and types 6, giving "123456", which matches and is posted.
        keys(root, R.id.activity_pay_pass_confirm_payPassKeyBord, "<6");
        complete.performClick();
        assertEquals("123456", Backend.request("/v1/mine/set-paypasswd").param("passwd"));
        // The next screen starts only after the server replies; peek waits without taking the
        // intent, which getNextStartedActivity then reads.
        Backend.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(ExtractCashActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing() && confirm.isFinishing());
    }

    @Test
    public void billPagesAskForFifteenRecords() throws Exception {
        ExpendRecordActivity a = Robolectric.buildActivity(ExpendRecordActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_expend_record_xrvInfo);
        Backend.await(() -> Backend.last("/v1/mine/account-detail") != null && list.getAdapter().getItemCount() >= 2);
        // The bill list asks for the first page of 15 records.
        assertEquals("15", Backend.last("/v1/mine/account-detail").param("pageSize"));
        assertEquals("1", Backend.last("/v1/mine/account-detail").param("page"));
    }
}
