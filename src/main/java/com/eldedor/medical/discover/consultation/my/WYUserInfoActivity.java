/*
 * Lets the current user (DataUitl.userId) review and edit their profile and submit it. The fields
 * are name, gender, hospital, department, title and mobile, plus specialty and introduction in
 * approval mode. initView reads the isMyApprove extra and requests the stored profile, which
 * UserInfoSuccess writes into the form and into the ID fields. Department comes back through
 * onActivityResult, title through a dialog callback and hospital through a search popup, and each
 * one stores an ID next to the shown name. The next-step click validates the form and sends it;
 * UpdateUserInfoSuccess then either saves the result locally and opens the next screen, or clears
 * the stored login and closes.
 */
package com.eldedor.medical.discover.consultation.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.dialog.ChoiceDeparmentsAndTitleDialog;
import com.eldedor.medical.discover.consultation.specialties.CertificateActivity;
import com.eldedor.medical.discover.doctor.inquiry.model.IInQuiryModel;
import com.eldedor.medical.discover.doctor.inquiry.model.InQuiryModel;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.entitys.me.UpdateUserInfoClazz;
import com.eldedor.medical.entitys.me.UserInfoClazz;
import com.eldedor.medical.interfaces.me.UpdateUserInfoInterface;
import com.eldedor.medical.interfaces.me.UserInfoInterfaces;
import com.eldedor.medical.me.ChooseKSActivity;
import com.eldedor.medical.me.doctorprove.DoctorProveActivity;
import com.eldedor.medical.popupwindow.PopChooseHospital;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.SystemUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * Implements both result callbacks so it can hand itself to MeTask as the listener for the profile
 * load and for the update request.
 */
public class WYUserInfoActivity extends BaseActivity implements UserInfoInterfaces, UpdateUserInfoInterface {

    @ViewInject(R.id.activity_wyUserInfoAppcompatEditText_name)
    private AppCompatEditText appCompatEditText_name;

    @ViewInject(R.id.activity_wyUserInfoRadioGrouoGender)
    private RadioGroup radioGroup_gender;

    @ViewInject(R.id.activity_wyUserInfoRadioButton_boy)
    private RadioButton radioButton_boy;

    @ViewInject(R.id.activity_wyUserInfoRadioButton_girl)
    private RadioButton radioButton_girl;

    @ViewInject(R.id.activity_wyUserInfoAppCompatEditText_hospital)
    private AppCompatEditText appCompatEditText_hospital;

    @ViewInject(R.id.activity_wyUserInfoImageView_deleteHospital)
    private ImageView imageView_deleteHospital;

    @ViewInject(R.id.activity_wyUserInfoRelative_hospitalBack)
    private RelativeLayout relative_hospitalBack;

    @ViewInject(R.id.activity_wyUserInfoTextView_keShi)
    private AppCompatTextView appCompatTextView_keShi;

    @ViewInject(R.id.activity_wyUserInfoTextView_zhiCheng)
    private AppCompatTextView appCompatTextView_zhiCheng;

    @ViewInject(R.id.activity_wyUserInfoAppcompatEditText_shanChang)
    private AppCompatEditText appCompatEditText_shanChang;

    @ViewInject(R.id.activity_wyUserInfoAppcompatEditText_explain)
    private AppCompatEditText appCompatEditText_explain;

    @ViewInject(R.id.activity_wyUserInfoAppcompatEditText_mobile)
    private AppCompatEditText appCompatEditText_mobile;

    @ViewInject(R.id.activity_wyUserInfoTextView_explain)
    private TextView textView_explain;

    @ViewInject(R.id.activity_wyUserInfoTextView_shanChang)
    private TextView textView_shanChang;

    @ViewInject(R.id.activity_wyUserInfoTextView_nextStep)
    private TextView textView_nextStep;

