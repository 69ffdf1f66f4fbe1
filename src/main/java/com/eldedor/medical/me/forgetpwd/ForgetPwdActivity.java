/*
 * Drives password recovery by phone. An image captcha is fetched and shown once the typed phone
 * number reaches 11 characters, or when the picture is tapped. The resend button sends the phone
 * and the picture code to request an SMS code, and the next-step button asks the server to check
 * that SMS code. The activity is the callback for both requests, so their results arrive in
 * ValidateCodeSuccess/ValidateCodeFaliture and CheckValidateCodeSuccess/CheckValidateCodeFalirure.
 * A passed check opens ResetPwdActivity with the phone and code saved in mobile and authcode when
 * next step was tapped.
 */
package com.eldedor.medical.me.forgetpwd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.CountDownTask;
import com.eldedor.medical.entitys.me.CheckValidateCodeClazz;
import com.eldedor.medical.interfaces.me.CheckValidateCodeInterface;
import com.eldedor.medical.interfaces.me.GetCaptchaInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;
import com.eldedor.medical.me.resetpwd.ResetPwdActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

public class ForgetPwdActivity extends BaseActivity implements ValidateCodeInface, CheckValidateCodeInterface {

    private Button button_againValidateCode;
    private Button button_nextStep;
    private EditText editText_phoneNum;
    private EditText editText_validateCode;
    private EditText editText_picValidateCode;
    private ImageView imageView_picValidateCode;

    /**
     * Built in initView with a 60000 ms total and a 1000 ms step on the resend button; it is
     * started only after an SMS request succeeds and is cancelled in onDestroy.
     */
    private CountDownTask mCountDownTask;//计时器

    /**
     * Set when next step is tapped and read later by CheckValidateCodeSuccess, so the values
     * forwarded are the ones that were checked, even if the fields are edited while the request
     * runs.
     */
    private String mobile = "";
    private String authcode = "";

