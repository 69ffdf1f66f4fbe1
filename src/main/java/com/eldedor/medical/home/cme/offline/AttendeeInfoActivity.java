/*
 * Collects one attendee's details and returns them to the caller as a result. On complete it reads
 * nine trimmed fields and checks them in screen order; the first empty one shows a toast and
 * stops. When all are filled it sets RESULT_OK with one extra per field and finishes.
 * ApplyActivity turns those extras into an attendee entry.
 */
package com.eldedor.medical.home.cme.offline;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 参会人信息（针对于某一个人的信息）
 */
public class AttendeeInfoActivity extends BaseActivity {
    @ViewInject(R.id.activity_attendee_info_editText_name)
    private EditText editText_name;
    @ViewInject(R.id.activity_attendee_info_editText_place)
    private EditText editText_place;
    @ViewInject(R.id.activity_attendee_info_editText_hospital)
    private EditText editText_hospital;
    @ViewInject(R.id.activity_attendee_info_editText_level)
    private EditText editText_level;
    @ViewInject(R.id.activity_attendee_info_editText_keshi)
    private EditText editText_keshi;
    @ViewInject(R.id.activity_attendee_info_editText_address)
    private EditText editText_address;
    @ViewInject(R.id.activity_attendee_info_editText_zhicheng)
    private EditText editText_zhicheng;
    @ViewInject(R.id.activity_attendee_info_editText_email)
    private EditText editText_email;
    @ViewInject(R.id.activity_attendee_info_editText_mobile)
    private EditText editText_mobile;
    @ViewInject(R.id.activity_attendee_info_textView_complete)
    private TextView textView_complete;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_attendee_info);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("参会人信息");
        // Binds the @ViewInject fields; it must run before setOnClick, otherwise textView_complete
        // would still be null there.
        x.view().inject(this);
        setOnClick(textView_complete);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_attendee_info_textView_complete:
                // Values are trimmed, so surrounding spaces are dropped both before the empty
                // checks and in the returned extras.
                String name = editText_name.getText().toString().trim();
                String place = editText_place.getText().toString().trim();
                String hospital = editText_hospital.getText().toString().trim();
                String level = editText_level.getText().toString().trim();
                String keshi = editText_keshi.getText().toString().trim();
                String address = editText_address.getText().toString().trim();
                String zhicheng = editText_zhicheng.getText().toString().trim();
                String email = editText_email.getText().toString().trim();
                String mobile = editText_mobile.getText().toString().trim();
                // Checks stop at the first empty field, so only one toast is shown per tap.
                if (CommonUtil.getInstance().judgeStrIsNull(name)) {
                    ToastUtil.showTextToast("请输入真实姓名");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(place)) {
                    ToastUtil.showTextToast("请输入所在地区");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(hospital)) {
                    ToastUtil.showTextToast("请输入所在医院");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(level)) {
                    ToastUtil.showTextToast("请输入医院等级");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(keshi)) {
                    ToastUtil.showTextToast("请输入科室");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(address)) {
                    ToastUtil.showTextToast("请输入医院地址");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(zhicheng)) {
                    ToastUtil.showTextToast("请输入职称");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(email)) {
                    ToastUtil.showTextToast("请输入职位");
                    return;
                }
                if (CommonUtil.getInstance().judgeStrIsNull(mobile)) {
                    ToastUtil.showTextToast("请输入手机号码");
                    return;
                }
                // These extra keys must match the getString keys in
                // ApplyActivity.onActivityResult; a renamed key would arrive there as null.
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("place", place);
                intent.putExtra("hospital", hospital);
                intent.putExtra("level", level);
                intent.putExtra("keshi", keshi);
                intent.putExtra("address", address);
                intent.putExtra("zhicheng", zhicheng);
                intent.putExtra("email", email);
                intent.putExtra("mobile", mobile);
                // The result is set before finish so the caller receives it together with
                // RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
