/*
 * Shows the account screen: withdrawable and total balance, a balance explanation, the
 * payment-password entries and the latest income and expense records. Each onResume fetches
 * account info again, then clears and refills the record list, so returning from a child screen
 * shows fresh data. accountInfoSuccess stores isSetPaypasswd and explain. The first decides where
 * the withdraw title button leads; the second fills the explanation web view. accountDetailSuccess
 * appends to the list shared with the adapter. The back key closes an open explanation box before
 * leaving the screen.
 */
package com.eldedor.medical.me.myincome;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.me.AccountDetailsAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.ChangeLinearLayout;
import com.eldedor.medical.entitys.me.AccountDetailClazz;
import com.eldedor.medical.entitys.me.AccountDetailsEntity;
import com.eldedor.medical.entitys.me.AccountInfoClazz;
import com.eldedor.medical.interfaces.me.AccountDetailsInterface;
import com.eldedor.medical.interfaces.me.AccountInfoInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class IncomeActivity extends BaseActivity implements AccountDetailsInterface, AccountInfoInterface {

    @ViewInject(R.id.activity_income_chageLinear)
    ChangeLinearLayout chageLinear;//标题背景渐变色
    @ViewInject(R.id.activity_income_tv_extract_balance)
    TextView tv_extractBalance;//可提现余额
    @ViewInject(R.id.activity_income_tv_balance)
    TextView tv_balance;//账户余额
    @ViewInject(R.id.activity_income_linear_BankCardManage)
    LinearLayout linear_BankCardManage;//银行卡管理
    @ViewInject(R.id.activity_income_linear_BankCardUpdatePwd)
    LinearLayout linear_BankCardUpdatePwd;//修改支付密码
    @ViewInject(R.id.activity_income_linear_BankCardForgetPwd)
    LinearLayout linear_BankCardForgetPwd;//忘记支付密码
    @ViewInject(R.id.activity_income_linear_expend_details)
    LinearLayout linear_expend_details;//支出明细
    @ViewInject(R.id.activity_linear_blanceinfo)
    LinearLayout linear_blanceinfo;//最近记录
    @ViewInject(R.id.activity_income_tv_more_record)
    TextView tv_moreRecord;//更多记录
    @ViewInject(R.id.activity_income_rvInfo)
    RecyclerView rvInfo;//账户收支记录
    @ViewInject(R.id.activity_income_iv_explain_delete)
    ImageView iv_explain_delete;//删除说明
    @ViewInject(R.id.activity_income_iv_balance_explain)
    ImageView iv_balanceExplain;//余额说明图标
    @ViewInject(R.id.activity_income_linear_explain)
    LinearLayout linear_explain;//说明框
    @ViewInject(R.id.activity_income_webInfo)
    WebView webInfo;//说明框网页
    private AccountDetailsAdapter accountDetailsAdapter;
    /**
     * This same list object is given to the adapter. It must be changed in place (cleared or added
     * to), never reassigned, or the adapter stops seeing updates.
     */
    private List<AccountDetailsEntity> listInfoEntityList = new ArrayList<>();
    /**
     * Stays false until account info arrives, so a withdraw tap before then leads to password
     * setup.
     */
    private boolean isSetPaypasswd = false;
    /**
     * Holds HTML for the explanation box and is null until account info arrives.
     */
    private String explain;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_income);
        setBaseTitleInfo(R.color.color_4ba5ff, "我的账户");
        // This right-hand title text is the withdraw button, handled as app_title_linear_right in
        // onClick.
        setRightTitleText("提现");
    }


    @Override
    protected void onResume() {
        super.onResume();
        LoadHttpTask.getInstance().accountInfo(DataUitl.userId, this);
        // accountDetailSuccess appends with addAll. Clearing first keeps records from doubling on
        // every resume.
        CommonUtil.getInstance().isClearList(listInfoEntityList);
        LoadHttpTask.getInstance().accountDetail(DataUitl.userId, "", "", this, false, this);
    }

    @Override
    public void initView() {
        super.initView();
        chageLinear.setColors(new int[]{Color.rgb(75, 165, 255), Color.rgb(32, 137, 241)});//初始化标题渐变色
        accountDetailsAdapter = new AccountDetailsAdapter(mContext, listInfoEntityList, R.layout.item_expend_details);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(accountDetailsAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(iv_explain_delete, tv_moreRecord, linear_BankCardForgetPwd, linear_BankCardManage, linear_BankCardUpdatePwd, iv_balanceExplain);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_income_iv_balance_explain://余额说明
                try {
                    linear_explain.setVisibility(View.VISIBLE);
                    // Renders the stored explanation as UTF-8 text/html with no base URL. The box
                    // is made visible first, so it stays shown even if loading throws.
                    webInfo.loadDataWithBaseURL(null, explain, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.activity_income_iv_explain_delete://删除说明
                linear_explain.setVisibility(View.GONE);
                break;
            case R.id.activity_income_linear_BankCardForgetPwd://忘记支付密码
                startsActivity(ForgetPayPwdActivity.class);
                break;
            case R.id.activity_income_linear_BankCardManage://银行卡管理
                startsActivity(BankCardManageActivity.class);
                break;
            case R.id.activity_income_linear_BankCardUpdatePwd://修改支付密码
                startsActivity(UpdatePayPwdActivity.class);
                break;
            case R.id.activity_income_tv_more_record://更多记录
                startsActivity(ExpendRecordActivity.class);
                break;
            case R.id.app_title_linear_right://提现
                // Withdraw opens ExtractCashActivity directly only when a payment password exists.
                // Otherwise the temporary activity list is cleared before PayPassActivity starts
                // the setup flow, whose screens add themselves to that list.
                if (isSetPaypasswd) {
                    startsActivity(ExtractCashActivity.class);
                } else {
                    BaseApplication.clsearTemList();
                    startsActivity(PayPassActivity.class);
                }
                break;
        }

    }

    @Override
    public void accountDetailSuccess(AccountDetailClazz result) {
        // An empty or null page list hides both the recent-records block and the more-records
        // link.
        if (CommonUtil.getInstance().judgeListIsNull(result.ret.pageList)) {
            linear_blanceinfo.setVisibility(View.GONE);
            tv_moreRecord.setVisibility(View.GONE);
        } else {
            listInfoEntityList.addAll(result.ret.pageList);
            accountDetailsAdapter.notifyDataSetChanged();
            linear_blanceinfo.setVisibility(View.VISIBLE);
            // count is read as a flag that decides whether the more-records link is shown.
            if (result.ret.count) {
                tv_moreRecord.setVisibility(View.VISIBLE);
            } else {
                tv_moreRecord.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the explanation box is visible, back hides it and returns true to consume the key.
        // Otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linear_explain.getVisibility() == View.VISIBLE) {
                linear_explain.setVisibility(View.GONE);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void accountInfoSuccess(AccountInfoClazz result) {
        isSetPaypasswd = result.ret.isSetPaypasswd;//是否设置过支付密码
        explain = result.ret.explain;//余额说明
        // The numbers are turned into strings by concatenating with an empty string, so they are
        // shown without formatting.
        setText(result.ret.canwithdraw + "", tv_extractBalance);//设置可提现余额
        setText(result.ret.balance + "", tv_balance);//设置余额
        // The change and forget payment-password entries appear only once a password has been set.
        if (isSetPaypasswd) {
            linear_BankCardUpdatePwd.setVisibility(View.VISIBLE);
            linear_BankCardForgetPwd.setVisibility(View.VISIBLE);
        } else {
            linear_BankCardUpdatePwd.setVisibility(View.GONE);
            linear_BankCardForgetPwd.setVisibility(View.GONE);
        }
    }
}
