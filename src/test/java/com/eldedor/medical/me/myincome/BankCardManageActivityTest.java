/*
 * Covers the bank-card list and the add-card screen against the wallet/income fixture. Unbinding
 * needs a fixed order: enter manage mode with the title's right button, tick rows, then tap
 * complete, which posts the ticked card ids and reloads the list. A tap on a row before manage
 * mode ticks nothing. Adding a card is refused until a number is typed, and save sends the bank id
 * only after the lookup has filled in the card type.
 */
package com.eldedor.medical.me.myincome;

import android.view.View;
import android.widget.EditText;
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

import backend.BackendServer;

import static org.junit.Assert.*;

/** The bank cards — listing, unbinding the chosen ones, and adding one after its bank is looked up. */
@RunWith(RobolectricTestRunner.class)
public class BankCardManageActivityTest {

    /**
     * Runs before each test, so every screen starts with the fixture served and user 7 logged in.
     */
    @Before
    public void login() throws Exception {
        Backend.serve("wallet/income");
        DataUitl.userId = "7";
    }

    @Test
    public void checkedCardsAreUnbound() throws Exception {
        BankCardManageActivity a = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_bankcard_manage_rvInfo);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        // Outside manage mode the complete/cancel control stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.activity_bankcard_manage_tv_completeCancel).getVisibility());
        a.findViewById(R.id.app_title_linear_right).performClick();
        // A row's view holder may not exist until layout has run, so the test waits for it before
        // clicking.
        Backend.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        a.findViewById(R.id.activity_bankcard_manage_tv_completeCancel).performClick();
        // Row 1 of the fixture is card 5, and the ids are sent as a JSON array string.
        assertEquals("[\"5\"]", Backend.request("/v1/mine/bankcard-disbind").param("cardids"));
        // A second bankcard-list request shows that the list was reloaded after the unbind.
        Backend.await(() -> BackendServer.requests().stream().filter(r -> r.path.equals("/v1/mine/bankcard-list")).count() == 2);
    }

    @Test
    public void aCardTappedBeforeManagingIsNotUnbound() throws Exception {
        BankCardManageActivity a = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.activity_bankcard_manage_rvInfo);
        Backend.await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        a.findViewById(R.id.app_title_linear_right).performClick();
        a.findViewById(R.id.activity_bankcard_manage_tv_completeCancel).performClick();
        // Complete with nothing ticked hides the control again and sends no unbind request.
        assertEquals(View.GONE, a.findViewById(R.id.activity_bankcard_manage_tv_completeCancel).getVisibility());
        assertNull(Backend.last("/v1/mine/bankcard-disbind"));
    }

    @Test
    public void aCardIsSavedOnlyOnceItsBankIsKnown() throws Exception {
        AddBankInfoActivity a = Robolectric.buildActivity(AddBankInfoActivity.class).setup().get();
        EditText name = a.findViewById(R.id.activity_add_bank_info_et_Name);
        // The holder's name is filled in from the server and locked against editing.
        Backend.await(() -> "陈医生".equals(name.getText().toString()));
        assertFalse(name.isEnabled());
        TextView save = a.findViewById(R.id.activity_add_bank_info_tv_save);
        save.performClick();
        assertEquals("请填写储蓄卡卡号", ShadowToast.getTextOfLatestToast());
        EditText number = a.findViewById(R.id.activity_add_bank_info_et_No);
        // A partial number is enough to start the bank lookup that sets the card type; the full
        // number is typed only afterwards.
        number.setText("62148301");
        TextView type = a.findViewById(R.id.activity_add_bank_info_tv_cardType);
        Backend.await(() -> "招商银行".equals(type.getText().toString()));
        number.setText("6214830112345678");
        save.performClick();
        BackendServer.Request sent = Backend.request("/yunzhanghu/addBankCard");
        assertEquals("12", sent.param("bankid"));
        assertEquals("6214830112345678", sent.param("card_no"));
        // The request carries no idcard parameter at all.
        assertNull(sent.param("idcard"));
        Backend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
    }
}
