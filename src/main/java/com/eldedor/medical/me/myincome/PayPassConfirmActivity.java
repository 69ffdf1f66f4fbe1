/*
 * Second step of setting a payment password: the user types the password again. The confirm button
 * is enabled only after the keyboard reports a full entry. On tap, the new entry must equal the
 * first-step password from the intent before it is sent through LoadHttpTask.setPaypasswd. A
 * result code of 1 opens the withdraw screen and then closes the screens held in BaseApplication's
 * temporary list.
 */
package com.eldedor.medical.me.myincome;

import android.view.View;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.PayPassKeyBordView;
import com.eldedor.medical.entitys.me.SetPaypasswdClazz;
import com.eldedor.medical.interfaces.me.SetPaypasswdInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class PayPassConfirmActivity extends BaseActivity implements SetPaypasswdInterface {

    @ViewInject(R.id.activity_pay_pass_confirm_payPassKeyBord)
    PayPassKeyBordView payPassKeyBordView;//密码键盘
    @ViewInject(R.id.activity_pay_pass_confirm_tv_comlete)
    TextView tv_comlete;//确认
    /**
     * IDs of the six dot views, in input order, matching those of the first step.
     */
    private List<Integer> listView;//密码view
    private String passWord;//上一个密码
    /**
     * Set to true by onPassFinish and back to false by onPassDelete.
     */
    private boolean isComplete = false;//密码是否完整输入

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_pass_confirm);
        setBaseTitleInfo2("");
        setLeftTitleText2("上一步");
    }

    @Override
    public void initView() {
        super.initView();
        // Null if the screen was started without the extra. The equality check in onClick then
        // fails, because equals(null) returns false.
        passWord = getIntent().getStringExtra("passWord");
        BaseApplication.addTempActivity(this);
        payPassKeyBordView.setShowClose(false);
        listView = new ArrayList<>();
        listView.add(R.id.activity_pay_pass_confirm_iv_pwd1);
        listView.add(R.id.activity_pay_pass_confirm_iv_pwd2);
        listView.add(R.id.activity_pay_pass_confirm_iv_pwd3);
        listView.add(R.id.activity_pay_pass_confirm_iv_pwd4);
        listView.add(R.id.activity_pay_pass_confirm_iv_pwd5);
        listView.add(R.id.activity_pay_pass_confirm_iv_pwd6);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_comlete);
        payPassKeyBordView.setPayClickListener(new PayPassKeyBordView.OnPayClickListener() {
            @Override
            public void onPassFinish() {
                // A full entry enables confirm and switches its background from shape_back_46 to
                // shape_back_47.
                isComplete = true;
                tv_comlete.setEnabled(true);
                tv_comlete.setBackgroundResource(R.drawable.shape_back_47);
            }

            @Override
            public void onPassAdd(String currentPass) {
                // Each added digit disables confirm until onPassFinish enables it again.
                tv_comlete.setEnabled(false);
                tv_comlete.setBackgroundResource(R.drawable.shape_back_46);
                operateView();
            }

            @Override
            public void onPassDelete(String currentPass) {
                tv_comlete.setEnabled(false);
                tv_comlete.setBackgroundResource(R.drawable.shape_back_46);
                isComplete = false;
                operateView();
            }
        });
    }

    private void operateView() {
        if (CommonUtil.getInstance().judgeListIsNull(listView)) {
            return;
        }
        // Same redraw as the first step: with 4 digits typed, dots 0–3 are visible and 4–5 hidden.
        // getMaxPass must not exceed the six IDs.
        for (int i = 0; i < payPassKeyBordView.getMaxPass(); i++) {
            View view = findViewById(listView.get(i));
            if (i < payPassKeyBordView.getStrPass().length()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_pay_pass_confirm_tv_comlete://确认
                // Completeness is checked before the comparison, so a partial entry shows the
                // incomplete-password toast rather than the mismatch toast.
                if (isComplete) {
                    if (payPassKeyBordView.getStrPass().equals(passWord)) {
                        // The first-step value is sent; it equals the current entry at this point.
                        LoadHttpTask.getInstance().setPaypasswd(DataUitl.userId, passWord, this);
                    } else {
                        ToastUtil.showTextToast("你两次输入的密码不一致");
                    }
                } else {
                    ToastUtil.showTextToast("请输入完整的密码");
                }
                break;
        }
    }

    @Override
    public void paypasswdSuccess(SetPaypasswdClazz result) {
        // Only code 1 is acted on; any other code gives no message here.
        if (result.code == 1) {
            startsActivity(ExtractCashActivity.class);
            // The withdraw screen is started first, and then the registered flow screens are
            // removed.
            BaseApplication.removeFinshTempActivity();
        }
    }
}
