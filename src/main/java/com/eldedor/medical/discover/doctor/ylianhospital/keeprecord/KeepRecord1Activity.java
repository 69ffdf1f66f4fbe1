/*
 * First step of the filing form: it fills name, hospital, title and department from the launching
 * intent, then lets the server's doctor profile and the picker screens overwrite them, validates
 * everything and forwards it to KeepRecord2Activity. initView seeds the views and fires
 * LoadHttpTask.ylDoctorInfo, whose response lands in DoctorInfoSuccess. The hospital, title,
 * department and signature views open pickers with request codes 1 to 4, and onActivityResult maps
 * those codes back onto the same views. The signature is kept only in designName, while every
 * other submitted value is read back from the views at submit time.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.YLSearchHospitalActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.PhysicianCertificationClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLDocterInfoInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;

import org.xutils.view.annotation.ViewInject;

/**
 * 多点备案页面 1
 */

public class KeepRecord1Activity extends BaseActivity implements YLDocterInfoInterface {

    @ViewInject(R.id.tv_yl_keep_record1_nextStep) TextView tv_nextStep;//下一步
    @ViewInject(R.id.keep_record1_tv_phone) TextView tv_phone;//手机号
    @ViewInject(R.id.tv_keep_record1_hospital) TextView tv_hospital;//所在医院
    @ViewInject(R.id.tv_keep_record1_title) TextView tv_title;//职称
    @ViewInject(R.id.tv_keep_record1_division) TextView tv_division;//科室
    @ViewInject(R.id.et_keep_record1_good) EditText et_good;//擅长
    @ViewInject(R.id.et_keep_record1_good_length) TextView tv_good_length;//擅长字数
    @ViewInject(R.id.et_keep_record1_userName) EditText et_userName;//专家姓名
    @ViewInject(R.id.tv_yl_keep_record1_designName) TextView tv_designName;//设计签名


    /**
     * Overwritten in initView by the intent extras, which are null when an extra is missing; only
     * userName and designName are read again later, the others just seed the views.
     */
    private String titleName="";//职称名称
    private String hospitalName="";//医院名称
    private String divisionName="";//科室名称
    /**
     * Set by DoctorInfoSuccess or by the signature picker; the only form value that is not read
     * back from a view at submit time.
     */
    private String designName="";//设计的签名
    private String userName = "";//姓名

