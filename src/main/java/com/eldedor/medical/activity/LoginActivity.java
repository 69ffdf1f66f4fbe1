/*
 * Signs the user in with phone number and password and can remember the fields between visits. The
 * remember checkbox saves its flag and the current fields whenever it changes, and onPause saves
 * the fields again. Login posts the trimmed fields to the login endpoint via AsyTask. On success
 * it stores uid, SessionID and money in preferences and opens HomeActivity. Two back presses
 * within two seconds end the process.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Post5_2;
import com.eldedor.medical.lsh.UserInfo;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.JxShareUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.PromptManager;

import java.lang.reflect.Type;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Fields annotated with Inject are filled by InjectUtils.inject in onCreate; they stay null
     * until then.
     */
    @Inject(R.id.et_phone)
    private EditText number;
    @Inject(R.id.cb_autologin)
    private CheckBox rember;
    @Inject(R.id.et_password)
    private EditText password;
    @Inject(R.id.tv_login)
    private TextView login;
    @Inject(R.id.tv_auto_login)
    private TextView tv_auto_login;
    @Inject(R.id.tv_forgetpassword)
    private TextView forgotPsw;
    /**
     * Preference keys used by storeValue, getBoolean and getString.
     */
    private final String REMBER_PASSWORD = "is_rember_password";
    private final String USERNAME = "username";
    private final String PASSWORD = "password";
    /**
     * Time of the last back press; starting at 0 makes the first press always show the exit toast.
     */
    private long exitTime = 0;
    JxShareUtils utils;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_login);
        // Must run before initView and registerLintener, which both use the injected views.
        InjectUtils.inject(this);
        findViewById(R.id.activity_login_linear_form).setVisibility(View.GONE);
        utils = new JxShareUtils(this);
        initView();
        registerLintener();
   

    }

    private void initView() {
        mTitle.getTitle().setText("登录");
        mTitle.setTitleRight("注册", View.VISIBLE, this);
        mTitle.getBack().setVisibility(View.VISIBLE);
        mTitle.getTitleTv().setOnClickListener(this);
        // Restores the checkbox from sp; username and password are filled in only when the flag is
        // set.
        boolean b = getBoolean(REMBER_PASSWORD);
        rember.setChecked(b);
        if (b) {
            password.setText(getString(PASSWORD));
            number.setText(getString(USERNAME));
        }
        TextView textView = (TextView) findViewById(R.id.title_tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // The title view gets its own listener that opens registration with isReg true.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //如果RegisterActivity已经存在，则将其之前压入的Activity弹出栈
                intent.putExtra("isReg", true);
                startActivity(intent);
            }
        });
    }

    private void registerLintener() {
        login.setOnClickListener(this);
        forgotPsw.setOnClickListener(this);
        // Any change to the checkbox saves the flag and the current fields at once, not only on
        // pause.
        rember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JxApplication.preferences.saveBoolean(REMBER_PASSWORD, isChecked);
                storePswname();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_tv: //注册
                forgetPswReg(true);
                break;
            case R.id.tv_forgetpassword:
                forgetPswReg(false);
                break;
            case R.id.tv_login:
                Log.i(getClass().getSimpleName(), "login");
                login();
                break;
        }
    }

    private void forgetPswReg(boolean flag) {
        Intent intent = new Intent(this, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReg", false);//忘记密码
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds the request from the trimmed fields; isRemember is 1 or 0 according to the flag
     * stored in sp, not the checkbox state.
     */
    private void login() {
        Post5_2 post = new Post5_2();
        post.setUsername(number.getText().toString().trim());
        post.setPassword(password.getText().toString().trim());
        if (getBoolean(REMBER_PASSWORD)) {
            post.setIsRemember(1);
        } else {
            post.setIsRemember(0);
        }

        Map<String, Object> params = post.toMap(post);
        // The anonymous TypeToken subclass keeps the generic type BaseResult<UserInfo> so the
        // reply can be parsed into it.
        Type type = new TypeToken<BaseResult<UserInfo>>() {
        }.getType();


        AsyTask<BaseResult<UserInfo>> at = new AsyTask<BaseResult<UserInfo>>(this,
                "http://cms.api-host.example/api.php/user/index/login", type, true) {
            @Override
            protected void onPost(BaseResult<UserInfo> result) {
                // The progress dialog is removed before any branch, so every outcome clears it.
                LoginActivity.this.removeProgressDialog();
                try {


                    // A parse or transport exception carried in the result ends the attempt; its
                    // message is shown and the returned SessionID kept.
                    if (result.getSimpleException() != null) {

                        JxApplication.preferences.saveString("SessionID", result.getSessionID());
                        PromptManager.showToast(LoginActivity.this, result.getSimpleException().getMessage());
                        return;
                    }
                    // A non-zero code is a rejection from the server; its text is shown and no
                    // user data is stored.
                    if (result.getCode() != 0) {
                        JxApplication.preferences.saveString("SessionID", result.getSessionID());
                        PromptManager.showToast(LoginActivity.this, result.getText());
                        return;
                    }
                    AbDialogUtil.removeDialog(LoginActivity.this);
                    JxApplication.preferences.saveString("uid", result.getData().getUid());
                    JxApplication.preferences.saveString("SessionID", result.getSessionID());
                    LogHelper.i("登录时候返回的用户钱数：：："+result.getData().getMoney());
                    // A null or empty money value is stored as "0", so a value is always saved for
                    // this key.
                    if(TextUtils.isEmpty(result.getData().getMoney()) || result.getData().getMoney() == null)
                    	JxApplication.preferences.saveString("money", "0");
                    else 
                        JxApplication.preferences.saveString("money", result.getData().getMoney());

                    LoginActivity.this.startAct(HomeActivity.class, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    PromptManager.showToast(LoginActivity.this, "登录失败，请重试");
                }
            }
        };

        at.execute(params);


    }

    /**
     * Only Boolean and String values are written; any other type commits an empty edit. commit
     * writes synchronously.
     */
    private void storeValue(String key, Object value) {

        SharedPreferences.Editor edit = sp.edit();
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            edit.putString(key, (String) value);
        }
        edit.commit();
    }

    /**
     * Missing keys read as false here and as the empty string in getString.
     */
    private boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    private String getString(String key) {
        return sp.getString(key, "");
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity"); 
        MobclickAgent.onPause(this);
        // Saves the fields each time the page is left, using the current checkbox state.
        storePswname();
    }

    /**
     * The username is always kept; the password is kept only while the checkbox is checked and is
     * otherwise overwritten with an empty string.
     */
    private void storePswname() {
        boolean checked = rember.isChecked();
        if (checked) {
            storeValue(USERNAME, number.getText().toString().trim());
            storeValue(PASSWORD, password.getText().toString().trim());
        } else {
            storeValue(USERNAME, number.getText().toString().trim());
            storeValue(PASSWORD, "");
        }
    }

    //退出应用的
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last recorded one only shows the toast and
            // records the time; a second press within 2000 ms finishes and exits. For example,
            // presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms toast twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Back is consumed in both cases, so the default back handling never runs for it.
            b = true;

        } else
            b = super.onKeyDown(keyCode, event);
        return b;
    }


}
