/*
 * Lets the doctor switch one patient setting on or off. initView sets the switch from the
 * patient_set extra (1, the default, means on) and only then attaches the listener, so setting the
 * initial state sends no request. Each toggle stores type 1 for on or 2 for off and sends it
 * through patient_followSet with patientId and DataUitl.userId. common2Success writes that value
 * to DataUitl.common_str and sets the switch to match.
 */
package com.eldedor.medical.discover.doctor;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.common.Common2Clazz;
import com.eldedor.medical.interfaces.common.ICommon2Interface;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

public class PatientSetActivity extends BaseActivity implements ICommon2Interface {

    @ViewInject(R.id.activity_patientSet_switch_open)
    Switch patientSet_switch;
    private String patientId;
    /**
     * 1 while on and 2 while off. The last toggle sets it, and common2Success reads it to decide
     * which value to store.
     */
    private int type = 1;
    private boolean isSelect = true;
    private int patient_set = 1;

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.activity_patient_set);
        mPageName = "患者设置";
        this.setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("患者设置");
        this.setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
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
    public void initView() {
        super.initView();
        patientId = getIntent().getStringExtra("patientId");
        patient_set = getIntent().getIntExtra("patient_set", 1);
        if (patient_set == 1)
        {
            patientSet_switch.setChecked(true);
        }else
        {
            patientSet_switch.setChecked(false);
        }
        patientSet_switch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked){
                            type = 1;
                            // The value is sent as text, so "1" or "2" reaches the request.
                            LoadHttpTask.getInstance().patient_followSet(patientId, DataUitl.userId, "" + type, PatientSetActivity.this, PatientSetActivity.this);
                        }else
                        {
                            type = 2;
                            LoadHttpTask.getInstance().patient_followSet(patientId, DataUitl.userId, "" + type, PatientSetActivity.this, PatientSetActivity.this);
                        }
                    }
                });
    }

    @Override
    public void common2Success(Common2Clazz common2Clazz) {
        if (type == 1) {
            DataUitl.common_str = "1";
            // setChecked with the state the switch already holds raises no change event, so this
            // line does not send a second request.
            patientSet_switch.setChecked(true);
        } else {
            DataUitl.common_str = "2";
            patientSet_switch.setChecked(false);
        }
    }
}
