/*
 * Collects a diagnosis and a handling opinion for one order and submits them. initView reads the
 * "opinion" flag and "orderId" from the Intent. On submit, both fields are checked in turn and
 * copied into static fields on ConsultationHouseView, then sent through LoadHttpTask.setOpinion.
 * The result comes back through the ICommonInterface callbacks, which set
 * ConsultationHouseView.isSendMessage. The screen closes only when the response code is 200.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.view.ConsultationHouseView;
import com.eldedor.medical.interfaces.discover.doctor.CommonClazz;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * 提交会诊意见或会诊结论
 */

public class OpinionActivity extends BaseActivity implements ICommonInterface {

    /**
     * Read from the "opinion" extra. It picks the title and the type code sent with the request.
     */
    private boolean isConclusion;
    private String orderId;

    @ViewInject(R.id.activity_opinion_editTextZhenDuan)
    EditText editTextZhenDuan;

    @ViewInject(R.id.activity_opinion_editTextYiJian)
    EditText editTextYiJian;

    @ViewInject(R.id.activity_opinion_textViewTijiao)
    TextView textViewTijiao;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_opinion);
    }

    @Override
    public void initView() {
        super.initView();

        // A missing "opinion" extra defaults to false, which gives the 会诊意见 title and type "2".
        isConclusion = getIntent().getBooleanExtra("opinion", false);
        // Passed to setOpinion exactly as received, including null when the extra is absent.
        orderId = getIntent().getStringExtra("orderId");

        mPageName = "医生问诊室-会诊意见";

        setLeftTitleImg(R.mipmap.icon_naviback_white);

        if (isConclusion) {
            setTitleText("会诊结论");
        } else
        {
            setTitleText("会诊意见");
        }

        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initListeners() {
        super.initListeners();

        setOnClick(textViewTijiao);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.activity_opinion_textViewTijiao://提交

                String zhenduan = editTextZhenDuan.getText().toString().trim();

                String jielun = editTextYiJian.getText().toString().trim();

                // The checks run in order, so when both fields are blank only the diagnosis prompt
                // is shown and nothing is sent.
                if (CommonUtil.getInstance().judgeStrIsNull(zhenduan)) {
                    ToastUtil.showTextToast("请填写诊断意见");

                    return;
                }

                if (CommonUtil.getInstance().judgeStrIsNull(jielun)) {
                    ToastUtil.showTextToast("请填写处理意见");

                    return;
                }

                // Written before the request starts, so these statics hold the entered text
                // whatever the request's outcome.
                ConsultationHouseView.opinion_zhenduan = zhenduan;
                ConsultationHouseView.opinion_jielun = jielun;

                // The type code follows the isConclusion flag: "1" for a conclusion, "2" for an
                // opinion.
                LoadHttpTask.getInstance().setOpinion(orderId, isConclusion ? "1" : "2", zhenduan, jielun, OpinionActivity.this);


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void commonSuccess(CommonClazz clazz) {
        // Only code 200 counts as success. Any other code clears isSendMessage and shows the
        // server's message, leaving the form open for another try.
        if (clazz.code == 200) {
            ConsultationHouseView.isSendMessage = true;
            ToastUtil.showTextToast("提交成功");

            finish();
        } else {
            ConsultationHouseView.isSendMessage = false;

            ToastUtil.showTextToast(clazz.message);
        }

    }

    /**
     * On a request failure a message is shown, isSendMessage is cleared and the screen stays open
     * to resubmit.
     */
    @Override
    public void commonFaliture(String error) {
        ConsultationHouseView.isSendMessage = false;

        ToastUtil.showTextToast("提交失败");
    }
}