    /**
     * Department ID sent on submit; filled from the loaded profile and replaced when the picker
     * started with request code 1 returns.
     */
    private String tempKeShiID = "";
    /**
     * Title ID sent on submit; filled from the loaded profile and replaced by the title dialog's
     * callback.
     */
    private String tempZhiChengID = "";
    /**
     * Hospital ID actually sent; it is rebuilt from hospitalID on every submit and becomes "0"
     * when no hospital was picked from the search list.
     */
    private String tempHospitalID = "";
    /**
     * ID of a hospital picked from the list or loaded from the profile; the text watcher empties
     * it once the field text stops matching tempChooseHospitalName, so it stays set only while the
     * shown name is the picked one.
     */
    private String hospitalID = "";//医院
    /**
     * Name of the last picked or loaded hospital, compared against the field text by the watcher;
     * it is assigned before the field text so the watcher sees a match.
     */
    private String tempChooseHospitalName = "";
    /**
     * Sent as "1" or "0" via gender + ""; the radio group listener keeps it in step, also when
     * UserInfoSuccess checks a button.
     */
    private int gender = 1;//1:男 0:女

    /**
     * When true, the specialty and introduction labels show, both fields become required, and a
     * successful save opens DoctorProveActivity instead of CertificateActivity.
     */
    private boolean isMyApprove = false;
    /**
     * Used only to push the saved name to the chat user profile.
     */
    private IInQuiryModel iInQuiryModel = new InQuiryModel();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_wyuserinfo);
        setTitleBackground(UIUtils.getColor(R.color.color_amed_navigation_bar2));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("用户信息");
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra counts as false, the ordinary edit mode.
        isMyApprove = getIntent().getBooleanExtra("isMyApprove", false);
        if (isMyApprove) {
            textView_explain.setVisibility(View.VISIBLE);
            textView_shanChang.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the labels' space, so the layout is identical in
            // both modes.
            textView_explain.setVisibility(View.INVISIBLE);
            textView_shanChang.setVisibility(View.INVISIBLE);
        }
        //查询用户信息
        MeTask.getInstance().getUserInfo(DataUitl.userId, this, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Clearing the text fires the text watcher first, which hides the icon and usually
            // empties hospitalID; the lines after it reset the ID and the remembered name
            // explicitly, so the next typed text is treated as a free name.
            case R.id.activity_wyUserInfoImageView_deleteHospital://删除医院
                appCompatEditText_hospital.setText("");
                imageView_deleteHospital.setVisibility(View.INVISIBLE);
                imageView_deleteHospital.setEnabled(false);
                hospitalID = "";
                tempChooseHospitalName = "";
                break;
            case R.id.activity_wyUserInfoTextView_keShi://科室
                Intent intent = new Intent(WYUserInfoActivity.this, ChooseKSActivity.class);
                // Request code 1 is the only code onActivityResult acts on, taking the department
                // ID and name from it.
                startActivityForResult(intent, 1);
                break;
            case R.id.activity_wyUserInfoTextView_zhiCheng://职称
                // Offline, the title dialog is not opened at all.
                if (!NetUtil.isNetworkAvailable()) {
                    ToastUtil.showTextToast(R.string.app_tip_no_net);
                    return;
                }

                final ChoiceDeparmentsAndTitleDialog dialog = new ChoiceDeparmentsAndTitleDialog(1);
                dialog.ShowDialog(WYUserInfoActivity.this.mContext);
                // The callback only stores the chosen ID and shows its name; nothing is sent until
                // the next submit.
                dialog.setDAInfo(new ChoiceDeparmentsAndTitleDialog.BackDAInfoInterface() {
                    @Override
                    public void backDAInfo(String name, String id) {
                        tempZhiChengID = id;
                        appCompatTextView_zhiCheng.setText(name);
                    }
                });
                break;
            case R.id.activity_wyUserInfoTextView_nextStep://下一步
                KeyBoardUtils.closeKeybord(WYUserInfoActivity.this);
                if (!NetUtil.isNetworkAvailable()) {
                    ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
                    return;
                }
                CommonUtil.getInstance().umeng_analytics_event(WYUserInfoActivity.this, "amed_update_information");
                String name = "" + appCompatEditText_name.getText().toString().trim();
                String hosipital = "" + appCompatEditText_hospital.getText().toString().trim();
                String keShi = "" + appCompatTextView_keShi.getText().toString().trim();
                String zhicheng = "" + appCompatTextView_zhiCheng.getText().toString().trim();
                String shanChang = "" + appCompatEditText_shanChang.getText().toString().trim();
                String explain = "" + appCompatEditText_explain.getText().toString().trim();
                String mobile = "" + appCompatEditText_mobile.getText().toString().trim();


                // Example: a hospital picked from the list with ID "42" is sent as "42"; a name
                // typed without picking leaves hospitalID empty, so "0" is sent together with the
                // typed name.
                if (!UIUtils.judgeStrIsNull(hospitalID)) {
                    tempHospitalID = hospitalID;
                } else {
                    tempHospitalID = "0";
                }
                LogHelper.i(hospitalID + hosipital);


                // Checks run in a fixed order (name, mobile, mobile length, hospital, department,
                // title, then the approval-only fields) and stop at the first failure, so each tap
                // shows at most one toast.
                if (CommonUtil.getInstance().judgeStrIsNull(name)) {
                    ToastUtil.showTextToast("姓名不能为空");
                    return;
                }

                if (CommonUtil.getInstance().judgeStrIsNull(mobile)) {
                    ToastUtil.showTextToast("手机号不能为空");
                    return;
                }

                // Only the length is checked: a 10-character entry is rejected, and any 11
                // characters pass.
                if ((!CommonUtil.getInstance().judgeStrIsNull(mobile)) && mobile.length() != 11) {
                    ToastUtil.showTextToast("手机号必须为11位");
                    return;
                }

                // The hospital passes if either a picked ID or typed text exists; because typing
                // clears hospitalID, the typed text alone usually decides.
                if (UIUtils.judgeStrIsNull(hospitalID) && UIUtils.judgeStrIsNull(hosipital)) {
                    ToastUtil.showTextToast("医院不能为空");
                    return;
                }


                // Department and title are checked by their shown text, not by the stored IDs.
                if (CommonUtil.getInstance().judgeStrIsNull(keShi)) {
                    ToastUtil.showTextToast("科室不能为空");
                    return;
                }

                if (CommonUtil.getInstance().judgeStrIsNull(zhicheng)) {
                    ToastUtil.showTextToast("职称不能为空");
                    return;
                }
                //验证必填项
                if (isMyApprove) {
                    // These two fields are required only in approval mode.
                    if (CommonUtil.getInstance().judgeStrIsNull(shanChang)) {
                        ToastUtil.showTextToast("擅长不能为空");
                        return;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(explain)) {
                        ToastUtil.showTextToast("简介不能为空");
                        return;
                    }
                }

                // Department and title go out as the stored IDs, while the hospital goes both as
                // tempHospitalID and as the typed text; the outcome returns through the callbacks
                // this activity implements.
                MeTask.getInstance().updateUserInfo(DataUitl.userId, name, gender + "", "", tempHospitalID, tempKeShiID, tempZhiChengID, hosipital, this, shanChang, explain, mobile, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with data is used whatever its resultCode; a return without data changes
        // nothing.
        if (data != null) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            LogHelper.i("id:" + id);
            LogHelper.i("name:" + name);
            LogHelper.i("requestCode:" + requestCode);
            //科室
            if (requestCode == 1) {
                tempKeShiID = id;
                appCompatTextView_keShi.setText(name);
            }
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Registers these four views so their clicks reach onClick.
        setOnClick(appCompatTextView_keShi, appCompatTextView_zhiCheng, imageView_deleteHospital, textView_nextStep);

        radioGroup_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button IDs change gender; any other checked ID leaves the
                // previous value in place.
                if (checkedId == radioButton_boy.getId()) {
                    gender = 1;
                } else if (checkedId == radioButton_girl.getId()) {
                    gender = 0;
                }
            }
        });

        appCompatEditText_hospital.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = appCompatEditText_hospital.getText().toString().trim();
                // Empty text shows a prompt and starts no search.
                if (!CommonUtil.getInstance().judgeStrIsNull(text)) {
                    // 关闭软键盘
                    KeyBoardUtils.closeKeybord(WYUserInfoActivity.this);
                    int screenHeight;
                    int popHeight;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // 1.得到pop的宽和高
                        int[] location = new int[2];
                        relative_hospitalBack.getLocationOnScreen(location);
                        screenHeight = SystemUtil.getInstance().getScreenHeight(WYUserInfoActivity.this);
                        // The popup fills the space from the top of the hospital row to the bottom
                        // of the screen: with a screen height of 1920 and the row top at y=600,
                        // popHeight is 1320.
                        popHeight = screenHeight - location[1];
                        // 2.创建 pop
                        PopChooseHospital popChooseHospital = new PopChooseHospital(WYUserInfoActivity.this, relative_hospitalBack.getMeasuredWidth(), popHeight);
                        // 3.挂载pop
                        popChooseHospital.showAsDropDown(relative_hospitalBack);
                        // 4.搜索 医院
                        popChooseHospital.searchHospital(text);
                        // 5.获取值
                        popChooseHospital.setHospital(new PopChooseHospital.returnHospitalInterface() {

                            @Override
                            public void returnHostpital(String name, String hospitalID) {
                                // The remembered name is set before setText so the watcher sees a
                                // match and keeps the ID; the parameter named hospitalID shadows
                                // the field, which is why the field is assigned through
                                // WYUserInfoActivity.this.
                                tempChooseHospitalName = name;
                                appCompatEditText_hospital.setText(name);
                                appCompatEditText_hospital.setSelection(name.length());
                                imageView_deleteHospital.setVisibility(View.VISIBLE);
                                imageView_deleteHospital.setEnabled(true);
                                WYUserInfoActivity.this.hospitalID = hospitalID;

                            }

                        });
                    }
                } else {
                    ToastUtil.showTextToast("请输入搜索内容");
                }

                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });


        appCompatEditText_hospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every change, including programmatic setText calls; text that differs from
            // the remembered pick drops the hospital ID, so an edited name is submitted with ID
            // "0".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果重新编辑时，清空hospitalID
                if (!tempChooseHospitalName.equals(s.toString().trim())) {
                    hospitalID = "";
                }
                // The delete icon follows whether the field has text; hiding it here does not
                // disable it, unlike the delete click.
                if (CommonUtil.getInstance().judgeStrIsNull(s.toString().trim())) {
                    imageView_deleteHospital.setVisibility(View.INVISIBLE);
                } else {
                    imageView_deleteHospital.setVisibility(View.VISIBLE);
                    imageView_deleteHospital.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void LoadingFailture(String desc) {
        ToastUtil.showTextToast(desc);
    }

    @Override
    public void UserInfoSuccess(UserInfoClazz userInfo) {
        // On submit, tempHospitalID is always recomputed from hospitalID, so the loaded hospital
        // ID is also copied into hospitalID below.
        tempHospitalID = userInfo.ret.chooseHospital;
        // Keeping the loaded IDs means an untouched department or title is resent unchanged.
        tempZhiChengID = userInfo.ret.title;
        tempKeShiID = userInfo.ret.department;
        setHtmlText(userInfo.ret.content, appCompatEditText_explain);
        setHtmlText(userInfo.ret.good, appCompatEditText_shanChang);
        setHtmlText(userInfo.ret.name, appCompatEditText_name);
        setText(userInfo.ret.departmentName, appCompatTextView_keShi);
        setText(userInfo.ret.titleName, appCompatTextView_zhiCheng);
        setText(userInfo.ret.username, appCompatEditText_mobile);
        // Any sex value other than "1", including null, checks the girl button; checking either
        // button fires the group listener and updates gender.
        if ("1".equals(userInfo.ret.sex)) {
            radioButton_boy.setChecked(true);
            radioButton_girl.setChecked(false);
        } else {
            radioButton_girl.setChecked(true);
            radioButton_boy.setChecked(false);
        }
        try {
            // A null name or an out-of-range length throws here; the exception is only printed, so
            // the hospital fields below still load.
            appCompatEditText_name.setSelection(userInfo.ret.name.length());
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        // Hospital state is restored only for a non-empty name: the remembered name is set first,
        // then the text (so the watcher sees a match), and hospitalID last, so the watcher cannot
        // clear it.
        if (!CommonUtil.getInstance().judgeStrIsNull(userInfo.ret.hospitalName)) {
            imageView_deleteHospital.setVisibility(View.VISIBLE);
            imageView_deleteHospital.setEnabled(true);
            tempChooseHospitalName = userInfo.ret.hospitalName;
            appCompatEditText_hospital.setText(userInfo.ret.hospitalName);
            hospitalID = userInfo.ret.chooseHospital;
        }


    }

    @Override
    public void UpdateUserInfoSuccess(UpdateUserInfoClazz clazz) {
        // Status "0" is the saved path; any other status is treated as a change that needs a new
        // login.
        if ("0".equals(clazz.ret.status)) {
            //更新本地用户信息表保存用户信息
            DBUserInfoClazz dbUserInfoClazz = new DBUserInfoClazz();
            // The local record is built from the server response rather than from the form values,
            // so the stored copy matches what the server returned.
            dbUserInfoClazz.setName(clazz.ret.name);
            dbUserInfoClazz.setHospitalName(clazz.ret.hospitalName);
            dbUserInfoClazz.setHospitalNameID(clazz.ret.chooseHospital);
            dbUserInfoClazz.setKeShiName(clazz.ret.departmentName);
            dbUserInfoClazz.setKeShiNameID(clazz.ret.department);
            dbUserInfoClazz.setZhiChengNameID(clazz.ret.title);
            dbUserInfoClazz.setZhiChengName(clazz.ret.titleName);
            dbUserInfoClazz.setUserId(clazz.ret.uid);
            LogHelper.i(clazz.ret.uid + ":" + dbUserInfoClazz.getName() + ":" + dbUserInfoClazz.getUserId());
            //写入本地数据库
            DBManager.getInstance().updateUserInfo(dbUserInfoClazz, 2);
            // Exceptions are swallowed so the chat profile update cannot stop the next step.
            try {
                Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
                fields.put(UserInfoFieldEnum.Name, clazz.ret.name);
                // Only the name is pushed to the chat profile.
                iInQuiryModel.updateNimUserInfo(fields);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The next screen depends on the mode read in initView.
            if (isMyApprove) {
                startsActivity(DoctorProveActivity.class);
            } else {
                startsActivity(CertificateActivity.class);
            }

        } else {
            // The message says the mobile number is used for login and a new login is needed after
            // changing it; the local user record, the data removed by deleteDepartmentsOrTitle(3)
            // and the login info are then cleared.
            ToastUtil.showTextToast("该手机号码用于登录使用，修改后需要重新登录");

            //删除用户信息，重新登录
            boolean isDeleteUserInfo = DBManager.getInstance().deleteUserInfo();
            //删除账号相关信息
            DBManager.getInstance().deleteDepartmentsOrTitle(3);
            LogHelper.i("退出登录,删除本地用户数据 结果：：" + isDeleteUserInfo);
            //清除登陆信息
            CommonUtil.getInstance().clearLoginInfo();
            //重置为空
            DataUitl.weiyiAccessToken = "";
            // The static token fields on DataUitl are blanked directly after clearLoginInfo,
            // before the activity finishes.
            DataUitl.weiyiToken = "";
            DataUitl.weiyiUid = "";
            DataUitl.weiyiRefreshToken = "";
            finish();
        }
    }

}
