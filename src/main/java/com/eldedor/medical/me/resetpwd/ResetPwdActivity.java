/*
 * Second step of a forgotten-password flow. It reads the phone number and verification code from
 * the launching Intent, checks the two typed passwords, and passes the new one to MeTask.forgetPwd
 * with this activity as the ValidateUserInfo callback. The outcome arrives in
 * validateUserInfoSuccess or validateUserInfoFailture. On success the stored user record and login
 * info are cleared and BaseApplication.removeFinshTempActivity is called, which pairs with the
 * addTempActivity registration made in onCreate.
 */
package com.eldedor.medical.me.resetpwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.interfaces.me.ValidateUserInfo;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity implements ValidateUserInfo {
    /**
     * Both values come from the Intent extras and stay null if the caller did not supply them.
     * They are forwarded unchanged to forgetPwd.
     */
    private String phoneNum;
    private String validateCode;
    private EditText editText_pwd;
    private EditText editText_repassPwd;
    private Button button_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "重设密码";
        // Paired with the removeFinshTempActivity call in validateUserInfoSuccess.
        BaseApplication.addTempActivity(this);
        setLeftTitleText(R.string.app_login_cancel);
        setTitleText(R.string.activity_forget_pwd_title_text);
        setTitleBackground(getResources().getColor(R.color.color_foot_on));
        try {
            phoneNum = getIntent().getStringExtra("phoneNum");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            validateCode = getIntent().getStringExtra("validateCode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        editText_pwd = (EditText) findViewById(R.id.activity_resetpwd_editText_pwd);
        editText_repassPwd = (EditText) findViewById(R.id.activity_resetpwd_editText_repassPwd);
        button_confirm = (Button) findViewById(R.id.activity_resetpwd_button_confirm);
        // The confirm button's id is the one case handled by the switch in onClick below.
        setOnClick(button_confirm);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_resetpwd_button_confirm://确定
                // Input is trimmed before every check, so "  123456 " counts as the six-character
                // "123456", and a field holding only spaces counts as empty.
                String pwd = editText_pwd.getText().toString().trim();
                String repassPwd = editText_repassPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showTextToast(getString(R.string.activity_resetpwd_tip1));
                    return;
                }
                if (TextUtils.isEmpty(repassPwd)) {
                    ToastUtil.showTextToast(getString(R.string.activity_resetpwd_tip2));
                    return;
                }
                // Checks run in this order: empty password, empty repeat, length, match. Each
                // failure shows its own tip and stops. Example: "abc" typed in both fields stops
                // here with tip3 before the strings are ever compared.
                if (pwd.length() < 6 || repassPwd.length() < 6) {
                    ToastUtil.showTextToast(getString(R.string.activity_resetpwd_tip3));
                    return;
                }
                // On a mismatch both fields are cleared and focus goes back to the first field, so
                // the user has to retype both.
                if (!pwd.equals(repassPwd)) {
                    ToastUtil.showTextToast(getString(R.string.activity_resetpwd_tip4));
                    editText_pwd.setText("");
                    editText_repassPwd.setText("");
                    editText_pwd.requestFocus();
                } else {
                    CommonUtil.getInstance().umeng_analytics_event(this, "amed_forget_pwd");
                    KeyBoardUtils.closeKeybord(editText_pwd);
                    KeyBoardUtils.closeKeybord(editText_repassPwd);
                    // At this point repassPwd equals pwd. The result is reported through the
                    // ValidateUserInfo callbacks below.
                    MeTask.getInstance().forgetPwd(phoneNum, validateCode, repassPwd, mContext, this);
                }
                break;
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_resetpwd);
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

    //重置密码成功
    @Override
    public void validateUserInfoSuccess(boolean isSuccess) {
        // A false result shows no toast and leaves the screen open. The return value of
        // deleteUserInfo is not checked before the login info is cleared.
        if (isSuccess) {
            ToastUtil.showTextToast("修改成功");
            DBManager.getInstance().deleteUserInfo();
            CommonUtil.getInstance().clearLoginInfo();
            BaseApplication.removeFinshTempActivity();
        }
    }

    //重置密码失败
    @Override
    public void validateUserInfoFailture(String error) {
        // The error text from the request is shown as it is. The password fields keep their
        // content, so the user can press confirm again.
        ToastUtil.showTextToast(error);
    }
}
