/*
 * Second registration step: for the uid passed in from the first step, it collects hospital,
 * department, title and an optional invitation code, and submits them through MeTask.register2.
 * The hospital is chosen by pressing the keyboard's search key, which opens a PopChooseHospital
 * dropdown. Picking an entry stores hospitalId and tempHospitalName, and a text watcher clears
 * hospitalId whenever the text differs from that name. The department comes back from
 * ChooseKSActivity through onActivityResult with request code 1, and the title comes from a dialog
 * callback. On success, BaseApplication.list_follow is cleared and ChoiceFollowActivity opens.
 */
package com.eldedor.medical.me.register;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.dialog.ChoiceDeparmentsAndTitleDialog;
import com.eldedor.medical.interfaces.me.ValidateUserInfo;
import com.eldedor.medical.me.ChooseKSActivity;
import com.eldedor.medical.me.myfollow.setmyfollow.ChoiceFollowActivity;
import com.eldedor.medical.popupwindow.PopChooseHospital;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.SystemUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/********
 * 注册 完善个人资料
 */
public class Register2Activity extends BaseActivity implements ValidateUserInfo {

    @ViewInject(R.id.activity_register_button_register2Step)    //完成注册
    private Button button_register2Step;
    @ViewInject(R.id.activity_register2_textView_departments)   //科室
    private TextView textView_departments;
    @ViewInject(R.id.activity_register2_editText_hospital)      //医院
    private EditText editText_hospital;
    @ViewInject(R.id.activity_register2_textView_Title)         //职称
    private TextView textView_Title;
    @ViewInject(R.id.activity_register2_editText_InvitationCode) //邀请码
    private EditText editText_invitationCode;
    @ViewInject(R.id.activity_register2_relative_hospital)
    private RelativeLayout relative_hospital;

    @ViewInject(R.id.activity_register2_imageView_deleteHospital)
    private ImageView imageView_deleteHospital;     //删除医院

