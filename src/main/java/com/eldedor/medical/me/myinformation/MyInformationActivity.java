/*
 * Shows and edits the user's profile: name, gender, email, hospital, department and title, with
 * the phone number shown read-only. initView binds views with ButterKnife, asks MeViewModel to
 * load the user's info, and fills the form when mUserInfoLiveData delivers it. The pickers for
 * gender, title, department and hospital then update both the visible text and the matching temp
 * ID fields. The hospital can be picked from a search popup, which sets hospitalID, or typed
 * freely, and a text watcher drops hospitalID once the text no longer matches the picked name.
 * submit validates the form and hands every value to MeViewModel.updateUserInfo.
 */
package com.eldedor.medical.me.myinformation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.branovex.base.BaseCompatCommonActivity;
import com.branovex.utils.ImmersiveModeUtil;
import com.branovex.widget.NavigationBar;
import com.eldedor.medical.R;
import com.eldedor.medical.dialog.ActionSheetDialog;
import com.eldedor.medical.dialog.ChoiceDeparmentsAndTitleDialog;
import com.eldedor.medical.me.ChooseKSActivity;
import com.eldedor.medical.me.viewmodel.MeViewModel;
import com.eldedor.medical.popupwindow.PopChooseHospital;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.SystemUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

/**
 * 用户个人信息
 */

public class MyInformationActivity extends BaseCompatCommonActivity {

    @Override
    protected void initActionBar(NavigationBar navigationBar) {
        super.initActionBar(navigationBar);
        navigationBar.setTitle("用户信息");
        navigationBar.setTitleGravity(Gravity.CENTER);
        navigationBar.setNavigationBarColor(R.color.color_foot_on);//导航栏颜色
        navigationBar.setLeftIcon(R.mipmap.icon_naviback_white);//左图标
    }

    @Override
    protected void configImmersiveMode() {
        ImmersiveModeUtil.setDefaultImmersiveMode(this, getResources().getColor(R.color.color_foot_on));//沉浸模式

    }

    @Override
    public int layoutId() {
        return R.layout.activity_myinformation;
    }

    @BindView(R.id.activity_myinformation_editText_nickName)
    EditText editText_nickName;//用户姓名
    @BindView(R.id.activity_myinformation_editText_email)
    EditText editText_email;//用户邮箱
    @BindView(R.id.activity_myinformation_textView_submitUserInfo)//保存修改
    public TextView textView_submit;
    @BindView(R.id.activity_myinformation_editTExt_type_text)//科室
    public TextView textView_keShi;
    @BindView(R.id.activity_myinformation_textView_genderText)//性别
    public TextView textView_gender;
    @BindView(R.id.activity_myinformation_relative_hospitalBack)//医院展示
    public RelativeLayout relative_hospitalBack;
    @BindView(R.id.activity_myinformation_imageView_deleteHospital)//删除医院搜索信息
    public ImageView imageView_deleteHospital;
    @BindView(R.id.activity_myinformation_editText_hospitalText)//医院
    public EditText editText_hospitalText;
    @BindView(R.id.activity_myinformation_textView_grade_text)//职称
    public TextView textView_zhichen;
    @BindView(R.id.activity_myinformation_textView_phone_text)//电话号码
    public TextView textView_phonetext;
    /**
     * Set only by a pick in the hospital popup on this screen. The text watcher and the delete
     * icon clear it, and submit reads it to decide which hospital ID is sent.
     */
    String hospitalID = "";//选择医院的医院ID
    /**
     * These IDs start from the loaded profile and are replaced by the department and title
     * pickers. They, not the displayed names, are what submit sends.
     */
    private String tempKeShiID = "";//上次科室ID
    private String tempZhiChengID = "";//上次职称ID
    private String tempHospitalID = "";//上次医院ID
    private Unbinder unbinder;
    private MeViewModel mMeViewModel;

