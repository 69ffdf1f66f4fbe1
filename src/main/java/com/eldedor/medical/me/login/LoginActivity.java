/*
 * Login screen: it checks that a phone number and password were typed, deletes any stored user
 * record and passes the credentials to LoginViewModel, which sends the request and saves the
 * result. The navigation bar's right button opens registration, and the forgot-password text opens
 * ForgetPwdActivity. initData must run before Login, because Login uses mLoginViewModel without a
 * null check.
 */
package com.eldedor.medical.me.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.branovex.base.BaseCompatCommonActivity;
import com.branovex.utils.ImmersiveModeUtil;
import com.branovex.utils.LogUtil;
import com.branovex.widget.NavigationBar;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.me.forgetpwd.ForgetPwdActivity;
import com.eldedor.medical.me.register.Register1Activity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;

public class LoginActivity extends BaseCompatCommonActivity implements View.OnClickListener {


    private Button mBtnLogin;
    private EditText mEdtPhone;
    private EditText mEdtPwd;
    private TextView mTxtForgetPwd;

    private LoginViewModel mLoginViewModel;


    /**
     * Fetches the LoginViewModel scoped to this activity only once, so repeated calls keep the
     * same instance.
     */
    public void getLoginViewModel() {
        if (mLoginViewModel == null){
            mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        }
    }

    @Override
    public void initData() {
        // Clears the temporary-activity list, then registers this screen in it and in the general
        // activity list.
        BaseApplication.clsearTemList();
        BaseApplication.addTempActivity(this);
        BaseApplication.addActivity(this);

        getLoginViewModel();
    }

    @Override
    public void initView() {

        mBtnLogin = findViewById(R.id.activity_login_confirm);
        mEdtPhone = findViewById(R.id.activity_login_editText_pleaseInputPhone);
        mEdtPwd = findViewById(R.id.activity_login_editText_PleaseInputPwd);
        mTxtForgetPwd = findViewById(R.id.activity_login_textView_forgetPwd);
        findViewById(R.id.activity_login_linear_legacy).setVisibility(View.GONE);

        mBtnLogin.setOnClickListener(this::onClick);
        mTxtForgetPwd.setOnClickListener(this::onClick);
    }

    public void Login() {
                String phone = mEdtPhone.getText().toString().trim();
                String pwd = mEdtPwd.getText().toString().trim();
                // An empty phone gives the phone prompt whatever the password holds; only a filled
                // phone with an empty password gives the password prompt. For example, an empty
                // phone with password "abc" shows the phone prompt.
                if ((TextUtils.isEmpty(phone) && TextUtils.isEmpty(pwd)) || (TextUtils.isEmpty(phone)
                        && !TextUtils.isEmpty(pwd))) {
                    ToastUtil.showTextToast(getString(R.string
                            .activity_login_tip_please_input_phone));
                    return;
                } else if (!TextUtils.isEmpty(phone) && TextUtils.isEmpty(pwd)) {
                    ToastUtil.showTextToast(getString(R.string
                            .activity_login_tip_please_input_pwd));
                    return;
                }
                KeyBoardUtils.closeKeybord(mEdtPhone);
                KeyBoardUtils.closeKeybord(mEdtPwd);

                // The stored user record is removed before the request, so after a failed login no
                // earlier user's row remains in the database.
                DBManager.getInstance().deleteUserInfo();

                mLoginViewModel.getLogin(phone,pwd);
    }


    @Override
    protected void initActionBar(NavigationBar titlebar) {
        super.initActionBar(titlebar);
        titlebar.setTitle("登录");

        titlebar.setLeftText("取消");
        titlebar.setRightText("注册");

        titlebar.setTitleGravity(Gravity.CENTER);

        titlebar.setNavigationBarColor(R.color.color_foot_on);

        titlebar.setLeftTextColor(R.color.color_ffffff);
        titlebar.setRightTextColor(R.color.color_ffffff);

        // Logs the tap, records the "amed_register" event, sets BaseApplication.is_Register and
        // opens the first registration screen.
        titlebar.setRightButtonOnClickListener(view -> {
            LogUtil.i("setRightButtonOnClickListener");
            CommonUtil.getInstance().umeng_analytics_event(LoginActivity.this, "amed_register");
            BaseApplication.is_Register = true;
            startActivity(new Intent(LoginActivity.this, Register1Activity.class));
        });

    }

    @Override
    protected void configImmersiveMode() {
        super.configImmersiveMode();

        // Colours the status bar with the same colour given to the navigation bar in
        // initActionBar.
        ImmersiveModeUtil.setStatusBarBgColor(LoginActivity.this, getResources().getColor(R.color.color_foot_on));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_login_confirm:
                // The event is recorded before validation, so taps with empty fields are counted
                // too.
                CommonUtil.getInstance().umeng_analytics_event(LoginActivity.this, "amed_login");
                Login();
                break;
            case R.id.activity_login_textView_forgetPwd:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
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
    public int layoutId() {
        return R.layout.activity_login;
    }
}
