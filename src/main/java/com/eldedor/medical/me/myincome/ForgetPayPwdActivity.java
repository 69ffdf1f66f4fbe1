/*
 * Lets the user reset the payment password, using the mobile number held in DataUitl. On setup it
 * shows that number and requests an image captcha. The captcha bytes are decoded into a Bitmap and
 * passed through mHandler, so the ImageView is set on the thread that created the handler. The
 * send button forwards the typed image code to MeTask for an SMS code, and the reply arrives
 * through ValidateCodeSuccess or ValidateCodeFaliture. Completing requires all three fields, then
 * posts the mobile, SMS code and new password, and goes back when the server returns code 1.
 */
package com.eldedor.medical.me.myincome;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.CountDownTask;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.interfaces.me.GetCaptchaInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class ForgetPayPwdActivity extends BaseActivity implements ValidateCodeInface {

    @ViewInject(R.id.activity_forget_pay_pwd_tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.activity_forget_pay_pwd_et_picValidateCode)
    EditText et_picValidateCode;
    @ViewInject(R.id.activity_forget_pay_pwd_iv_picValidateCode)
    ImageView iv_picValidateCode;
    @ViewInject(R.id.activity_forget_pay_pwd_button_getServerCode)
    Button btn_getServerCode;
    @ViewInject(R.id.activity_forget_pay_pwd_et_serverCode)
    EditText et_serverCode;
    @ViewInject(R.id.activity_forget_pay_pwd_et_newPwd)
    EditText et_newPwd;
    @ViewInject(R.id.activity_forget_pay_pwd_tv_comlete)
    TextView tv_comlete;
    private CountDownTask mCountDownTask;
    /**
     * The handler is created during field initialisation, so it is bound to the looper of the
     * thread that builds the activity. Each message's obj is cast to Bitmap; a null obj simply
     * clears the image.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = (Bitmap) msg.obj;
            iv_picValidateCode.setImageBitmap(bitmap);
        }
    };

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forget_pay_pwd);
        setBaseTitleInfo2("忘记支付密码");
    }

    @Override
    public void initView() {
        super.initView();
        // The countdown gets the send button and this activity, but start() is called only after
        // an SMS request succeeds.
        mCountDownTask = new CountDownTask(60000, 1000, btn_getServerCode, this);
        // The captcha is loaded once here. Tapping the image calls loadPic again to fetch a new
        // one.
        loadPic();
    }

    private void loadPic() {
        // When the stored mobile is judged empty, nothing happens: no number is shown and no
        // captcha is requested.
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.user_mobile)) {
            setText("已绑定手机号：" + DataUitl.user_mobile, tv_phone);
            // The type value 4 is also used, as an int, for the SMS request in onClick.
            LoadHttpTask.getInstance().get_captcha(DataUitl.user_mobile, "4", mContext, new GetCaptchaInterface() {
                @Override
                public void GetCaptchaSuccess(byte[] bytes) {
                    try {
                        // decodeByteArray returns null for bytes that are not a decodable image. A
                        // null array throws, and the catch below only prints the trace.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        // Message.obtain takes a message from the shared pool instead of
                        // allocating a new one.
                        android.os.Message message = Message.obtain();
                        message.obj = bitmap;
                        mHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_comlete, btn_getServerCode, iv_picValidateCode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_forget_pay_pwd_button_getServerCode://获取验证码
                // The image code must be non-blank after trimming before an SMS is requested. The
                // same trimmed value is sent.
                if (TextUtils.isEmpty(et_picValidateCode.getText().toString().trim())) {
                    ToastUtil.showTextToast("请输入图片验证码");
                    return;
                }
                // The outcome comes back through this activity's ValidateCodeSuccess or
                // ValidateCodeFaliture.
                MeTask.getInstance().getSmsValidateCode(DataUitl.user_mobile, 4, et_picValidateCode.getText().toString().trim(), mContext, this);
                break;
            case R.id.activity_forget_pay_pwd_iv_picValidateCode://重新加载图验
                loadPic();
                break;
            case R.id.activity_forget_pay_pwd_tv_comlete:
                // Unlike the send button, the values here are read without trimming.
                String picCode = et_picValidateCode.getText().toString();
                String serverCode = et_serverCode.getText().toString();
                String newPwd = et_newPwd.getText().toString();
                // The fields are checked in order: image code, SMS code, new password. The first
                // empty one shows its toast and stops the submit. picCode is only checked; it is
                // not among the posted params.
                if (CommonUtil.getInstance().judgeStrIsNull(picCode)) {
                    ToastUtil.showTextToast("请输入图片上的内容");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(serverCode)) {
                    ToastUtil.showTextToast("请输入验证码");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(newPwd)) {
                    ToastUtil.showTextToast("请输入新密码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile", DataUitl.user_mobile);
                params.put("authCode", serverCode);
                params.put("password", newPwd);

                // The callback is built with the context from UIUtils rather than this activity.
                OkHttpHelper.getInstance().post("https://apis.example/v1/mine/forget-paypasswd", params, new SpotsCallBack<CommonClazz>(UIUtils.getContext()) {
                    @Override
                    public void onSuccess(Response response, CommonClazz result) {
                        // Code 1 means success. Any other code shows the server's msg text.
                        if (result.code == 1) {
                            ToastUtil.showTextToast("设置成功");
                            // Leaves this screen. When it was opened from IncomeActivity, that
                            // screen's onResume fetches the account info again.
                            ForgetPayPwdActivity.this.onBackPressed();
                        } else {
                            ToastUtil.showTextToast(result.msg);
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtil.showTextToast("设置失败");
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        super.onFailure(request, e);
                        ToastUtil.showTextToast("设置失败");
                    }
                });
                break;
        }


    }

    @Override
    public void ValidateCodeSuccess(boolean bool) {
        if (bool) {
            mCountDownTask.start();
            // The button is disabled and greyed while counting down. Nothing in this file
            // re-enables it.
            btn_getServerCode.setEnabled(false);
            btn_getServerCode.setTextColor(UIUtils.getColor(R.color.color_somber));//字体灰色
            btn_getServerCode.setBackgroundResource(R.drawable.shape_back_10);
        } else {
            ToastUtil.showTextToast("发送失败");
        }
    }

    @Override
    public void ValidateCodeFaliture(String s) {
        ToastUtil.showTextToast(s);
    }
}
