/*
 * Lets a logged-in user change their password. The old, new and repeated new passwords are checked
 * in onClick and, if valid, sent through MeTask.UpdatePwd with the current DataUitl.userId, with
 * this activity as the CollectionInterface callback. On a true result the fields are emptied, the
 * local user record is deleted, and the cached DataUitl user fields are blanked if that delete
 * succeeds. LoginActivity is then started and removeFinshTempActivity is called. A failure only
 * shows the error text.
 */
package com.eldedor.medical.me.set.updatepwd;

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
import com.eldedor.medical.interfaces.me.CollectionInterface;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseActivity implements CollectionInterface {
    private EditText editText_newPwd;
    private EditText editText_repassNewPwd;
    private EditText editText_oldPwd;
    private Button button_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "修改密码";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(R.string.activity_forget_pwd_title_text);
        setTitleBackground(getResources().getColor(R.color.color_foot_on));
        // initView has to run before setOnClick, because it is what assigns button_submit.
        initView();
        setOnClick(button_submit);
        // Paired with the removeFinshTempActivity call in CollectionSuccess.
        BaseApplication.addTempActivity(this);
    }

    @Override
    public void initView() {
        editText_newPwd = (EditText) findViewById(R.id.activity_updatePwd_editText_newPwd);
        editText_repassNewPwd = (EditText) findViewById(R.id.activity_updatePwd_editText_repassNewPwd);
        editText_oldPwd = (EditText) findViewById(R.id.activity_updatePwd_editText_oldPwd);
        button_submit = (Button) findViewById(R.id.activity_updatePwd_button_submit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_updatePwd_button_submit://提交
                // All three inputs are trimmed. Checks stop at the first failure, in this order:
                // empty old, empty new, empty repeat, mismatch, then length.
                String oldPwd = editText_oldPwd.getText().toString().trim();
                String newPwd = editText_newPwd.getText().toString().trim();
                String repassNewPwd = editText_repassNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showTextToast("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showTextToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(repassNewPwd)) {
                    ToastUtil.showTextToast("请确认新密码");
                    return;
                }
                // A mismatch is reported before length is checked. So "12345" against "123456"
                // gives the mismatch message, while "12345" in both fields gets past this check
                // and fails at the length check.
                if (!repassNewPwd.equals(newPwd)) {
                    ToastUtil.showTextToast("两次输入的密码不一致");
                    return;
                }
                // The two strings are already equal here, so both comparisons give the same
                // answer. "123456" passes, and "12345" falls through to the else toast.
                if (repassNewPwd.length() >= 6 && newPwd.length() >= 6) {
                    CommonUtil.getInstance().umeng_analytics_event(this, "amed_update_pwd");
                    KeyBoardUtils.closeKeybord(editText_oldPwd);
                    KeyBoardUtils.closeKeybord(editText_newPwd);
                    KeyBoardUtils.closeKeybord(editText_repassNewPwd);
                    // The new password is the first argument here. updatePwd puts it in the order
                    // MeTask expects.
                    updatePwd(repassNewPwd, oldPwd);
                } else {
                    ToastUtil.showTextToast("请输入6-11位的密码");
                }
                break;
        }
    }

    //修改密码
    private void updatePwd(String newPwd, String origialPwd) {
        // MeTask receives the user id, then the old password, then the new one. The outcome is
        // reported through CollectionSuccess or LoadingFailture.
        MeTask.getInstance().UpdatePwd(DataUitl.userId, origialPwd, newPwd, mContext, this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_updatepwd);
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

    //修改密码成功
    @Override
    public void CollectionSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showTextToast("修改成功");
            editText_oldPwd.setText("");
            editText_newPwd.setText("");
            editText_repassNewPwd.setText("");
            // The cached DataUitl user fields are blanked only when deleteUserInfo reports
            // success. The login screen is opened in either case.
            if (DBManager.getInstance().deleteUserInfo()) {
                DataUitl.userId = "";
                DataUitl.user_headImg = "";
                DataUitl.user_money = "";
                DataUitl.user_nickName = "";
                DataUitl.user_mobile = "";
            }
            // The login screen is started before removeFinshTempActivity runs.
            startsActivity(LoginActivity.class);
            BaseApplication.removeFinshTempActivity();
        }
    }

    //修改密码失败
    @Override
    public void LoadingFailture(String error) {
        // The error text from the request is shown as it is. All three fields keep their content,
        // so the user can submit again without retyping.
        ToastUtil.showTextToast(error);
    }
}