    @Override
    public void initView() {
        // mView is the root handed to ButterKnife; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, mView);

        mMeViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        // The observer fills the form from whatever mUserInfoLiveData holds or later receives
        // while this activity is active, so the order of request and observe does not lose the
        // result.
        mMeViewModel.getUserInfo(DataUitl.userId);
        mMeViewModel.mUserInfoLiveData.observe(this, userInfo -> {
            // A null value leaves the form as it is.
            if (userInfo != null) {
                //显示医院
                tempHospitalID = userInfo.getChooseHospital();
                LogHelper.i("医院ID::" + tempHospitalID);
                tempZhiChengID = userInfo.getTitle();
                tempKeShiID = userInfo.getDepartment();
                textView_phonetext.setText(userInfo.getUsername());
                editText_nickName.setText(userInfo.getName());
                // Placing the cursor at the end of the name can throw, for example a
                // NullPointerException when the profile has no name. The failure is caught so the
                // rest of the form still loads.
                try {
                    editText_nickName.setSelection(userInfo.getName().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textView_gender.setText(CommonUtil.getInstance().getGender(userInfo.getSex()));
                editText_email.setText(userInfo.getEmail());

                // tempChooseHospitalName is set before setText, so the text watcher fired by
                // setText sees the loaded name as the chosen one.
                if (!CommonUtil.getInstance().judgeStrIsNull(userInfo.getHospitalName())) {//显示医院和删除图标
                    imageView_deleteHospital.setVisibility(View.VISIBLE);
                    imageView_deleteHospital.setEnabled(true);
                    tempChooseHospitalName = userInfo.getHospitalName();
                    editText_hospitalText.setText(userInfo.getHospitalName());
                }
                // Department and title are shown by name while their IDs sit in tempKeShiID and
                // tempZhiChengID, so the display and the value sent are tracked separately.
                textView_keShi.setText(userInfo.getDepartmentName());//科室
                textView_zhichen.setText(userInfo.getTitleName());//职称
            }
        });
    }

    @OnClick(R.id.activity_myinformation_textView_submitUserInfo)//保存信息
    void submit() {
        KeyBoardUtils.closeKeybord(mContext);
        String nickName = editText_nickName.getText().toString().trim();
        String gender = textView_gender.getText().toString().trim();
        String email = editText_email.getText().toString().trim();
        String hospitalName = editText_hospitalText.getText().toString().trim();

        // The hospital ID loaded from the profile into tempHospitalID is replaced on every save. A
        // hospital picked on this screen sends its ID; otherwise "0" is sent together with the
        // typed hospitalName.
        if (!UIUtils.judgeStrIsNull(hospitalID)) {//如果不为空
            tempHospitalID = hospitalID;//医院传递值
        } else {
            tempHospitalID = "0";//如果是空的话为0
        }
        LogHelper.i(hospitalID + hospitalName);
        // A save needs either a picked hospital or some typed hospital text, and is refused only
        // when both are blank.
        if (UIUtils.judgeStrIsNull(hospitalID) && UIUtils.judgeStrIsNull(hospitalName)) { //判断医院信息是否填写
            ToastUtil.showTextToast("请填写医院");
            return;
        }
        // The department is checked by its displayed text, not by tempKeShiID.
        if (TextUtils.isEmpty(textView_keShi.getText().toString().trim())) {
            ToastUtil.showTextToast("请填写科室");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showTextToast("请填写姓名");
            return;
        }
        // An empty email is allowed; a non-empty one must pass judgeEmail.
        if (!TextUtils.isEmpty(email)) {//输入邮箱是否正确
            if (!CommonUtil.getInstance().judgeEmail(email)) {
                ToastUtil.showTextToast("您的邮箱格式不正确");
                return;
            }
        }
        /**
         * 性别先转化为0和1
         */
        if (gender.equals("男")) {
            // Maps the label to the code that is sent: "男" becomes "1", and anything else,
            // including "女" or a blank label, becomes "0".
            gender = "1";
        } else {
            gender = "0";
        }
        // The arguments are positional, and the last three are passed as empty strings. Nothing
        // here observes the save result, which is left to MeViewModel.
        mMeViewModel.updateUserInfo(DataUitl.userId,nickName,gender,email,tempHospitalID,tempKeShiID,tempZhiChengID,hospitalName,"","","");
    }

    /**
     * Holds the hospital name last picked from the popup or loaded from the profile. The watcher
     * compares the typed text against it to decide whether hospitalID still applies.
     */
    String tempChooseHospitalName = "";//上次选择的医院

    @Override
    public void initData() {
        //接收输入法搜索键
        editText_hospitalText.setOnEditorActionListener((v, actionId, event) -> {
            // Blank input shows a prompt for any editor action. Non-blank input closes the
            // keyboard, but only the search action opens the popup. Returning false leaves the
            // event to default handling.
            String searchHospitalText = editText_hospitalText.getText().toString().trim();
            if (!CommonUtil.getInstance().judgeStrIsNull(searchHospitalText)) {
                KeyBoardUtils.closeKeybord(mContext);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    int[] location = new int[2];
                    relative_hospitalBack.getLocationOnScreen(location);
                    // The popup fills the space from the top of the hospital row to the bottom of
                    // the screen; for a 1920-pixel screen with the row at y 600, the height is
                    // 1320.
                    int height = SystemUtil.getInstance().getScreenHeight(mContext) - location[1];

                    PopChooseHospital pupopChooseHospital = new PopChooseHospital(mContext, relative_hospitalBack.getMeasuredWidth(), height);
                    pupopChooseHospital.showAsDropDown(relative_hospitalBack);
                    pupopChooseHospital.searchHospital(searchHospitalText);//传值

                    // A pick sets tempChooseHospitalName before setText and sets hospitalID after
                    // it, so the watcher fired by setText cannot clear the new ID.
                    pupopChooseHospital.setHospital(new PopChooseHospital.returnHospitalInterface() {
                        @Override
                        public void returnHostpital(String hospitalName, String sid) {
                            tempChooseHospitalName = hospitalName;
                            editText_hospitalText.setText(hospitalName);
                            editText_hospitalText.setSelection(hospitalName.length());
                            imageView_deleteHospital.setVisibility(View.VISIBLE);
                            imageView_deleteHospital.setEnabled(true);
                            hospitalID = sid;//获取医院ID
                        }
                    });
                }
            } else {
                ToastUtil.showTextToast("请输入搜索内容");
            }
            return false;
        });
        editText_hospitalText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that makes the text differ from the chosen name, even one extra letter,
                // drops hospitalID, so submit falls back to "0" with the typed name.
                if (!tempChooseHospitalName.equals(s.toString().trim())) {
                    hospitalID = "";
                }
                //显示删除按钮
                if (CommonUtil.getInstance().judgeStrIsNull(s.toString().trim())) {
                    // Only visibility changes here; the delete icon's enabled state is set by a
                    // pick, by the profile load and by deleteHospital.
                    imageView_deleteHospital.setVisibility(View.INVISIBLE);
                } else {
                    imageView_deleteHospital.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.activity_myinformation_relative_gender)
        //性别选择
        void chooseGender() {
        // Each sheet item only changes the label; submit converts the label into the gender code.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("男", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                textView_gender.setText("男");

                            }
                        })
                .addSheetItem("女", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                textView_gender.setText("女");
                            }
                        });
        dialog.show();
    }

    @OnClick(R.id.activity_myinformation_imageView_deleteHospital)//删除选择医院框
    void deleteHospital() {
        // Clearing the text fires the watcher first. hospitalID and the remembered name are then
        // reset, so nothing of the old pick remains.
        editText_hospitalText.setText("");
        imageView_deleteHospital.setVisibility(View.INVISIBLE);
        imageView_deleteHospital.setEnabled(false);
        hospitalID = "";
        tempChooseHospitalName = "";
    }

    @OnClick(R.id.activity_myinformation_relative_zhiChen)//选择职称
    void chooseZhiChen() {
        // Without a network the title dialog is not opened at all.
        if (!NetUtil.isNetworkAvailable()) {
            ToastUtil.showTextToast(R.string.app_tip_no_net);
            return;
        }
        ChoiceDeparmentsAndTitleDialog choiceDeparmentsAndTitleDialog = new ChoiceDeparmentsAndTitleDialog(1);
        choiceDeparmentsAndTitleDialog.ShowDialog(mContext);
        // The callback stores the title ID for submit and shows its name.
        choiceDeparmentsAndTitleDialog.setDAInfo(new ChoiceDeparmentsAndTitleDialog.BackDAInfoInterface() {
            @Override
            public void backDAInfo(String name, String id) {
                tempZhiChengID = id;
                textView_zhichen.setText(name);
            }
        });
    }

    @OnClick(R.id.activity_myinformation_editTExt_type_text)
        //选择科室
        void chooseKeShi() {
        // onActivityResult checks request code 1 before accepting a department.
        startActivityForResult(new Intent(this, ChooseKSActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the returned Intent and the request code are checked here; resultCode is not read.
        if (data != null) {
            String id = data.getStringExtra("id");//id
            String name = data.getStringExtra("name");//科室名称
            LogHelper.i("id:" + id);
            LogHelper.i("name:" + name);
            LogHelper.i("requestCode:" + requestCode);
            if (requestCode == 1) {//显示科室
                tempKeShiID = id;
                textView_keShi.setText(name);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if initView never ran, and this check keeps onDestroy from
        // failing in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
