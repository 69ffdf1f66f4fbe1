/*
 * Collects a diagnosis and written handling advice for one consultation group, then submits them.
 * Tapping the diagnosis row opens DiagnoseActivity for a result. onActivityResult keeps the chosen
 * disease id in a field and shows the disease name in textView_zhenduan. Tapping submit reads that
 * shown name and the typed advice, and stops with a toast if either is blank. Otherwise it sends
 * both, with groupKey, the stored id and the shared access token, through DiscoverTask. The
 * activity passes itself as the SubmitOpinionInterface listener, so submitSuccess handles the
 * reply.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.BaseWYJson;
import com.eldedor.medical.interfaces.discover.SubmitOpinionInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

public class ConsultationOpinionActivity extends BaseActivity implements SubmitOpinionInterface
{

    /**
     * initView replaces this with the "groupKey" extra, which is null if the launching intent did
     * not supply it.
     */
    private String groupKey = "";
    /**
     * Filled only by a RESULT_OK reply from DiagnoseActivity, and stays empty until a diagnosis is
     * picked.
     */
    private String diagnosisDiseaseId = "";
    private String title = "";
    @ViewInject(R.id.activity_consultation_opinion_relativelayout_zhenduan)
    private RelativeLayout relativeLayout_zhenduan;
    @ViewInject(R.id.activity_consultation_opinion_textView_zhenduan)
    private TextView textView_zhenduan;
    @ViewInject(R.id.activity_consultation_opinion_appCompatEditext_opinion)
    private AppCompatEditText appCompatEditText_opinion;
    @ViewInject(R.id.activity_consultation_opinion_appCompatTextView_submmit)
    private AppCompatTextView appCompatTextView_submmit;

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.activity_consultation_opinion);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    @Override
    public void initView()
    {
        super.initView();
        groupKey = getIntent().getStringExtra("groupKey");
        title = getIntent().getStringExtra("title");
        setTitleText(title);
    }

    @Override
    public void initListeners()
    {
        super.initListeners();
        setOnClick(appCompatTextView_submmit, relativeLayout_zhenduan);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.activity_consultation_opinion_relativelayout_zhenduan:
                Intent intent = new Intent(this, DiagnoseActivity.class);
                // The request code 101 is not checked on return, because onActivityResult reacts
                // to any RESULT_OK reply.
                startActivityForResult(intent, 101);
                break;
            case R.id.activity_consultation_opinion_appCompatTextView_submmit:
                // The name comes from the label, not a field, so this check fails until a
                // diagnosis result has set the label.
                String diagnosisDiseaseNamed = textView_zhenduan.getText().toString().trim();
                String advice = appCompatEditText_opinion.getText().toString().trim();
                LogHelper.i(diagnosisDiseaseNamed);
                if (CommonUtil.getInstance().judgeStrIsNull(diagnosisDiseaseNamed))
                {
                    ToastUtil.showTextToast("请选择诊断结果");
                    return;
                }

                // The diagnosis is checked before the advice, so the user sees only one
                // missing-field toast per tap.
                if (CommonUtil.getInstance().judgeStrIsNull(advice))
                {
                    ToastUtil.showTextToast("请输入处理意见");
                    return;
                }
                // The screen stays open until submitSuccess reports success, so a failed submit
                // keeps the typed advice for another try.
                DiscoverTask.getInstance().addgconsultdiagnosis(groupKey, DataUitl.weiyiAccessToken, diagnosisDiseaseId, diagnosisDiseaseNamed, advice, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // DiagnoseActivity sets both extras whenever it returns RESULT_OK. The id is stored
            // even when the name is blank, but the label changes only for a non-blank name.
            String name = data.getStringExtra("name").trim();
            diagnosisDiseaseId = data.getStringExtra("diagnosisDiseaseId").trim();
            LogHelper.i(diagnosisDiseaseId);
            if (!CommonUtil.getInstance().judgeStrIsNull(name))
            {
                textView_zhenduan.setText(name);
            }

        }
    }

    @Override
    public void submitSuccess(BaseWYJson json)
    {
        // A code of "0" counts as success and closes the screen. Any other code shows a network
        // toast and keeps the screen open.
        if (json.code.equals("0"))
        {
            ToastUtil.showTextToast("提交成功");
            finish();
        }
        else
        {
            ToastUtil.showTextToast("提交失败，请检查你的网络");
        }
    }
}
