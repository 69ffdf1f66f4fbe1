/*
 * First registration screen: it collects phone number, image captcha, SMS code, name and password,
 * then passes them to MeTask for checking. When the phone field holds 11 characters, an image
 * captcha is fetched through LoadHttpTask. Its bytes come back in a callback, are decoded to a
 * Bitmap and posted through mHandler so the ImageView is updated on the main thread. The SMS
 * request needs both the phone number and the image captcha; on success, ValidateCodeSuccess
 * starts the 60-second CountDownTask and disables the button. Four flags kept by text watchers
 * drive judgeComplete, which only restyles the submit button; the real checks run in
 * validateUserInfo on click.
 */
package com.eldedor.medical.me.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.ProvisionActivity;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.CountDownTask;
import com.eldedor.medical.interfaces.me.GetCaptchaInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/******
 * 注册  填写 信息
 */
public class Register1Activity extends BaseActivity implements ValidateCodeInface {

    @ViewInject(R.id.activity_register_editText_validateCode)
    private EditText editText_validateCode;             //验证码
    @ViewInject(R.id.activity_register_editText_mobile)         //手机号
    private EditText editText_mobile;
    @ViewInject(R.id.activity_register_editText_userName)
    private EditText editText_userName;                 //用户名
    @ViewInject(R.id.activity_register_editText_loginPwd)
    private EditText editText_loginPwd;                 //密码
    @ViewInject(R.id.activity_register_button_validateCode)     //获取验证按钮
    private Button button_validateCode;
    @ViewInject(R.id.activity_register_button_registerComplete)  //注册下一步按钮
    private Button button_registerComplete;

    @ViewInject(R.id.activity_register_textView_tip2)
    private TextView register_textView_tip2;           //服务条款
    @ViewInject(R.id.activity_register_textView_tip3)
    private TextView register_textView_tip3;           //版权声明

    @ViewInject(R.id.activity_register_editText_picValidateCode)
    EditText editText_picValidateCode;              //图片验证码

    @ViewInject(R.id.activity_register_imageView_picValidateCode)
    ImageView imageView_showPic;                        //显示验证码的图片控件


    /**
     * Built in initView and bound to button_validateCode. It is started only from
     * ValidateCodeSuccess, and onDestroy cancels it.
     */
    private CountDownTask mCountDownTask = null;        //定时器

