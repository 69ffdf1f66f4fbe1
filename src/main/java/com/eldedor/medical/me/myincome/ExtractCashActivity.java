/*
 * Withdrawal screen: it loads the available amount, default card, card list and terms flag through
 * LoadHttpTask.withdrawInfo, lets the user pick a card from an inline panel and type an amount,
 * and submits through a password dialog that calls doWithdraw. Every edit of the amount and every
 * toggle of the terms checkbox runs showComplete, which uses the server flags and the typed amount
 * to decide whether the confirm button is enabled and which hint is shown. Fields set by
 * withdrawInfoSuccess (nowMoney, toMonthDid, serverdefaultCluse, defaultbankid) and by user
 * actions (isOpenBankList, isClauseAgreed, isReadClause) carry the state between callbacks. The
 * card panel and the soft keyboard are kept exclusive: opening the panel closes the keyboard, and
 * showKeybord hides the panel again.
 */
package com.eldedor.medical.me.myincome;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.customview.NoItemAnimator;
import com.eldedor.medical.entitys.me.BankCardEntity;
import com.eldedor.medical.entitys.me.WithdrawInfoClazz;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.me.WithdrawInfoInterface;
import com.eldedor.medical.utils.ActivityForResultUtil;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.webview.ShowNormalWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 提现页面
 */

public class ExtractCashActivity extends BaseActivity implements WithdrawInfoInterface {

    /**
     * Shows either "bank(card_no)" for the chosen card or the choose-card placeholder; tapping it
     * opens the card panel in onClick.
     */
    @ViewInject(R.id.activity_extract_cash_tv_bankCardName)
    TextView tv_bankCardName;

    /**
     * Every change to this field goes through the TextWatcher in initListeners into showComplete.
     * It is made non-focusable while the card panel is open so the keyboard stays down.
     */
    @ViewInject(R.id.activity_extract_cash_et_withdrawMoney)
    EditText et_withdrawMoney;

    @ViewInject(R.id.activity_extract_cash_tv_usableMoney)
    TextView tv_usableMoney;

    @ViewInject(R.id.activity_extract_cash_tv_withdrawAllMoney)
    TextView tv_withdrawAllMoney;

    /**
     * Holds whichever warning showComplete last set with setText; some branches only make it
     * visible without changing its text.
     */
    @ViewInject(R.id.activity_extract_cash_tv_moneyIsExceed)
    TextView tv_moneyIsExceed;

    /**
     * Visible only while a card is selected: after a pick, after a server default card with a card
     * number, or after adding a card with a non-empty IDCard.
     */
    @ViewInject(R.id.activity_extract_cash_tv_toAccountTime)
    TextView tv_toAccountTime;

    /**
     * Confirm button; every branch that touches it sets the enabled flag and the background
     * together, shape_back_45 when enabled and shape_back_46 when disabled.
     */
    @ViewInject(R.id.activity_extract_cash_tv_affirmWithdrawMoney)
    TextView tv_affirmWithdrawMoney;

    @ViewInject(R.id.activity_extract_cash_rv_chooseBankCard)
    RecyclerView rvBankCard;

    /**
     * Container of rvBankCard; its visibility tracks isOpenBankList, shown by the card-name click
     * and hidden by showKeybord or a back action.
     */
    @ViewInject(R.id.activity_extract_cash_linear_BankCard)
    LinearLayout linearBankCard;

    /**
     * Backing list shared with bankCardAdapter, so changes appear after notifyDataSetChanged.
     * withdrawInfoSuccess appends to it, so it is passed to isClearList before each reload, and
     * its last entry is always the type 2 add-card row.
     */
    private List<BankCardEntity> listBankEntitys = new ArrayList<>();

    BankCardAdapter bankCardAdapter;

