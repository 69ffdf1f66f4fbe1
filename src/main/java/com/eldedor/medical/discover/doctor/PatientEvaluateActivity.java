/*
 * Lists the patient evaluations returned for the current DataUitl.userId. initView binds the
 * views, attaches the adapter to evaluaEntityList and sends a single loadEvaluateList request.
 * patientEvaluaSuccess appends the returned entries and shows the list, while
 * patientEvaluaFaliture shows the no-data text in its place. The request is sent only from
 * initView, so resuming the screen does not reload the list.
 */
package com.eldedor.medical.discover.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.PatientEvaluateAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.discover.doctor.PatientEvaluaClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientEvaluaEntity;
import com.eldedor.medical.interfaces.discover.doctor.IPatientEvaluaInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 患者评价
 */
public class PatientEvaluateActivity extends BaseActivity implements IPatientEvaluaInterface {
    private RecyclerView recyclerView;
    private TextView textView_noData;

    private PatientEvaluateAdapter patientEvaluateAdapter;

    /**
     * The adapter reads this list directly, so new entries are appended to it in place.
     */
    private List<PatientEvaluaEntity> evaluaEntityList = new ArrayList<PatientEvaluaEntity>();
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_patient_evaluate);
        mPageName = "患者评价";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("患者评价");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.activity_patient_evaluate_recyclerview);
        textView_noData = (TextView) findViewById(R.id.activity_patient_evaluate_no_data);

        patientEvaluateAdapter = new PatientEvaluateAdapter(this,evaluaEntityList,R.layout.item_patient_evaluate);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(patientEvaluateAdapter);
        // Sent after the adapter is attached, so the callback can notify it as soon as data
        // arrives.
        LoadHttpTask.getInstance().loadEvaluateList(DataUitl.userId,this,this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void patientEvaluaSuccess(PatientEvaluaClazz patientEvaluaClazz) {
        // Any success switches to the list view before the data is checked, so an empty result
        // shows an empty list rather than the no-data text.
        recyclerView.setVisibility(View.VISIBLE);
        textView_noData.setVisibility(View.GONE);
        if(!CommonUtil.getInstance().judgeListIsNull(patientEvaluaClazz.data.data)){
            for(int i = 0;i<patientEvaluaClazz.data.data.size();i++){
                evaluaEntityList.add(patientEvaluaClazz.data.data.get(i));
            }
            patientEvaluateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void patientEvaluaFaliture(String mstr) {
        // Failure hides the list entirely and shows only the no-data text.
        recyclerView.setVisibility(View.GONE);
        textView_noData.setVisibility(View.VISIBLE);
    }
}
