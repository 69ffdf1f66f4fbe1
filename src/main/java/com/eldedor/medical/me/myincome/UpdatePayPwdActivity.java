/*
 * Lets the signed-in user change the payment password. The complete button reads both fields and
 * rejects blank, short or unchanged input with a toast. Only valid input reaches updatepwd, which
 * posts the user ID with the old and new passwords. The server reply decides the outcome: code 1
 * shows success and closes the screen, any other code shows the server's message, and transport or
 * HTTP errors show a generic failure toast. The forgot-password link opens ForgetPayPwdActivity
 * instead.
 */
package com.eldedor.medical.me.myincome;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.CommonClazz;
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

/**
 * 修改支付密码
 */
public class UpdatePayPwdActivity extends  BaseActivity {

    @ViewInject(R.id.activity_update_pay_pwd_et_oldPwd)
    EditText et_oldPwd;

    @ViewInject(R.id.activity_update_pay_pwd_et_newPwd)
    EditText et_newPwd;

    @ViewInject(R.id.activity_update_pay_pwd_tv_comlete)
    TextView tv_comlete;

    @ViewInject(R.id.activity_update_pay_pwd_tv_forgetPwd)
    TextView tv_forgetPwd;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_update_pay_pwd);

        setBaseTitleInfo2("修改支付密码");
    }

    @Override
    public void initView() {
        super.initView();

        tv_comlete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = et_oldPwd.getText().toString();
                String newPwd = et_newPwd.getText().toString();

                // Checks run in order and stop at the first failure, so a blank old password is
                // reported even when the new one is also blank.
                if(CommonUtil.getInstance().judgeStrIsNull(oldPwd)){
                    ToastUtil.showTextToast("请输入原密码");
                    return;
                }

                if(CommonUtil.getInstance().judgeStrIsNull(newPwd)){
                    ToastUtil.showTextToast("请输入新密码");
                    return;
                }

                // Any length of six or more passes this check; for example, a five-character new
                // password is stopped here.
                if(newPwd.length() < 6){
                    ToastUtil.showTextToast("请输入六位密码");
                    return;
                }

                // The comparison is exact and case-sensitive, so changing only the letter case
                // counts as a new password.
                if(oldPwd.equals(newPwd)){
                    ToastUtil.showTextToast("新密码和旧密码不能一致");
                    return;
                }

                updatepwd(oldPwd,newPwd);
            }
        });

        tv_forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startsActivity(ForgetPayPwdActivity.class);
            }
        });
    }

    private void updatepwd(String oldPwd, String newPwd) {
        // The form fields uid, oldpasswd and passwd are sent with the post; the user ID comes from
        // the shared DataUitl.userId value.
        Map<String,String> params = new HashMap<>();
        params.put("uid", DataUitl.userId);
        params.put("oldpasswd",oldPwd);
        params.put("passwd",newPwd);

        // The request runs asynchronously and this method returns at once; only the callbacks
        // below report the result to the user.
        OkHttpHelper.getInstance().post("https://api.medical-app.example/v1/mine/upd-paypasswd", params, new SpotsCallBack<CommonClazz>(UIUtils.getContext()) {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtil.showTextToast("修改失败");
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Unlike onError, this override keeps the parent's failure handling before showing
                // its own toast.
                super.onFailure(request, e);
                ToastUtil.showTextToast("修改失败");
            }

            @Override
            public void onSuccess(Response response, CommonClazz datas) {
                // Only code 1 counts as success; the screen is then left through onBackPressed, so
                // the user returns to the previous page.
                if(datas.code == 1){
                    ToastUtil.showTextToast("修改成功");
                    UpdatePayPwdActivity.this.onBackPressed();
                }else{
                    ToastUtil.showTextToast(datas.msg);
                }
            }
        });
    }
}
