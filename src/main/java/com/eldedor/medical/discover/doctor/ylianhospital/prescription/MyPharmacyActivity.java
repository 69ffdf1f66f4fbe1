/*
 * Shows the "my prescriptions" menu with three rows, each of which opens a different screen. The
 * rows are bound by annotation to ids in the layout set in setContentView. initListeners registers
 * them for clicks, and onClick routes each tap by view id. The common-prescription and
 * signature-settings routes pass the integer extra isNeedShowFast as 2, while the records route
 * passes no extras.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.prescription;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.OrdinaryRecipeActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.YLDesignNameActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * @description 我的处方页面
 */
public class MyPharmacyActivity extends BaseActivity {

    @ViewInject(R.id.activity_my_phyarmacy_ll_PrescriptionRecords)
    LinearLayout ll_PrescriptionRecords;  //处方纪录
    @ViewInject(R.id.activity_my_phyarmacy_ll_SignatureSet)
    LinearLayout ll_SignatureSet;  // 签章设置
    @ViewInject(R.id.activity_my_phyarmacy_ll_CommonlyPrescribed)
    LinearLayout ll_CommonlyPrescribed;  // 常用处方

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_pharmacy);
    }

    @Override
    public void initView() {
        super.initView();
        setBaseTitleInfo2("我的处方");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Taps on all three rows arrive in onClick below, where each row's id selects its case.
        setOnClick(ll_CommonlyPrescribed, ll_PrescriptionRecords, ll_SignatureSet);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_my_phyarmacy_ll_CommonlyPrescribed: // 常用处方
                // The temporary list is cleared first, and only then is this activity added to it,
                // before the recipe screen opens.
                BaseApplication.clsearTemList();
                BaseApplication.addTempActivity(this);
                Intent intent = new Intent(mContext, OrdinaryRecipeActivity.class);
                intent.putExtra("isNeedShowFast", 2);
                startsActivity(intent);
                break;

            case R.id.activity_my_phyarmacy_ll_PrescriptionRecords: // 处方记录
                startsActivity(PrescriptionRecordsActivity.class);
                break;

            case R.id.activity_my_phyarmacy_ll_SignatureSet: // 签章设置
                Intent intent1 = new Intent(mContext, YLDesignNameActivity.class);
                intent1.putExtra("isNeedShowFast", 2);
                startsActivity(intent1);
                break;
        }
    }
}