    /**
     * These ids start empty and stay empty until a choice is made; register2 receives them as they
     * are, together with the displayed names.
     */
    private String hospitalId = "";                 //医院id
    private String departmentId = "";               //科室id
    private String titleId = "";                    //职称id
    /**
     * Read from the "uid" extra in setContentView; getStringExtra gives null if the extra is
     * missing.
     */
    private String uid = "";                        //用户id
    /**
     * The name last picked from the popup; the watcher compares the trimmed text against it to
     * decide whether hospitalId still applies.
     */
    private String tempHospitalName = "";           //暂时的医院name

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_register2);
        mPageName = "注册-完善个人信息";
        BaseApplication.addTempActivity(this);
        setTitleText("请完善个人信息");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

        //得到传递过来的
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(button_register2Step,                            //下一步
                imageView_deleteHospital,  //删除医院
                textView_departments,
                textView_Title
        );

        //医院搜索事件
        editText_hospital.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //判断是否是搜索键
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = editText_hospital.getText().toString().trim();
                    if (!CommonUtil.getInstance().judgeStrIsNull(keyWord)) {
                        KeyBoardUtils.closeKeybord(Register2Activity.this);
                        // The popup takes the row's measured width and 0.67 of the screen height;
                        // for a 1920 px screen that is (int) 1286.4 = 1286.
                        final PopChooseHospital p = new PopChooseHospital(Register2Activity.this.mContext, relative_hospital.getMeasuredWidth(), (int) (SystemUtil.getInstance().getScreenHeight(mContext) * 0.67));
                        p.showAsDropDown(relative_hospital);
                        p.searchHospital(keyWord);
                        p.setHospital(new PopChooseHospital.returnHospitalInterface() {
                            @Override
                            public void returnHostpital(String hospitalName, String hospitalId) {
                                // setText fires the watcher at once, while tempHospitalName still
                                // holds the old name, so hospitalId is cleared. The id and name
                                // set right after then restore a matching pair, so this order must
                                // be kept.
                                editText_hospital.setText(hospitalName);
                                editText_hospital.setVisibility(View.VISIBLE);
                                Register2Activity.this.hospitalId = hospitalId;
                                tempHospitalName = hospitalName;
                            }
                        });
                    } else {
                        ToastUtil.showTextToast("输入文本不能为空！");
                    }

                }
                return false;
            }
        });

        //医院输入框的文字变化监听器
        editText_hospital.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // INVISIBLE hides the delete icon but keeps its space, so the layout does not
                // shift.
                if (CommonUtil.getInstance().judgeStrIsNull(s.toString())) {
                    imageView_deleteHospital.setVisibility(View.INVISIBLE);
                } else {
                    imageView_deleteHospital.setVisibility(View.VISIBLE);
                }

                // hospitalId is only ever cleared here, never restored. If "A" is picked, a letter
                // typed and then deleted again, the text matches but the id stays empty.
                if (!tempHospitalName.equals(s.toString().trim())) {
                    hospitalId = "";
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // A title right-side click opens the follow-choice screen directly.
            case R.id.app_title_linear_right:                   //跳转到关注列表
                startsActivity(ChoiceFollowActivity.class);
                break;
            case R.id.activity_register_button_register2Step:   //完成注册
                String invitationCode = editText_invitationCode.getText().toString().trim();

                String nowDepartName = textView_departments.getText().toString().trim();
                String nowTitleName = textView_Title.getText().toString().trim();
                String nowHospitalName = editText_hospital.getText().toString().trim();

                LogHelper.i("hospitalId:"+hospitalId+":departmentId:"+departmentId+":titleId:"+titleId+":invitationCode:"+invitationCode);

                // The request is blocked when any of hospital, title and department is empty;
                // all three must be filled to let it through.
                if (CommonUtil.getInstance().judgeStrIsNull(nowHospitalName) ||
                        CommonUtil.getInstance().judgeStrIsNull(nowTitleName) ||
                        CommonUtil.getInstance().judgeStrIsNull(nowDepartName)) {
                    ToastUtil.showTextToast("所有信息都必填");
                    return;
                }

                // The ids may be empty; a typed hospital name goes with an empty hospitalId. The
                // invitation code is never checked. This activity receives the result.
                MeTask.getInstance().register2(uid, hospitalId, nowHospitalName, titleId, nowTitleName, departmentId,
                        nowDepartName , invitationCode, mContext, this);
                break;
            case R.id.activity_register2_imageView_deleteHospital:    //删除医院
                // Clearing the text already makes the watcher hide the icon and reset hospitalId;
                // the lines below also reset tempHospitalName.
                editText_hospital.setText("");
                editText_hospital.setVisibility(View.VISIBLE);
                hospitalId = "";
                tempHospitalName = "";
                break;
            case R.id.activity_register2_textView_departments:         //科室
                // Request code 1 is the only code onActivityResult acts on.
                startActivityForResult(new Intent(this, ChooseKSActivity.class), 1);
                break;
            case R.id.activity_register2_textView_Title:            //职称
                // The dialog is built with 1; its callback fills titleId and the title text
                // together.
                ChoiceDeparmentsAndTitleDialog choiceIndustriDialog = new ChoiceDeparmentsAndTitleDialog(1);
                choiceIndustriDialog.ShowDialog(this);
                choiceIndustriDialog.setDAInfo(new ChoiceDeparmentsAndTitleDialog.BackDAInfoInterface() {
                    @Override
                    public void backDAInfo(String name, String id) {
                        titleId = id;
                        textView_Title.setText(name);
                    }
                });
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of data and the request code decide. A return with no Intent leaves
        // the earlier department choice, and resultCode is not consulted.
        if (data != null) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            LogHelper.i("id:" + id);
            LogHelper.i("name:" + name);
            LogHelper.i("requestCode:" + requestCode);
            if (requestCode == 1) {
                departmentId = id;
                textView_departments.setText(name);
            }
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void validateUserInfoSuccess(boolean isSuccess) {
        // A false result does nothing; failures come through validateUserInfoFailture.
        if (isSuccess) {
            CommonUtil.getInstance().isClearList(BaseApplication.list_follow);
            startsActivity(ChoiceFollowActivity.class);
        }
    }

    @Override
    public void validateUserInfoFailture(String message) {
        // Shows the failure message from register2 as it is.
        ToastUtil.showTextToast(  message);
    }
}
