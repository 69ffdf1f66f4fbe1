/*
 * First step of setting a payment password. The keyboard view collects the digits, and six dot
 * views show how many have been typed. When the keyboard reports completion, the typed string is
 * passed to PayPassConfirmActivity under the key "passWord". The screen adds itself to
 * BaseApplication's temporary list so the flow can be closed as a group after confirmation.
 */
package com.eldedor.medical.me.myincome;

import android.content.Intent;
import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.PayPassKeyBordView;
import com.eldedor.medical.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class PayPassActivity extends BaseActivity {

    @ViewInject(R.id.activity_pay_pass_payPassKeyBord)
    PayPassKeyBordView payPassKeyBordView;
    /**
     * IDs of the six dot views, in input order.
     */
    private List<Integer> listView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_pass);
        setBaseTitleInfo2("");
        setLeftTitleText2("取消");
    }

    @Override
    public void initView() {
        super.initView();
        // Added to the same list that the confirm step later handles through
        // BaseApplication.removeFinshTempActivity.
        BaseApplication.addTempActivity(this);
        payPassKeyBordView.setShowClose(false);
        listView = new ArrayList<>();
        listView.add(R.id.activity_pay_pass_iv_pwd1);
        listView.add(R.id.activity_pay_pass_iv_pwd2);
        listView.add(R.id.activity_pay_pass_iv_pwd3);
        listView.add(R.id.activity_pay_pass_iv_pwd4);
        listView.add(R.id.activity_pay_pass_iv_pwd5);
        listView.add(R.id.activity_pay_pass_iv_pwd6);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        payPassKeyBordView.setPayClickListener(new PayPassKeyBordView.OnPayClickListener() {
            @Override
            public void onPassFinish() {
                Intent intent = new Intent(mContext, PayPassConfirmActivity.class);
                intent.putExtra("passWord", payPassKeyBordView.getStrPass());
                startsActivity(intent);
            }

            @Override
            public void onPassAdd(String currentPass) {
                operateView();
            }

            @Override
            public void onPassDelete(String currentPass) {
                operateView();
            }
        });
    }

    private void operateView() {
        // Guards against redrawing before initView has filled the ID list.
        if (CommonUtil.getInstance().judgeListIsNull(listView)) {
            return;
        }
        // Loops up to getMaxPass while indexing listView, so the maximum must not exceed the six
        // IDs. Dots below the typed length are visible and the rest invisible. For example, with 3
        // digits typed, dots 0–2 show and 3–5 are hidden.
        for (int i = 0; i < payPassKeyBordView.getMaxPass(); i++) {
            View view = findViewById(listView.get(i));
            if (i < payPassKeyBordView.getStrPass().length()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