    /**
     * Status codes taken from the intent, 0 when absent; identityVerify decides below whether
     * profile fields are editable, and both are passed unchanged to KeepRecord2Activity.
     */
    private int multiSitedVerify;
    private int identityVerify;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_keep_record1);
        setBaseTitleInfo2("多点执业备案");
    }

    @Override
    public void initView() {
        super.initView();

        multiSitedVerify = getIntent().getIntExtra("multiSitedVerify",0);
        identityVerify = getIntent().getIntExtra("identityVerify",0);

        // Starts the counter at 0/500 with the count in the colored font used for short text; the
        // watcher below keeps it current.
        tv_good_length.setText(Html.fromHtml("<font color='#e31e1e'>"+0+"</font>" + "/500"));

        titleName = getIntent().getStringExtra("titleName");
        hospitalName = getIntent().getStringExtra("hospitalName");
        divisionName = getIntent().getStringExtra("divisionName");
        userName = getIntent().getStringExtra("userName");

        // The phone number comes from DataUitl.user_mobile, not the intent, and this view's text
        // is what is sent on as cellphone.
        setText(DataUitl.user_mobile,tv_phone);
        setText(divisionName,tv_division);
        setText(hospitalName,tv_hospital);
        setText(titleName,tv_title);

        // Prefills the name only when the intent supplied a non-empty one; otherwise the field
        // keeps its layout text.
        if (!CommonUtil.getInstance().judgeStrIsNull(userName)){
            setText(userName,et_userName);
        }


        // 身份审核状态为 2 或 3 时，姓名、科室、医院、职称不可修改
        if (identityVerify== 2 || identityVerify == 3){
            // Disabled views do not fire their click listeners, so this also stops the hospital,
            // title and department pickers from opening; DoctorInfoSuccess can still overwrite the
            // text.
            et_userName.setEnabled(false);
            tv_division.setEnabled(false);
            tv_hospital.setEnabled(false);
            tv_title.setEnabled(false);
        }else {
            // Re-enabling explicitly makes the editable state depend only on identityVerify, not
            // on the layout defaults.
            et_userName.setEnabled(true);
            tv_division.setEnabled(true);
            tv_hospital.setEnabled(true);
            tv_title.setEnabled(true);
        }


        // Registers this screen with BaseApplication's temporary activity list, as
        // KeepRecordTransitionActivity also does before opening it.
        BaseApplication.addTempActivity(this);

        // The reply goes to DoctorInfoSuccess, which replaces the intent values just shown with
        // the server's profile.
        LoadHttpTask.getInstance().ylDoctorInfo(DataUitl.userId,this);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // All five views route to onClick below, which dispatches on view id.
        setOnClick(tv_nextStep,tv_designName,tv_division,tv_hospital,tv_title);

        et_good.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text shows a colored 0, up to 10 characters shows the colored count, and
                // more than 10 shows the plain count. For example, 7 characters gives a colored 7
                // then /500, and 11 gives a plain 11/500. The count is String.length, and the 500
                // is fixed text, not a limit enforced here.
                if (CommonUtil.getInstance().judgeStrIsNull(charSequence.toString())){
                    tv_good_length.setText(Html.fromHtml("<font color='#e31e1e'>"+0+"</font>" + "/500"));
                }else {
                    if (charSequence.toString().length()>10){
                        tv_good_length.setText(charSequence.toString().length()+"/500");
                    }else {
                        tv_good_length.setText(Html.fromHtml("<font color='#e31e1e'>"+charSequence.toString().length()+"</font>" + "/500"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_yl_keep_record1_nextStep://下一步
                // Checks run in a fixed order and stop at the first empty field, so one tap shows
                // at most one toast: name, department, hospital, title, skills, then signature.
                if (CommonUtil.getInstance().judgeStrIsNull(et_userName.getText().toString())){
                    ToastUtil.showTextToast("请填写姓名");
                    return;
                }

                if (CommonUtil.getInstance().judgeStrIsNull(tv_division.getText().toString())){
                    ToastUtil.showTextToast("请填写科室");
                    return;
                }

                if (CommonUtil.getInstance().judgeStrIsNull(tv_hospital.getText().toString())){
                    ToastUtil.showTextToast("请填写医院");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(tv_title.getText().toString())){
                    ToastUtil.showTextToast("请填写职称");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(et_good.getText().toString())){
                    ToastUtil.showTextToast("请填写擅长");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(designName)){
                    ToastUtil.showTextToast("请设置签名");
                    return;
                }
                // Values are read from the views rather than the fields, so both picker results
                // and server data reach KeepRecord2Activity.
                Intent intent2 = new Intent(mContext,KeepRecord2Activity.class);
                intent2.putExtra("hospitalName",tv_hospital.getText().toString());
                intent2.putExtra("titleName",tv_title.getText().toString());
                intent2.putExtra("divisionName",tv_division.getText().toString());
                intent2.putExtra("userName",et_userName.getText().toString());
                intent2.putExtra("userShanChang",et_good.getText().toString());
                intent2.putExtra("cellphone",tv_phone.getText().toString());
                intent2.putExtra("designName",designName);
                intent2.putExtra("multiSitedVerify",multiSitedVerify);
                intent2.putExtra("identityVerify",identityVerify);
                startsActivity(intent2);
                break;
            case R.id.tv_keep_record1_hospital://医院
                // Request codes 1 to 4 must match the branches in onActivityResult.
                startActivityForResult(new Intent(mContext,YLSearchHospitalActivity.class),1);
                break;
            case R.id.tv_keep_record1_title://职称
                startActivityForResult(new Intent(mContext,YLChooseTitleActivity.class),2);
                break;
            case R.id.tv_keep_record1_division://科室
                startActivityForResult(new Intent(mContext,YLChooseDivisionActivity.class),3);
                break;
            case R.id.tv_yl_keep_record1_designName://签名
                startActivityForResult(new Intent(mContext,YLDesignNameActivity.class),4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any returned intent is applied; a picker that returns no
        // intent leaves the views untouched.
        if (data!=null){

            if (requestCode==1){
                setText(data.getStringExtra("hospitalName"),tv_hospital);
            }else if (requestCode==2){
                setText(data.getStringExtra("titleName"),tv_title);
            }else if (requestCode==3){
                setText(data.getStringExtra("divisionName"),tv_division);
            }else if (requestCode==4){
                // designName is replaced even when the returned value is empty, while the label
                // changes only for a non-empty one. An empty return therefore leaves the label as
                // it was, but the next-step check asks for a signature again.
                designName = data.getStringExtra("designName");
                if (!CommonUtil.getInstance().judgeStrIsNull(designName)){
                    tv_designName.setText("已设置");
                }

            }
        }


    }

    @Override
    public void DoctorInfoSuccess(PhysicianCertificationClazz physicianCertificationClazz) {
        // The two try blocks are independent, so an exception while reading the signature, such as
        // a null data or result, does not stop the profile fields from being filled, and vice
        // versa.
        try {
            designName = physicianCertificationClazz.data.result.electronicSign;
            if (!CommonUtil.getInstance().judgeStrIsNull(designName)){
                tv_designName.setText("已设置");
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // These overwrite whatever the intent or a picker has already put in the views,
            // including views disabled for identityVerify 2 or 3.
            setText(physicianCertificationClazz.data.result.name,et_userName);
            setText(physicianCertificationClazz.data.result.hospital,tv_hospital);
            setText(physicianCertificationClazz.data.result.title,tv_title);
            setText(physicianCertificationClazz.data.result.section,tv_division);
            // Skills are written only when non-empty. setText fires the TextWatcher, so the
            // counter updates, and the cursor then moves to the end of the text.
            if (!CommonUtil.getInstance().judgeStrIsNull(physicianCertificationClazz.data.result.skills)){
                setText(physicianCertificationClazz.data.result.skills,et_good);
                et_good.setSelection(physicianCertificationClazz.data.result.skills.length());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