    /**
     * These four flags only record whether each field is non-blank after trimming; length and
     * format are not checked here. Text watchers set them and judgeComplete is their only reader.
     */
    private boolean isMobile = false;               //手机号码
    private boolean isValidateCode = false;          //验证码
    private boolean isName = false;                 //姓名
    private boolean isPwd = false;                  //密码

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_register1);
        // Adds this screen to BaseApplication's temporary activity list; the submit click adds it
        // again before moving on.
        BaseApplication.addTempActivity(this);
        mPageName = "注册";
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleText(R.string.app_login_cancel);
        setTitleText("请填写个人信息");
    }

    @Override
    public void initView() {
        // After the base setup, builds the countdown with 60 * 1000 = 60000 ms in total and 1000
        // ms steps, so it runs 60 steps on the SMS button.
        super.initView();
        //实例化定时器
        mCountDownTask = new CountDownTask(60 * 1000, 1000, button_validateCode, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on view id; the ids other than the title back button reach here through the
        // setOnClick registration in initListeners.
        switch (v.getId()) {
            case R.id.app_title_left_linear_back:       //返回
                onBackPressed();
                break;

            case R.id.activity_register_button_registerComplete:     //验证个人信息

                //将注册1 到 2 添加到全局变量的集合中
                BaseApplication.addTempActivity(this);
                validateUserInfo();
                break;

            case R.id.activity_register_button_validateCode:        //获取短信验证码
                getSmsValidateCode();
                break;

            case R.id.activity_register_textView_tip2:      //服务条款
                CommonUtil.getInstance().umeng_analytics_event(this, "amed_see_serveterms");
                Intent intent1 = new Intent(mContext, ProvisionActivity.class);
                intent1.putExtra("type", 1);
                startsActivity(intent1);
                break;

            case R.id.activity_register_textView_tip3:          //版权申明
                CommonUtil.getInstance().umeng_analytics_event(this, "amed_see_serveterms");
                Intent intent2 = new Intent(mContext, ProvisionActivity.class);
                intent2.putExtra("type", 2);
                startsActivity(intent2);
                break;

            case R.id.activity_register_imageView_picValidateCode:      //点击刷新验证码
                String mobile = editText_mobile.getText().toString().trim();
                // Only the trimmed length is checked, so 10 characters are rejected while 12 pass.
                // The return leaves onClick before loadPic runs.
                if (CommonUtil.getInstance().judgeStrIsNull(mobile) || mobile.length() < 11) {
                    ToastUtil.showTextToast("请输入11位手机号码");
                    return;
                }
                // Tapping the image asks for a new captcha for the number currently typed.
                loadPic();
                break;
        }

    }

    /**************************
     * 获取短信验证码
     */
    public void getSmsValidateCode() {
        /**mobile: 电话号码（String 类型 必填）
         * captcha：mobile对应的验证码（String 类型 必填）*/

        String mobile = editText_mobile.getText().toString().trim();
        // The same 11-character minimum used for the captcha refresh; the SMS request also needs a
        // non-blank image captcha.
        if (CommonUtil.getInstance().judgeStrIsNull(mobile) || mobile.length() < 11) {
            ToastUtil.showTextToast("请输入11位手机号码");
            return;
        }

        String picValidateCode = editText_picValidateCode.getText().toString().trim();
        if (CommonUtil.getInstance().judgeStrIsNull(picValidateCode)) {
            ToastUtil.showTextToast("图片验证码不能为空");
            return;
        }


        // Sends type 1 and passes the activity twice; as a ValidateCodeInface it receives the
        // result in ValidateCodeSuccess or ValidateCodeFaliture.
        MeTask.getInstance().getSmsValidateCode(mobile, 1, picValidateCode, this, this);
    }

    /******************************
     * 验证个人信息提交是否有效
     */
    public void validateUserInfo() {

        // All fields are trimmed first, so leading and trailing spaces never count. The checks run
        // in a fixed order, and the first failure shows its toast and returns.
        String mobile = editText_mobile.getText().toString().trim();
        String captcha = editText_validateCode.getText().toString().trim();
        String userName = editText_userName.getText().toString().trim();
        String password = editText_loginPwd.getText().toString().trim();
        if (CommonUtil.getInstance().judgeStrIsNull(mobile)) {
            ToastUtil.showTextToast("请输入手机号");
            return;
        }
        if (CommonUtil.getInstance().judgeStrIsNull(captcha)) {
            ToastUtil.showTextToast("请输入验证码");
            return;
        }
        if (CommonUtil.getInstance().judgeStrIsNull(userName)) {
            ToastUtil.showTextToast("请输入姓名");
            return;
        }

        // Because the name is already trimmed, this only catches inner spaces, such as "a b".
        if (!CommonUtil.getInstance().judgeStrIsNull(userName) && userName.contains(" ")) {
            ToastUtil.showTextToast("您输入的姓名不合法");
            return;
        }

        if (CommonUtil.getInstance().judgeStrIsNull(password)) {
            ToastUtil.showTextToast("请输入登录密码");
            return;
        }

        // A trimmed password of 5 characters is rejected here; 6 or more passes this check.
        if (!CommonUtil.getInstance().judgeStrIsNull(password) && password.length() < 6) {
            ToastUtil.showTextToast("请输入6-20个字符的密码");
            return;
        }

        // As with the name, only inner spaces can remain after trimming.
        if (password.contains(" ")) {
            ToastUtil.showTextToast("您输入的密码不合法");
            return;
        }
        // The keyboard is closed before the request. Only mContext is passed and no callback is
        // registered here, so MeTask handles the outcome itself.
        KeyBoardUtils.closeKeybord(this);
        MeTask.getInstance().validateUserInfo(mobile, captcha, userName, password, mContext);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //手机号码
        editText_mobile.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                //自动显示登陆验证码
                if (!CommonUtil.getInstance().judgeStrIsNull(s.toString()) && s.length() == 11) {
                    loadPic();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!CommonUtil.getInstance().judgeStrIsNull(s.toString().trim())) {
                    isMobile = true;
                } else {
                    isMobile = false;
                }

                // Each watcher updates its own flag first, then recomputes the button style from
                // all four flags.
                judgeComplete();
            }
        });
        //短信验证码
        editText_validateCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!CommonUtil.getInstance().judgeStrIsNull(s.toString().trim())) {
                    isValidateCode = true;
                } else {
                    isValidateCode = false;
                }

                judgeComplete();
            }
        });

        //姓名
        editText_userName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!CommonUtil.getInstance().judgeStrIsNull(s.toString().trim())) {
                    isName = true;
                } else {
                    isName = false;
                }

                judgeComplete();
            }
        });

        //密码
        editText_loginPwd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!CommonUtil.getInstance().judgeStrIsNull(s.toString().trim())) {
                    isPwd = true;
                } else {
                    isPwd = false;
                }

                judgeComplete();
            }
        });

        // Registers clicks for the five views that onClick handles by id.
        setOnClick(
                button_registerComplete,
                button_validateCode,
                register_textView_tip2,
                register_textView_tip3,
                imageView_showPic
        );

    }

    //在主线程显示图片验证码
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that creates it. Field
        // initialisers run when the activity is built, so that is the main thread and the
        // ImageView is touched safely.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            //得到数据
            Bitmap bm = (Bitmap) message.obj;
            imageView_showPic.setImageBitmap(bm);
        }
    };


    /********
     * 判断输出信息是否完成
     */
    public void judgeComplete() {
        // Only when all four flags are true does the button get the confirm selector. Its click
        // handling does not change, so validateUserInfo still guards the submit.
        if (isMobile && isValidateCode && isName && isPwd) {
            button_registerComplete.setBackgroundResource(R.drawable.selector_activity_login_confirm);
        } else {
            button_registerComplete.setBackgroundResource(R.drawable.shape_back_5);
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
        try {
            // Cancels the countdown when the screen is torn down; any exception is only printed.
            if (mCountDownTask != null) {
                mCountDownTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ValidateCodeSuccess(boolean isSuccess) {

        // A false result is silently ignored; server failures arrive through ValidateCodeFaliture
        // with a message.
        if (isSuccess) {
            ToastUtil.showTextToast("验证码已发到您手机");
            try {
                // The countdown starts before the button is disabled and greyed. An exception here
                // is only printed, and the success toast has already been shown.
                mCountDownTask.start();
                button_validateCode.setEnabled(false);
                button_validateCode.setTextColor(UIUtils.getColor(R.color.color_somber));
                button_validateCode.setBackgroundResource(R.drawable.shape_back_10);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void ValidateCodeFaliture(String message) {
        ToastUtil.showTextToast(message);
    }

    private void loadPic() {
        // Requests the captcha with type "1" as a string, for the trimmed phone text. Only a
        // success callback is supplied.
        LoadHttpTask.getInstance().get_captcha(editText_mobile.getText().toString().trim(), "1", mContext, new GetCaptchaInterface() {
            @Override
            public void GetCaptchaSuccess(byte[] bytes) {
                try {
                    // decodeByteArray returns null for bytes it cannot decode, and null bytes
                    // throw on bytes.length, which the catch absorbs. The Message comes from the
                    // shared pool, and its Bitmap rides in obj.
                    Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Message msg = Message.obtain();
                    msg.obj = bm;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