    /**
     * Card id sent with doWithdraw; filled from the server default card, replaced when the user
     * picks a card, and compared by the adapter to decide which row gets the checkmark.
     */
    private String defaultbankid;
    /**
     * Set only from the add-card result and used only to decide whether the arrival-time hint
     * shows; separate from the lowercase idcard that the server supplies for the terms page.
     */
    private String IDCard = "";
    /**
     * True while the card panel is open; the back views, the title back button and onKeyDown then
     * close the panel instead of leaving the screen.
     */
    private boolean isOpenBankList = false;
    /**
     * Available amount from the server; showComplete uses it as the upper limit and the
     * withdraw-all action copies it into the field.
     */
    private float nowMoney = 0.00f;
    /**
     * Server thismonthDid flag; when true, showComplete also enforces a minimum of 50 on the
     * amount.
     */
    private boolean toMonthDid = false;
    /**
     * Drives the button rules in showComplete. The terms checkbox sets it together with
     * isClauseAgreed, which gates submitting.
     */
    private boolean isAgreeItems = false;
    /**
     * Recomputes hint and button state from the typed text. With terms shown and not agreed the
     * button ends disabled in every case; otherwise it is enabled only for a positive amount not
     * above nowMoney and, when toMonthDid is true, at least 50. Example with nowMoney 100 and
     * toMonthDid true: "30" shows the below-minimum message, "120" shows the over-limit message,
     * "80" enables the button.
     */
    private void showComplete(String money){
        float f = CommonUtil.getInstance().getFloat(money);
        // True when the server asked for the terms row; only then does the agreement state matter.
        if (serverdefaultCluse){
            if (isAgreeItems){//有条款，已同意
                //toMonthDid 本月是否领取提   true 领取过
                if (toMonthDid){
                    // Zero, negative and values for which f > 0 is false fall to the else branch,
                    // which restores the normal hints and leaves the button disabled.
                    if (f > 0){
                        if (f < 50.00f){//金额小于 50
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                        }else{
                            tv_moneyIsExceed.setVisibility(View.GONE);
                            tv_usableMoney.setVisibility(View.VISIBLE);
                            tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                            tv_affirmWithdrawMoney.setEnabled(true);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_45);
                        }

                        // These three conditions cover every positive f, so this chain decides the
                        // final state whatever the block above set; for example f 120 with
                        // nowMoney 100 is first enabled above, then disabled here with the
                        // over-limit message.
                        if (f <= nowMoney && f >= 50.00f){
                            tv_moneyIsExceed.setVisibility(View.GONE);
                            tv_usableMoney.setVisibility(View.VISIBLE);
                            tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                            tv_affirmWithdrawMoney.setEnabled(true);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_45);
                        }else if (f <= nowMoney && f < 50.00f){
                            setText("非首次提现，金额小于最低金额",tv_moneyIsExceed);
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                        }
                        else if ( f > nowMoney ){//超过本次提现金额
                            setText("超出本次可提现金额",tv_moneyIsExceed);
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                        }
                    }else{
                        tv_moneyIsExceed.setVisibility(View.GONE);
                        tv_usableMoney.setVisibility(View.VISIBLE);
                        tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                    }
                }else{//未领取过系贴
                    if (f > 0){
                        // No monthly minimum on this path, so only the upper limit nowMoney is
                        // checked; with nowMoney 100, "0.5" enables the button and "100.01" does
                        // not.
                        if (f > nowMoney) {
                            setText("超出本次可提现金额", tv_moneyIsExceed);
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                        }else{
                            tv_moneyIsExceed.setVisibility(View.GONE);
                            tv_usableMoney.setVisibility(View.VISIBLE);
                            tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                            tv_affirmWithdrawMoney.setEnabled(true);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_45);
                        }

                    }else{
                        tv_moneyIsExceed.setVisibility(View.GONE);
                        tv_usableMoney.setVisibility(View.VISIBLE);
                        tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                    }

                }
            }else{//有条款，未同意
                //toMonthDid 本月是否领取提   true 领取过
                if (toMonthDid){
                    // Same checks as the agreed branch, but every outcome keeps the button
                    // disabled; only the hint visibility differs, so the user still sees amount
                    // errors before ticking the terms.
                    if (f > 0){
                        if (f < 50.00f){//金额小于 50
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                        }else{
                            tv_moneyIsExceed.setVisibility(View.GONE);
                            tv_usableMoney.setVisibility(View.VISIBLE);
                            tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                        }

                        if (f <= nowMoney && f >= 50.00f){
                            tv_moneyIsExceed.setVisibility(View.GONE);
                            tv_usableMoney.setVisibility(View.VISIBLE);
                            tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                        }else if (f <= nowMoney && f < 50.00f){
                            setText("非首次提现，金额小于最低金额",tv_moneyIsExceed);
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                        }
                        else if ( f > nowMoney ){//超过本次提现金额
                            setText("超出本次可提现金额",tv_moneyIsExceed);
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                        }
                    }else{
                        tv_moneyIsExceed.setVisibility(View.GONE);
                        tv_usableMoney.setVisibility(View.VISIBLE);
                        tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                    }
                }else{//未领取过系贴
                    if (f > 0){
                        if (f > nowMoney) {
                            setText("超出本次可提现金额", tv_moneyIsExceed);
                            tv_moneyIsExceed.setVisibility(View.VISIBLE);
                            tv_usableMoney.setVisibility(View.GONE);
                            tv_withdrawAllMoney.setVisibility(View.GONE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                        }else{
                            tv_moneyIsExceed.setVisibility(View.GONE);
                            tv_usableMoney.setVisibility(View.VISIBLE);
                            tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                            tv_affirmWithdrawMoney.setEnabled(false);
                            tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                        }

                    }else{
                        tv_moneyIsExceed.setVisibility(View.GONE);
                        tv_usableMoney.setVisibility(View.VISIBLE);
                        tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                    }
                }
            }
        }else{//无条款
            // Terms not displayed: the same rules as the agreed branch, so the button can be
            // enabled without any checkbox.
            if (toMonthDid){
                if (f > 0){
                    if (f < 50.00f){//金额小于 50
                        tv_moneyIsExceed.setVisibility(View.VISIBLE);
                        tv_usableMoney.setVisibility(View.GONE);
                        tv_withdrawAllMoney.setVisibility(View.GONE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                    }else{
                        tv_moneyIsExceed.setVisibility(View.GONE);
                        tv_usableMoney.setVisibility(View.VISIBLE);
                        tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                        tv_affirmWithdrawMoney.setEnabled(true);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_45);
                    }

                    if (f <= nowMoney && f >= 50.00f){
                        tv_moneyIsExceed.setVisibility(View.GONE);
                        tv_usableMoney.setVisibility(View.VISIBLE);
                        tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                        tv_affirmWithdrawMoney.setEnabled(true);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_45);
                    }else if (f <= nowMoney && f < 50.00f){
                        setText("非首次提现，金额小于最低金额",tv_moneyIsExceed);
                        tv_moneyIsExceed.setVisibility(View.VISIBLE);
                        tv_usableMoney.setVisibility(View.GONE);
                        tv_withdrawAllMoney.setVisibility(View.GONE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                    }
                    else if ( f > nowMoney ){//超过本次提现金额
                        setText("超出本次可提现金额",tv_moneyIsExceed);
                        tv_moneyIsExceed.setVisibility(View.VISIBLE);
                        tv_usableMoney.setVisibility(View.GONE);
                        tv_withdrawAllMoney.setVisibility(View.GONE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                    }
                }else{
                    tv_moneyIsExceed.setVisibility(View.GONE);
                    tv_usableMoney.setVisibility(View.VISIBLE);
                    tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                    tv_affirmWithdrawMoney.setEnabled(false);
                    tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);

                }
            }else{
                if (f > 0){
                    if (f > nowMoney) {
                        setText("超出本次可提现金额", tv_moneyIsExceed);
                        tv_moneyIsExceed.setVisibility(View.VISIBLE);
                        tv_usableMoney.setVisibility(View.GONE);
                        tv_withdrawAllMoney.setVisibility(View.GONE);
                        tv_affirmWithdrawMoney.setEnabled(false);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                    }else{
                        tv_moneyIsExceed.setVisibility(View.GONE);
                        tv_usableMoney.setVisibility(View.VISIBLE);
                        tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                        tv_affirmWithdrawMoney.setEnabled(true);
                        tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_45);

                    }

                }else{
                    tv_moneyIsExceed.setVisibility(View.GONE);
                    tv_usableMoney.setVisibility(View.VISIBLE);
                    tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                    tv_affirmWithdrawMoney.setEnabled(false);
                    tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                }
            }
        }


    }
    @Override
    protected void setContentView() {
        // Inflates the layout and sets the screen title through the base class.
        setContentView(R.layout.activity_extract_cash);
        setBaseTitleInfo2("提现");
    }

    @ViewInject(R.id.activity_extract_cash_linear_back)
    LinearLayout linear_back;

    @ViewInject(R.id.activity_extract_cash_view_back)
    View view_back;

    @ViewInject(R.id.activity_extract_cash_iv_serviceterms)
    ImageView iv_serviceterms;

    @ViewInject(R.id.activity_extract_cash_tv_serviceterms)
    TextView tv_serviceterms;

    @ViewInject(R.id.activity_extract_cash_linear_serviceTerms)
    LinearLayout linear_serviceTerms;

    @Override
    public void initView() {
        super.initView();
        // The adapter is built on listBankEntitys itself, so later appends need only a
        // notifyDataSetChanged.
        bankCardAdapter = new BankCardAdapter(mContext, listBankEntitys, R.layout.item_bank_card);
        rvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rvBankCard.setAdapter(bankCardAdapter);
        rvBankCard.setItemAnimator(new NoItemAnimator());
        // Starts with the panel hidden and the amount field focused with the keyboard open.
        showKeybord();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // All of these views route to onClick below.
        setOnClick(tv_bankCardName, tv_withdrawAllMoney, tv_affirmWithdrawMoney,iv_serviceterms,tv_serviceterms,view_back,linear_back);
        bankCardAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                isOpenBankList = false;
                // Type 2 marks the trailing add-card row; it opens AddBankInfoActivity for a
                // result that onActivityResult reads, and hides the panel without showing the
                // keyboard.
                if (listBankEntitys.get(position).type == 2) {
                    Intent intent = new Intent(mContext, AddBankInfoActivity.class);
                    intent.putExtra("isBack", true);
                    startActivityForResult(intent, ActivityForResultUtil.ADD_BANK_CARD);
                    linearBankCard.setVisibility(View.GONE);
                    et_withdrawMoney.setFocusable(true);
                } else {
                    // Choosing a card replaces defaultbankid; notifyDataSetChanged then moves the
                    // checkmark, because bindData compares each row id with it.
                    defaultbankid  = listBankEntitys.get(position).id;
                    setText(listBankEntitys.get(position).bankname+"("+listBankEntitys.get(position).card_no+")", tv_bankCardName);
                    tv_toAccountTime.setVisibility(View.VISIBLE);
                    bankCardAdapter.notifyDataSetChanged();
                    // Closes the panel and returns focus and the keyboard to the amount field.
                    showKeybord();
                }
            }
        });
        et_withdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String money = charSequence.toString();
                // A leading dot is rewritten to "0." with the cursor after it; setText triggers
                // this watcher again, so the rewritten text is checked by that nested call and
                // this one returns.
                if (!CommonUtil.getInstance().judgeStrIsNull(money)) {
                    String at = money.charAt(0) + "";
                    if (at.equals(".")) {
                        et_withdrawMoney.setText("0.");
                        et_withdrawMoney.setSelection(2);
                        return;
                    }
                }
                // Empty input skips showComplete and resets to the idle state: no warning, both
                // money hints visible, button disabled.
                if (CommonUtil.getInstance().judgeStrIsNull(money)) {
                    tv_moneyIsExceed.setVisibility(View.GONE);
                    tv_usableMoney.setVisibility(View.VISIBLE);
                    tv_withdrawAllMoney.setVisibility(View.VISIBLE);
                    tv_affirmWithdrawMoney.setEnabled(false);
                    tv_affirmWithdrawMoney.setBackgroundResource(R.drawable.shape_back_46);
                } else {
                    showComplete(money);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the withdraw info except the one right after returning from the
        // terms page, which only clears the flag; a reload there would reset the terms checkbox in
        // withdrawInfoSuccess.
        if (!isReadClause){
            CommonUtil.getInstance().isClearList(listBankEntitys);
            LoadHttpTask.getInstance().withdrawInfo(DataUitl.userId, this);
        }else{
            isReadClause=false;
        }

    }

    /**
     * name and idcard come from the server and are only passed to the terms page.
     */
    private String name;
    private String idcard ="";
    /**
     * Checkbox state that gates submitting when serverdefaultCluse is true.
     */
    private boolean isClauseAgreed;
    private  boolean serverdefaultCluse;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.app_title_left_linear_back :
            case R.id.activity_extract_cash_linear_back :
            case R.id.activity_extract_cash_view_back :
                // Back first closes an open card panel; only with the panel closed does it hide
                // the keyboard and leave.
                if (!isOpenBankList){
                    try {
                        KeyBoardUtils.closeKeybord(this);
                        onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else{
                    isOpenBankList = false;
                    linearBankCard.setVisibility(View.GONE);
                    showKeybord();
                }
                break;
            case R.id.activity_extract_cash_tv_bankCardName:
                // Opening the panel closes the keyboard and makes the amount field non-focusable
                // so taps do not reopen it; showKeybord undoes both.
                KeyBoardUtils.closeKeybord(et_withdrawMoney);
                isOpenBankList = true;
                et_withdrawMoney.setFocusable(false);
                linearBankCard.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_extract_cash_tv_withdrawAllMoney:
                try {
                    // Writes the float's string form, such as "88.0" for 88, which fires the
                    // TextWatcher and so showComplete; the cursor goes to the end, index 4 in that
                    // example.
                    et_withdrawMoney.setText(nowMoney+"");
                    et_withdrawMoney.setSelection((nowMoney+"").length());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.activity_extract_cash_tv_affirmWithdrawMoney:
                    // When terms are shown but not ticked, a toast is shown and the click ends
                    // here without opening the dialog.
                    if (serverdefaultCluse){
                        if (!isClauseAgreed){
                            ToastUtil.showTextToast("请同意服务条款");
                            return;
                        }
                    }

                    // The amount is captured as typed and sent unchanged to doWithdraw once the
                    // dialog returns a password.
                    final String money = et_withdrawMoney.getText().toString();
                    final DialogConfirmExtract extractDialog = new DialogConfirmExtract(this, money);
                    extractDialog.setCompleteClickListener(new DialogConfirmExtract.OnCompleteClickListener() {
                        @Override
                        public void completeListener(String psw) {
                            // Submits with the current defaultbankid, the captured amount and the
                            // password from the dialog.
                            LoadHttpTask.getInstance().
                                    doWithdraw(DataUitl.userId, defaultbankid, money, psw, "0", new CommonInterfaces() {
                                        @Override
                                        public void commonSuccess(boolean ret) {
                                            ToastUtil.showTextToast("提现成功");
                                            extractDialog.dismissDialog();
                                            // On success the dialog is dismissed and the screen
                                            // closes.
                                            onBackPressed();
                                        }

                                        @Override
                                        public void commonFailture(String msg) {
                                            // On failure only the server message is shown; the
                                            // dialog is not dismissed here, so the user can try
                                            // again.
                                            ToastUtil.showTextToast(msg);
                                        }
                                    });
                        }
                    });
                break;
            case R.id.activity_extract_cash_iv_serviceterms:
                // Toggles the flag that gates submitting and the flag that showComplete reads,
                // keeping both in step with the icon.
                if (isClauseAgreed){
                    iv_serviceterms.setImageResource(R.mipmap.amed_app_pay_no_selected);
                    isClauseAgreed =false;
                    isAgreeItems= false;
                }else{
                    isClauseAgreed =true;
                    isAgreeItems= true;
                    iv_serviceterms.setImageResource(R.mipmap.amed_app_pay_selected);
                }
                // Reruns the checks on the current text so the button reflects the new agreement
                // state at once.
                showComplete(et_withdrawMoney.getText().toString());
                break;
            case R.id.activity_extract_cash_tv_serviceterms:
                // Makes the next onResume skip the reload so the checkbox state survives the trip
                // to the terms page.
                isReadClause =true;
                Intent intent = new Intent(mContext, ShowNormalWebViewActivity.class);
                intent.putExtra("webName", "服务条款");
                String id = "0";
                // Falls back to "0" for the number and "无" for the name when the server gave none;
                // the local name shadows the field, hence this.name.
                if (!CommonUtil.getInstance().judgeStrIsNull(idcard)){
                    id = idcard;
                }
                String name = "无";
                if (!CommonUtil.getInstance().judgeStrIsNull(this.name)){
                    name = this.name;
                }
                // 参数需编码后再拼接到链接中
                if (isClauseAgreed){
                    // The page gets isAgree 1 or 0 from the checkbox, and both values are passed
                    // through Uri.encode so spaces or special characters in them cannot break the
                    // query string.
                    intent.putExtra("webUrl", "https://api.withdraw-service.example/h5/cards-rule/index.html?isAgree=1&name=" + Uri.encode(name) + "&number=" + Uri.encode(id));
                }else {
                    intent.putExtra("webUrl", "https://api.withdraw-service.example/h5/cards-rule/index.html?isAgree=0&name=" + Uri.encode(name) + "&number=" + Uri.encode(id));
                }

                startsActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the panel closed, keys go to the base class, and the back key also closes the
        // keyboard first.
        if (!isOpenBankList) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                KeyBoardUtils.closeKeybord(this);
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            // While the panel is open any key, not only back, closes the panel and is consumed.
            isOpenBankList = false;
            showKeybord();
            return true;
        }
    }

    /**
     * Hides the card panel and restores focusability removed when the panel opened, so
     * requestFocus can take effect before the keyboard opens.
     */
    private void showKeybord(){
        linearBankCard.setVisibility(View.GONE);
        et_withdrawMoney.setFocusable(true);
        et_withdrawMoney.setFocusableInTouchMode(true);
        et_withdrawMoney.requestFocus();
        KeyBoardUtils.openKeybord(et_withdrawMoney);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing, not even the keyboard.
        if (null != data) {
            showKeybord();
            if (resultCode == 4) {//添加银行卡返回来的
                // Only the IDCard extra decides whether the new card is shown; the name extra
                // becomes the card label.
                IDCard = data.getStringExtra("IDCard");
                if (!CommonUtil.getInstance().judgeStrIsNull(IDCard)) {
                    tv_toAccountTime.setVisibility(View.VISIBLE);
                    setText(data.getStringExtra("name"), tv_bankCardName);
                } else {
                    tv_toAccountTime.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Set before opening the terms page and cleared by the next onResume.
     */
    private boolean isReadClause;
    @Override
    public void withdrawInfoSuccess(WithdrawInfoClazz info) {
        // Copies the server state the other handlers rely on; this is the callback of the
        // withdrawInfo call made in onResume.
        defaultbankid = info.ret.defaultCard.id;
        nowMoney = info.ret.withdrawMoney;
        this.toMonthDid= info.ret.thismonthDid;
        name = info.ret.name;
        this.idcard = info.ret.idcard;
        serverdefaultCluse = info.ret.displayClause;
        // When the terms row is shown the agreement always restarts unticked; when hidden,
        // isAgreeItems is set true so showComplete uses its no-terms path.
        if (info.ret.displayClause){
            isAgreeItems= false;
            isClauseAgreed = false;
            iv_serviceterms.setImageResource(R.mipmap.amed_app_pay_no_selected);
            linear_serviceTerms.setVisibility(View.VISIBLE);
        }else{
            linear_serviceTerms.setVisibility(View.GONE);
            isAgreeItems= true;
        }
        // A default card without a card number counts as no card: the placeholder text shows and
        // the arrival hint is hidden.
        if (!CommonUtil.getInstance().judgeStrIsNull(info.ret.defaultCard.card_no)){
            setText(info.ret.defaultCard.bankname+"("+info.ret.defaultCard.card_no+")", tv_bankCardName);
            tv_toAccountTime.setVisibility(View.VISIBLE);
        }else{
            setText("选择银行卡", tv_bankCardName);
            tv_toAccountTime.setVisibility(View.GONE);
        }
        // The usable-amount label is rebuilt from nowMoney, for example "可提现金额88.0元" for 88.
        setText("可提现金额"+nowMoney+"元", tv_usableMoney);
        // Both branches end with one type 2 add-card row, so the list has one more row than the
        // server sent; with two cards the add row sits at index 2.
        if (!CommonUtil.getInstance().judgeListIsNull(info.ret.cardList)) {
            LogHelper.i("cardList not null");
            listBankEntitys.addAll(info.ret.cardList);
            BankCardEntity addBankCardEntity = new BankCardEntity();
            addBankCardEntity.isChecked = false;
            addBankCardEntity.type = 2;
            addBankCardEntity.bankname ="添加银行卡";
            listBankEntitys.add(addBankCardEntity);
        } else {
            LogHelper.i("cardList  null");
            BankCardEntity addBankCardEntity = new BankCardEntity();
            addBankCardEntity.isChecked = false;
            addBankCardEntity.type = 2;
            addBankCardEntity.bankname ="添加银行卡";
            listBankEntitys.add(addBankCardEntity);
        }
        // Refreshes the panel; the button state is not recomputed here, only on the next text
        // change or checkbox toggle.
        bankCardAdapter.notifyDataSetChanged();
    }

    /**
     * Renders the card panel rows from listBankEntitys and reads the activity's defaultbankid for
     * the checkmark.
     */
    private class BankCardAdapter extends SimpleAdapter<BankCardEntity> {

        public BankCardAdapter(Context context, List<BankCardEntity> list, int layoutRid) {
            super(context, list, layoutRid);
        }

        @Override
        public void bindData(MyBaseViewHolder holder, BankCardEntity data, int position) {
            AppCompatTextView tvBankName = holder.getAppCompatTextView(R.id.item_bank_card_tv_bankName);
            ImageView ivIsChecked = holder.getAppCompatImageView(R.id.item_bank_card_iv_bankIsChecked);
            ImageView ivBankLogo = holder.getAppCompatImageView(R.id.item_bank_card_iv_bankLogo);

            // The icon is loaded before the type check, so add-card rows also pass their icon even
            // though their logo view is hidden.
            CommonUtil.getInstance().displayImage2(data.icon, ivBankLogo, 15);
            // The add-card row shows only its label, without logo or checkmark.
            if(data.type == 2){
                setText(tvBankName, data.bankname);
                ivBankLogo.setVisibility(View.GONE);
                ivIsChecked.setVisibility(View.GONE);
            }else{
                ivBankLogo.setVisibility(View.VISIBLE);
                setText(tvBankName, data.bankname+"("+data.card_no+")");
                ivIsChecked.setVisibility(View.VISIBLE);
                // A row is checked when its isChecked flag is set or its id equals defaultbankid,
                // so picking a card moves the mark after notifyDataSetChanged.
                if (data.isChecked ){
                    ivIsChecked.setImageResource(R.mipmap.item_bank_card_manage_checked);
                }else{
                    if (data.id.equals(defaultbankid)){
                        ivIsChecked.setImageResource(R.mipmap.item_bank_card_manage_checked);
                    }else{
                        ivIsChecked.setImageResource(R.mipmap.item_bank_card_manage_unchecked);
                    }
                }
            }
        }
    }
}
