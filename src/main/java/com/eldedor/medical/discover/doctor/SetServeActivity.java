/*
 * Edits one doctor service whose type, on/off state and price come in the intent. setContentView
 * picks the page name from type, initView fills the checkbox and the price, and the right title
 * button sends them with loadOpenService. On success it sets MyServeActivity.isOpenrate and
 * closes; on failure it shows the error and stays open.
 */
package com.eldedor.medical.discover.doctor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.interfaces.discover.doctor.CommonClazz;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

/**
 * 设置一项服务：是否开通和价格。type "1" 图文问诊，"2" 视频咨询，"3" 在线预约；保存后我的服务页刷新。
 */
public class SetServeActivity extends BaseActivity implements ICommonInterface {

    private CheckBox checkBox_open;
    private EditText editText_price;
    private String type;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_set_serve);
        type = getIntent().getStringExtra("type");
        // Any type other than "2" or "3", including a missing one, is named 图文问诊.
        mPageName = "2".equals(type) ? "视频咨询" : "3".equals(type) ? "在线预约" : "图文问诊";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(mPageName);
        setRightTitleText("保存");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        checkBox_open = (CheckBox) findViewById(R.id.activity_set_serve_checkBox_open);
        editText_price = (EditText) findViewById(R.id.activity_set_serve_editText_price);
        checkBox_open.setChecked(getIntent().getBooleanExtra("isOpen", false));
        String price = getIntent().getStringExtra("price");
        // A missing price shows an empty field instead of the text "null".
        editText_price.setText(price == null ? "" : price);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.app_title_linear_right) {
            String price = editText_price.getText().toString().trim();
            // The on/off state is sent as "1" or "0"; the price goes as typed after trimming, so
            // an empty field sends an empty string.
            LoadHttpTask.getInstance().loadOpenService(DataUitl.userId, type, checkBox_open.isChecked() ? "1" : "0", price, this, this);
        }
    }

    @Override
    public void commonSuccess(CommonClazz commonClazz) {
        ToastUtil.showTextToast("设置成功");
        MyServeActivity.isOpenrate = true;
        finish();
    }

    @Override
    public void commonFaliture(String error) {
        // The screen stays open with its edits, so the user can try again.
        ToastUtil.showTextToast(error);
    }
}