    @Override
    public void initView() {

        super.initView();

        button_againValidateCode = (Button) findViewById(R.id.activity_forgetpwd_button_againValidateCode);
        button_nextStep = (Button) findViewById(R.id.activity_forgetpwd_button_nextStep);
        editText_phoneNum = (EditText) findViewById(R.id.activity_forgetpwd_editText_phoneNum);//手机号码
        editText_validateCode = (EditText) findViewById(R.id.activity_forgetpwd_editText_validateCode);//手机验证码
        editText_picValidateCode = (EditText) findViewById(R.id.activity_register_editText_picValidateCode);// 图片验证码
        imageView_picValidateCode = (ImageView) findViewById(R.id.activity_register_imageView_picValidateCode);// 图形验证码
        mCountDownTask = new CountDownTask(60000, 1000, button_againValidateCode, this);

        setOnClick(button_againValidateCode, button_nextStep,imageView_picValidateCode);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.activity_forgetpwd_button_againValidateCode://重新获取验证码
                // Both the phone and the picture code are required before an SMS code is
                // requested; the phone is checked first, so an empty phone is reported even when
                // the picture code is also empty.
                if(TextUtils.isEmpty(editText_phoneNum.getText().toString().trim())){
                   ToastUtil.showTextToast(R.string.activity_login_tip_please_input_phone);
                   return;
                }

                if(TextUtils.isEmpty(editText_picValidateCode.getText().toString().trim())){
                    ToastUtil.showTextToast("请输入图片验证码");
                    return;
                }

                // loadPic sends the same 3 as the string "3"; the answer comes back through
                // ValidateCodeSuccess or ValidateCodeFaliture.
                MeTask.getInstance().getSmsValidateCode(editText_phoneNum.getText().toString().trim(), 3,
                        editText_picValidateCode.getText().toString().trim(), this, this);

                break;

            case R.id.activity_forgetpwd_button_nextStep://下一步
                authcode = editText_validateCode.getText().toString().trim();
                mobile = editText_phoneNum.getText().toString().trim();


                if (UIUtils.judgeStrIsNull(mobile)) {
                    ToastUtil.showTextToast(R.string.activity_login_tip_please_input_phone);
                    return;
                }

                if (UIUtils.judgeStrIsNull(authcode)) {//输入验证码
                    ToastUtil.showTextToast(R.string.activity_register_editText_validateCode_text);
                    return;
                }

                KeyBoardUtils.closeKeybord(editText_phoneNum);
                KeyBoardUtils.closeKeybord(editText_validateCode);

                MeTask.getInstance().checkValidateCode(mobile, authcode, mContext, ForgetPwdActivity.this);
                //回调接口

                break;


            // Tapping the picture fetches a fresh captcha; the phone is required because loadPic
            // sends it with the request.
            case R.id.activity_register_imageView_picValidateCode:

                if(TextUtils.isEmpty(editText_phoneNum.getText().toString().trim())){
                    ToastUtil.showTextToast(R.string.activity_login_tip_please_input_phone);
                    return;
                }
                loadPic();// 加载图片验证码


                break;


        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        editText_phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A captcha is loaded every time an edit leaves exactly 11 characters, counted on
                // the untrimmed text, so ten digits plus a space also trigger it, and deleting
                // then retyping the last digit loads a new picture.
                if(!CommonUtil.getInstance().judgeStrIsNull(s.toString())){
                    if(s.length()==11){
                        loadPic();//  加载图形验证码
                    }
                }

            }
        });
    }

    /**
     * 加载图片验证码
     */
    private void loadPic() {

        // Requests the captcha for the trimmed phone and passes the decoded picture to mHandler,
        // which sets it on the image view instead of the callback doing so.
        LoadHttpTask.getInstance().get_captcha(editText_phoneNum.getText().toString().trim(), "3",mContext,new GetCaptchaInterface() {
            @Override
            public void GetCaptchaSuccess(byte[] response) {

                try {
                    // If the bytes are not a decodable image, decodeByteArray returns null and the
                    // handler clears the picture; exceptions are only printed.
                    Bitmap map = BitmapFactory.decodeByteArray(response, 0, response.length);

                    Message msg = Message.obtain();
                    msg.obj = map;
                    mHandler.sendMessage(msg);
                }catch (Exception e){

                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Created with the no-argument constructor during activity construction, so it uses that
     * thread's looper; each message's obj must hold a Bitmap or null.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bmp = (Bitmap) msg.obj;
            imageView_picValidateCode.setImageBitmap(bmp);
        };
    };

    @Override
    public void setContentView() {

        setContentView(R.layout.activity_forgetpwd);// 引用ContentView
        mPageName = "忘记密码";
        setLeftTitleText(R.string.app_login_cancel);
        setTitleText(R.string.activity_forget_pwd_title_text);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        // Registers this screen through BaseApplication.addTempActivity, the same call
        // LoginActivity makes right after BaseApplication.clsearTemList.
        BaseApplication.addTempActivity(this);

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

            // Stops the countdown so it no longer ticks against this screen's button after
            // destruction.
            if (mCountDownTask != null) {
                mCountDownTask.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取短信验证码
    @Override
    public void ValidateCodeSuccess(boolean flag) {

        // On success the countdown starts and the resend button is disabled and greyed; a false
        // flag only shows a toast and leaves the button usable.
        if (flag){//请求获取短信验证码成功
            mCountDownTask.start();
            button_againValidateCode.setEnabled(false);
            button_againValidateCode.setTextColor(UIUtils.getColor(R.color.color_somber));
            button_againValidateCode.setBackgroundResource(R.drawable.shape_back_10);//背景灰色

        }else{
            ToastUtil.showTextToast("发送失败");
        }


    }

    @Override
    public void ValidateCodeFaliture(String errorMsg) {

        ToastUtil.showTextToast(errorMsg);
    }

    //验证验证码的接口回调
    @Override
    public void CheckValidateCodeSuccess(CheckValidateCodeClazz reponse) {

        // Only a true status moves on to ResetPwdActivity; a false status shows nothing and keeps
        // the user on this screen.
        if(reponse.ret.status){
            startActivity(new Intent(mContext, ResetPwdActivity.class).putExtra("phoneNum", mobile).putExtra("validateCode", authcode));
        }
    }

    @Override
    public void CheckValidateCodeFalirure(String errorMsg) {
        ToastUtil.showTextToast(errorMsg);

    }

}
