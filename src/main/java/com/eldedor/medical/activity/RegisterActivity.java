/*
 * Drives one screen used both for signing up and for resetting a password, with the mode fixed by
 * the isReg extra read in onCreate. In both modes getCode asks the server for an SMS code and
 * allows a new request only sixty seconds after the last successful one, using the time field. On
 * submit the same local field checks run in both modes. Sign-up then hands the phone, code and
 * password to WanShanXinXiActivity, while reset posts them from loginFindPsw and returns to
 * LoginActivity when the server accepts. Each server reply stores its SessionID for the next
 * request.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Post4_3;
import com.eldedor.medical.lsh.Post5_15;
import com.eldedor.medical.lsh.Regist;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {
    public static final String REG = "Register";
    /**
     * True for sign-up, false for password reset; set once in onCreate and read by the labels, the
     * submit branch, the request type in getCode and the success toasts.
     */
    private boolean isReg;
    @Inject(R.id.et_phone)
    private EditText et_phone;
    /**
     * Holds the SMS verification code typed by the user, which is sent as smscode.
     */
    @Inject(R.id.et_name)
    private EditText et_verifycode;
    @Inject(R.id.et_psword)
    private EditText et_psword;
    @Inject(R.id.et_psword_confirm)
    private EditText et_psword_confirm;
    @Inject(R.id.tv_forgetpw_new)
    private TextView tv_forgetpw_new;
    @Inject(R.id.tv_register)
    private TextView tv_register;
    @Inject(R.id.tv_getverifycode)
    private TextView tv_getverifycode;
    /**
     * Millis of the last successful code request; the start value 0 lets the first request
     * through, since the current time minus 0 is far above 60000.
     */
    private long time = 0;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterActivity"); //统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_register);
        InjectUtils.inject(this);
        // The launching intent must carry extras; if the isReg key is absent, getBoolean returns
        // false and the screen opens in reset mode.
        isReg = getIntent().getExtras().getBoolean("isReg");
        initView();
    }

    private void initView() {
        // Reset mode only relabels the screen; the same four fields are reused, with et_psword
        // holding the new password.
        if (isReg){
            mTitle.getTitle().setText("注册");
            mTitle.setTitleRight("登录", View.VISIBLE, this);
        }else {
            mTitle.getTitle().setText("忘记密码");
            tv_forgetpw_new.setText("新密码");
            tv_register.setText("确定");
        }
        tv_getverifycode.setOnClickListener(this);
        tv_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_tv:
                startAct(LoginActivity.class, true);
                break;
            case R.id.tv_login:
                loginFindPsw();
                break;
            case R.id.tv_getverifycode:
                getCode();
                break;
            case R.id.tv_register:
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows; for example, a blank phone gives the empty-username message even when
                // every other field is also blank.
                if (isReg){
                    if (TextUtils.isEmpty(et_phone.getText().toString())) {
                        PromptManager.showToast(this, "用户名不能为空");
                    } else if (!isMobileNO(et_phone.getText().toString())) {
                        PromptManager.showToast(this, "请输入正确的手机号码");
                    } else if (TextUtils.isEmpty(et_verifycode.getText().toString())) {
                        PromptManager.showToast(this, "验证码不能为空");
                    } else if (TextUtils.isEmpty(et_psword.getText().toString())) {
                        PromptManager.showToast(this, "密码不能为空");
                    } else if (TextUtils.isEmpty(et_psword_confirm.getText().toString())) {
                        PromptManager.showToast(this, "确认密码不能为空");
                    } else if (!et_psword_confirm.getText().toString().equals(et_psword.getText().toString())) {
                        PromptManager.showToast(this, "两次密码不一致");
                    } else {
                        //完善个人信息
                        Intent intentWan = new Intent(RegisterActivity.this, WanShanXinXiActivity.class);
                        // If a WanShanXinXiActivity is already in the task, CLEAR_TOP finishes the
                        // activities above it, this one included, instead of stacking a second
                        // copy.
                        intentWan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle bundle = new Bundle();
                        // No request is sent from this screen in sign-up mode; the untrimmed
                        // values travel as extras to the next screen.
                        bundle.putString("username",et_phone.getText().toString());
                        bundle.putString("smscode",et_verifycode.getText().toString());
                        bundle.putString("password",et_psword.getText().toString());
                        intentWan.putExtras(bundle);
                        startActivity(intentWan);
                    }
                }else {
                    if (TextUtils.isEmpty(et_phone.getText().toString())) {
                        PromptManager.showToast(this, "用户名不能为空");
                    } else if (!isMobileNO(et_phone.getText().toString())) {
                        PromptManager.showToast(this, "请输入正确的手机号码");
                    } else if (TextUtils.isEmpty(et_verifycode.getText().toString())) {
                        PromptManager.showToast(this, "验证码不能为空");
                    } else if (TextUtils.isEmpty(et_psword.getText().toString())) {
                        PromptManager.showToast(this, "密码不能为空");
                    } else if (TextUtils.isEmpty(et_psword_confirm.getText().toString())) {
                        PromptManager.showToast(this, "确认密码不能为空");
                    } else if (!et_psword_confirm.getText().toString().equals(et_psword.getText().toString())) {
                        PromptManager.showToast(this, "两次密码不一致");
                    } else {
                        // After the local checks the reset request is sent by loginFindPsw, which
                        // returns to LoginActivity once the server accepts it.
                        loginFindPsw();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks again on trimmed text, so a field holding only spaces, which passes the untrimmed
     * onClick checks, is caught here with one combined message. Only reset mode builds a request:
     * a Post5_15 map with the stored SessionID, with the reply parsed as BaseResult<Regist>.
     */
    private void loginFindPsw() {
        String num = et_phone.getText().toString().trim();
        String smsCod = et_verifycode.getText().toString().trim();
        String psw = et_psword.getText().toString().trim();
        String repsw = et_psword_confirm.getText().toString().trim();
        if (TextUtils.isEmpty(num) || TextUtils.isEmpty(smsCod) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(repsw)) {
            PromptManager.showToast(this, "用户名,验证码,密码不能为空");
        } else {
            if (!psw.equals(repsw)) {
                PromptManager.showToast(this, "两次密码不一致");
            } else {
                Map<String, Object> param = null;
                if (!isReg) {
                    String url = "https://cms.medapp.example/api.php/user/index/setPassword";
                    Post5_15 register = new Post5_15();
                    register.setNewpassword(psw);
                    register.setNewpasswordRe(repsw);
                    register.setSmscode(smsCod);
                    register.setUsername(num);
                    register.setSessionID(JxApplication.preferences.getString("SessionID"));
                    param = register.toMap(register);
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // the reply can be parsed as BaseResult<Regist> rather than a raw type.
                    Type type = new TypeToken<BaseResult<Regist>>() {
                    }.getType();
                    new AsyTask<BaseResult<Regist>>(RegisterActivity.this, url, type, true) {
                        @Override
                        protected void onPost(BaseResult<Regist> result) {
                            // The progress dialog is dismissed before the result is checked, so it
                            // goes away on every outcome.
                            RegisterActivity.this.removeProgressDialog();
                            // Three outcomes: a non-null SimpleException shows its message, a
                            // nonzero code shows the server text, and code 0 counts as success;
                            // the returned SessionID is saved in every branch.
                            if (result.getSimpleException() != null) {
                                JxApplication.preferences.saveString("SessionID", result.getSessionID());
                                PromptManager.showToast(RegisterActivity.this, result.getSimpleException().getMessage());
                            } else if (result.getCode() != 0) {
                                JxApplication.preferences.saveString("SessionID", result.getSessionID());
                                PromptManager.showToast(RegisterActivity.this, result.getText());
                            } else {
                                AbDialogUtil.removeDialog(RegisterActivity.this);
                                JxApplication.preferences.saveString("SessionID", result.getSessionID());
                                PromptManager.showToast(RegisterActivity.this, "修改成功");
                                // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing
                                // LoginActivity.
                                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    }.execute(param);
                }
            }
        }
    }

    /**
     * Sends the phone field as typed, without the format check used on submit, with type 1 for
     * sign-up and 2 for reset, plus the stored SessionID.
     */
    private void getCode() {
        // Example: after a successful send at t=0, a tap at 45000 ms shows the wait toast and a
        // tap at 60001 ms sends again. A failed request leaves time unchanged, so it never starts
        // the wait.
        if (System.currentTimeMillis() - time > 60 * 1000) {
            String num = et_phone.getText().toString();
            Post4_3 post = new Post4_3();
            post.setMobile(num);
            post.setType(isReg ? 1 : 2);
            post.setSessionID(JxApplication.preferences.getString("SessionID"));
            Map<String, Object> param = post.toMap(post);
            Type type = new TypeToken<BaseResult<Object>>() {
            }.getType();
            new AsyTask<BaseResult<Object>>(RegisterActivity.this, "https://cms.medapp.example/api.php/common/sms/sendCode", type, true) {
                @Override
                protected void onPost(BaseResult<Object> result) {
                    RegisterActivity.this.removeProgressDialog();
                    if (result.getSimpleException() != null) {
                        JxApplication.preferences.saveString("SessionID", result.getSessionID());
                        PromptManager.showToast(RegisterActivity.this, result.getSimpleException().getMessage());

                    } else if (result.getCode() != 0) {
                        JxApplication.preferences.saveString("SessionID", result.getSessionID());
                        PromptManager.showToast(RegisterActivity.this, result.getText());

                    } else {
                        AbDialogUtil.removeDialog(RegisterActivity.this);
                        // start the 60-second resend interval
                        time = System.currentTimeMillis();
                        if (isReg) {
                            JxApplication.preferences.saveString("SessionID", result.getSessionID());
                            PromptManager.showToast(RegisterActivity.this, "验证码正在路上");
                        } else {
                            JxApplication.preferences.saveString("SessionID", result.getSessionID());
                            PromptManager.showToast(RegisterActivity.this, "验证码正在路上");
                        }
                    }
                }
            }.execute(param);
        } else {
            PromptManager.showToast(this, "请60秒后再试");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * 验证手机格式
     */
    public boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits that begin with 13, 14, 15, 17 or 18; after 15 the third digit
        // may be any digit except 4, because [^4,\D] rejects 4, commas and non-digits. Example:
        // 15012345678 matches, while 15412345678 and 16012345678 do not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(17[0-9])|(14[0-9])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

}
