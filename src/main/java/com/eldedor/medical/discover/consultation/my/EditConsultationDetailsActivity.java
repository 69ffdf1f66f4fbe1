/*
 * Shows an edit form for patient details, with a gender radio pair and a Save button in the title
 * bar. A boolean holds the selected gender: initView checks the matching radio from it, and the
 * group listener updates it on each change. Save reads and trims the five text fields and then
 * shows a toast.
 */
package com.eldedor.medical.discover.consultation.my;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/*
*description: 患者详情编辑页面
*/
public class EditConsultationDetailsActivity extends BaseActivity {
    @ViewInject(R.id.activity_edit_consultation_details_appCompatTextView_age)
    private AppCompatTextView appCompatTextView_age;
    @ViewInject(R.id.activity_edit_consultation_details_appCompatEditText_jibing)
    private AppCompatEditText appCompatEditText_jibing;
    @ViewInject(R.id.activity_edit_consultation_details_appCompatEditText_name)
    private AppCompatEditText appCompatEditText_name;
    @ViewInject(R.id.activity_edit_consultation_details_appCompatEditText_phone)
    private AppCompatEditText appCompatEditText_phone;
    @ViewInject(R.id.activity_edit_consultation_details_appCompatEditText_explain)
    private AppCompatEditText appCompatEditText_explain;
    @ViewInject(R.id.activity_edit_consultation_details_appCompatButton_girl)
    private AppCompatRadioButton appCompatRadioButton_girl;
    @ViewInject(R.id.activity_edit_consultation_details_appCompatButton_boy)
    private AppCompatRadioButton appCompatRadioButton_boy;
    @ViewInject(R.id.activity_edit_consultation_details_radioGroup_gender)
    private RadioGroup radioGroup_gender;
    /**
     * Starts as true, so a newly opened screen shows the boy button checked.
     */
    private boolean isBoy = true;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_edit_consultation_details);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("患者详情");
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleText("保存");
    }

    @Override
    public void initView() {
        super.initView();
        // Both buttons are set explicitly, so exactly one shows as checked whatever the layout's
        // defaults are.
        if (isBoy) {
            appCompatRadioButton_boy.setChecked(true);
            appCompatRadioButton_girl.setChecked(false);
        }else {
            appCompatRadioButton_boy.setChecked(false);
            appCompatRadioButton_girl.setChecked(true);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        radioGroup_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId that matches neither button, such as -1 after the group is cleared,
                // leaves isBoy as it was.
                if (checkedId==appCompatRadioButton_boy.getId()){
                    isBoy = true;
                }else if (checkedId==appCompatRadioButton_girl.getId()){
                    isBoy = false;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The save action is the title bar's right area, which shows the text set by
            // setRightTitleText.
            case R.id.app_title_linear_right:
                String name = appCompatEditText_name.getText().toString().trim();
                // Age comes from a text view, not an edit field, so this screen cannot type it in.
                String age = appCompatTextView_age.getText().toString().trim();
                String phone = appCompatEditText_phone.getText().toString().trim();
                String disease = appCompatEditText_jibing.getText().toString().trim();
                String explain = appCompatEditText_explain.getText().toString().trim();
                ToastUtil.showTextToast("保存");
                break;
            default:
                break;
        }
    }
}
