/*
 * Lets the user send a message to an institute's secretariat, identified by the id from the
 * launching intent, or dial a support number. initListeners wires the phone and submit views to
 * onClick. Submit checks for text, then network, then login, before sending the message. The
 * server's answer arrives through CommentSuccess or CommentFailture.
 */
package com.eldedor.medical.home.ylcollege;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/***
 * 院林学＞学院秘书处
 */
public class YLCollegeSecretaryActivity extends BaseActivity implements CommentInterface{

    private String id;

    @ViewInject(R.id.activity_ylcollege_secretary_textView_phone)
    private TextView textView_phone;
    @ViewInject(R.id.activity_ylcollege_secretary_textView_submit)
    private TextView textView_submit;

    @ViewInject(R.id.activity_ylcollege_secretary_editText_text)
    private EditText editText_text;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege_secretary);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);

        setTitleText("学院秘书");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(textView_submit,textView_phone);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_ylcollege_secretary_textView_phone://客服电话
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                startsActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-55550100")));
                break;
            case R.id.activity_ylcollege_secretary_textView_submit://提交
                String message = editText_text.getText().toString();
                // The checks run in this order: blank text shows a prompt even when offline, and
                // being offline is reported before the login check. The user is sent to the login
                // screen only when both text and network are present.
                if (!CommonUtil.getInstance().judgeStrIsNull(message)) {
                    if (NetUtil.isNetworkAvailable()) {
                        if (CommonUtil.getInstance().isLogin()) {
                            // The typed text is sent unchanged; this activity is the callback that
                            // receives the result.
                            HomePageTask.getInstance().instituteSecretary(id, DataUitl.userId, message, this);
                        }else {
                            startsActivity(LoginActivity.class);
                        }
                    } else {
                        ToastUtil.showTextToast(R.string.app_tip_no_net);
                    }
                } else {
                    ToastUtil.showTextToast("请输入内容");
                }
                break;
        }
    }

    @Override
    public void CommentSuccess(boolean ok) {
        if (ok){
            // The input is cleared only on success, so after a failure the text stays for another
            // try.
            editText_text.setText("");
            ToastUtil.showTextToast("留言成功");
        }else {
            ToastUtil.showTextToast("留言失败");
        }
    }

    @Override
    public void CommentFailture(String msg) {
        // The message is shown as received.
        ToastUtil.showTextToast(msg);
    }

}
