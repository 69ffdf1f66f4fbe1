/*
 * Lets the user bind a study card by entering a card number and a password. Two text watchers keep
 * a flag per field and call judgeBind, which enables the bind button and changes its background
 * only while both fields hold text. Pressing bind checks both values again, hides the keyboard
 * and, when a network is available, passes them with DataUitl.userId to HomePageTask.CMEBindCard.
 * The result comes back through commonSuccess. The buy link only closes the screen.
 */
package com.eldedor.medical.home.cme.online;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 绑定学习卡页面
 */
public class BindCardActivity extends BaseActivity implements CommonInterfaces {

    @ViewInject(R.id.activity_bind_card_ediTextCardNo)
    private EditText ediTextCardNo;
    @ViewInject(R.id.activity_bind_card_ediTextCardPwd)
    private EditText ediTextCardPwd;
    @ViewInject(R.id.activity_bind_card_textViewBuy)
    private TextView textViewBuy;
    @ViewInject(R.id.activity_bind_card_textViewBind)
    private TextView textViewBind;

    /**
     * is_no and is_pwd record whether the card-number and password fields now hold text. Both
     * start false, only the text watchers in initListeners change them, and judgeBind reads both
     * together.
     */
    private boolean is_no = false;
    private boolean is_pwd = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_card);
        // Injection runs after the layout is inflated so the @ViewInject fields can bind to its
        // views; initView and initListeners depend on those fields.
        x.view().inject(this);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("绑定学习卡");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        setOnClick(textViewBind, textViewBuy);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_bind_card_textViewBuy:
                // The buy link does nothing except close this screen and return to the activity
                // that started it.
                finish();
                break;
            case R.id.activity_bind_card_textViewBind:
                // Both values are trimmed, so surrounding spaces never reach CMEBindCard.
                String card_no = ediTextCardNo.getText().toString().trim();
                String card_pwd = ediTextCardPwd.getText().toString().trim();
                // The card number is checked first, so when both fields are blank only the
                // card-number prompt is shown.
                if (CommonUtil.getInstance().judgeStrIsNull(card_no)) {
                    ToastUtil.showTextToast("请输入卡号");
                    return;
                } else if (CommonUtil.getInstance().judgeStrIsNull(card_pwd)) {
                    ToastUtil.showTextToast("请输入密码");
                    return;
                } else {
                    // The keyboard is closed on both fields, since either one may hold focus when
                    // bind is pressed.
                    KeyBoardUtils.closeKeybord(ediTextCardNo);
                    KeyBoardUtils.closeKeybord(ediTextCardPwd);
                    if (NetUtil.isNetworkAvailable()) {
                        // This activity is passed as the CommonInterfaces callback, so the result
                        // arrives in commonSuccess.
                        HomePageTask.getInstance().CMEBindCard(mContext, DataUitl.userId, card_no, card_pwd, this);
                    }
                }
                break;
        }
    }

    @Override
    public void initListeners() {
        ediTextCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged receives the field's whole current text, so the flag reflects the
                // full content and not just the last edit.
                if (!CommonUtil.getInstance().judgeStrIsNull(charSequence.toString())) {
                    is_no = true;
                } else {
                    is_no = false;
                }
                judgeBind();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ediTextCardPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!CommonUtil.getInstance().judgeStrIsNull(charSequence.toString())) {
                    is_pwd = true;
                } else {
                    is_pwd = false;
                }
                judgeBind();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void judgeBind() {
        // Example: a card number is typed but the password is empty, so is_no is true and is_pwd
        // is false; the button is disabled and gets shape_back_14.
        if (is_pwd && is_no) {
            textViewBind.setEnabled(true);
            textViewBind.setBackgroundResource(R.drawable.shape_back_13);
        } else {
            textViewBind.setEnabled(false);
            textViewBind.setBackgroundResource(R.drawable.shape_back_14);
        }
    }

    @Override
    public void commonSuccess(boolean is) {
        // On true the shared DataUitl.is_opreate flag is set and the screen closes. On false the
        // screen stays open so the user can correct the entries.
        if (is) {
            DataUitl.is_opreate = true;
            ToastUtil.showTextToast("绑定成功！");
            finish();
        } else {
            ToastUtil.showTextToast("卡号或密码错误，请重新输入!");
        }
    }

    @Override
    public void commonFailture(String errMsg) {

    }
}
