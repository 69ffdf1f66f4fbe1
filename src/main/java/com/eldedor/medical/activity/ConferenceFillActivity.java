/*
 * Collects a conference registration form, validates it and hands the result on as JSON to a
 * preview screen. onCreate inflates the layout, injects the views and records the instance in a
 * static field. It then reads the meeting id and two price labels from the launching intent, fills
 * four spinners and registers listeners. The listeners keep int fields (sex, invoice and stay
 * flags, plus spinner positions) in step with the widgets. setClick reads those fields together
 * with the text inputs when submit is pressed. The static instance lets the payment screen close
 * this form later.
 */
package com.eldedor.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.SelectSpinnerAdapter;
import com.eldedor.medical.entity.InformationEntity;
import com.eldedor.medical.json.ConferenceFillJson;
import com.eldedor.medical.utils.VerificationUtil;

public class ConferenceFillActivity extends Activity {
    /**
     * Set in onCreate and read by the payment screen, which calls finish on it to close this form.
     */
    public static ConferenceFillActivity conferenceFillActivity;
    @InjectView(R.id.conference_fill_back)//返回按钮
    LinearLayout conference_fill_back;
    @InjectView(R.id.conference_fill_name)//名字
    EditText conference_fill_name;
    @InjectView(R.id.conference_fill_sex_radio)//性别选择器
    RadioGroup conference_fill_sex_radio;
    @InjectView(R.id.conference_fill_unit)//单位名称
    EditText conference_fill_unit;
    @InjectView(R.id.conference_fill_departments)//科室
    EditText conference_fill_departments;
    @InjectView(R.id.conference_fill_job_title)//职称
    Spinner conference_fill_job_title;
    @InjectView(R.id.conference_fill_address)//地址
    EditText conference_fill_address;
    @InjectView(R.id.conference_fill_phone)//电话
    EditText conference_fill_phone;
    @InjectView(R.id.conference_fill_mailbox)//邮箱
    EditText conference_fill_mailbox;
    @InjectView(R.id.conference_fill_educational_background)//学历
    Spinner conference_fill_educational_background;
    @InjectView(R.id.conference_fill_payment_types)//支付方式
    Spinner conference_fill_payment_types;
    @InjectView(R.id.conference_fill_need_invoice)//是否需要发票
    RadioGroup conference_fill_need_invoice;
    @InjectView(R.id.conference_fill_invoice_layout)//发票布局
    LinearLayout conference_fill_invoice_layout;
    @InjectView(R.id.conference_fill_invoice_edit)//发票抬头
    EditText conference_fill_invoice_edit;
    @InjectView(R.id.conference_fill_submit)//提交按钮
    Button conference_fill_submit;
    @InjectView(R.id.conference_fill_stay)//住宿选择
    Spinner conference_fill_stay;
    String[] job_title_name;//职称
    String[] educational_background_name;//学历

    /**
     * Fixed at two entries, filled from the intent's two price strings in setView, so the payment
     * spinner offers exactly two choices in that order.
     */
    String[] payment_types_name = new String[2];//支付方式


    String[] stay_name;//住宿方式

    /**
     * Flags use 1 and 0, where sex 1 is the male button and 0 the female one. The defaults of 1
     * for sex, invoice and stay match what the listeners store for the male button, the yes button
     * and stay position 0, so each flag holds a value before any callback fires.
     */
    int conference_fill_sex_selection = 1;//性别
    /**
     * Spinner positions default to 0, the first entry, and index into the arrays loaded in
     * setView.
     */
    int conference_fill_job_title_selection;//职称index
    int conference_fill_educational_background_selection;//教育背景index
    int conference_fill_payment_types_selection;//支付方式index
    int conference_fill_invoice_selection = 1;//是否需要发票
    int conference_fill_stay_selection = 1;//是否住宿

    SelectSpinnerAdapter selectSpinnerAdapter;//自定义适配器
    InformationEntity informationEntity;//个人信息实体
    Bundle bundle;
    int meetingID;//会议id
    /**
     * Both prices arrive as strings from the intent. They serve as the payment spinner's labels
     * and are passed on unchanged to the preview screen.
     */
    String technology;//第一种支付方式的价格
    String ordinary;//普通的价格

    /**
     * Paired with onPause, which ends the page under the same name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ConferenceFillActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConferenceFillActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_fill);
        // Injection must follow setContentView because the injector looks the ids up in the
        // inflated layout. getExtra must precede setView, which copies the prices into the payment
        // spinner.
        ButterKnife.inject(this);
        conferenceFillActivity = this;
        getExtra();
        setView();
    }

    /**
     * 获取参加会议的id和价格
     */
    public void getExtra() {
        bundle = getIntent().getExtras();
        meetingID = bundle.getInt("meetingID");
        technology = bundle.getString("technology");
        ordinary = bundle.getString("ordinary");
    }

    /**
     * 初始化选择器和监听
     */
    private void setView() {
        //从资源文件中获取到职称
        job_title_name = getResources().getStringArray(R.array.job_title_name);
        //从资源文件中获取到学历
        educational_background_name = getResources().getStringArray(R.array.educational_background_name);

        payment_types_name[0] = technology;
        payment_types_name[1] = ordinary;

        stay_name = getResources().getStringArray(R.array.stay_name);

        //把数据写入到选择器适配器中
        selectSpinnerAdapter = new SelectSpinnerAdapter(this, job_title_name);
        conference_fill_job_title.setAdapter(selectSpinnerAdapter);
        selectSpinnerAdapter = new SelectSpinnerAdapter(this, educational_background_name);
        conference_fill_educational_background.setAdapter(selectSpinnerAdapter);
        selectSpinnerAdapter = new SelectSpinnerAdapter(this, payment_types_name);
        conference_fill_payment_types.setAdapter(selectSpinnerAdapter);
        selectSpinnerAdapter = new SelectSpinnerAdapter(this, stay_name);
        conference_fill_stay.setAdapter(selectSpinnerAdapter);

        // Any checked id other than the two buttons leaves the flag unchanged.
        conference_fill_sex_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.conference_fill_man_radio://男
                        conference_fill_sex_selection = 1;
                        break;
                    case R.id.conference_fill_women_radio://女
                        conference_fill_sex_selection = 0;
                        break;
                }

            }
        });
        conference_fill_need_invoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.conference_fill_yes_need://需要发票
                        conference_fill_invoice_selection = 1;
                        // The invoice title row is shown only while an invoice is wanted. Hiding
                        // it does not clear its text.
                        conference_fill_invoice_layout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.conference_fill_no_need://不需要发票
                        conference_fill_invoice_selection = 0;
                        conference_fill_invoice_layout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Positions are stored as they are and later sent as indexes, so their meaning depends on
        // the order of the string array resources.
        conference_fill_job_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                conference_fill_job_title_selection = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        conference_fill_educational_background.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                conference_fill_educational_background_selection = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Position 0 is the first price label and 1 the second, matching the order set in setView.
        conference_fill_payment_types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                conference_fill_payment_types_selection = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stay is the one spinner stored as a flag rather than an index. Position 0 gives 1 and
        // every other position gives 0; with three entries, positions 1 and 2 would both give 0.
        conference_fill_stay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    conference_fill_stay_selection = 1;//住宿
                } else {
                    conference_fill_stay_selection = 0;//不住宿
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Both buttons arrive here through the injector and are told apart by view id. Back only
     * finishes this screen.
     */
    @OnClick({R.id.conference_fill_back, R.id.conference_fill_submit})
    void setClick(View view) {
        String POST_DATA;
        switch (view.getId()) {
            case R.id.conference_fill_back://返回按钮
                finish();
                break;
            case R.id.conference_fill_submit://提交按钮
                // Checks run in a fixed order and stop at the first failure, so each press shows
                // only one toast. Phone and email are each tested for emptiness first and only
                // then passed to the format check.
                if (conference_fill_name.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的名字", Toast.LENGTH_SHORT).show();
                } else if (conference_fill_unit.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的单位名称", Toast.LENGTH_SHORT).show();
                } else if (conference_fill_departments.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的科室", Toast.LENGTH_SHORT).show();
                } else if (conference_fill_address.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的地址", Toast.LENGTH_SHORT).show();
                } else if (conference_fill_phone.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的电话", Toast.LENGTH_SHORT).show();
                } else if (!VerificationUtil.checkMobile(conference_fill_phone.getText().toString())) {
                    Toast.makeText(this, "请输入您正确的电话", Toast.LENGTH_SHORT).show();
                } else if (conference_fill_mailbox.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的邮箱", Toast.LENGTH_SHORT).show();
                } else if (!VerificationUtil.checkEmail(conference_fill_mailbox.getText().toString())) {
                    Toast.makeText(this, "请输入您正确的邮箱", Toast.LENGTH_SHORT).show();
                } else if (conference_fill_invoice_selection == 1 && conference_fill_invoice_edit.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的发票抬头", Toast.LENGTH_SHORT).show();
                } else {
                    // The two constructions differ only in the invoice title. With no invoice an
                    // empty string is sent, so a title typed before switching to no is dropped.
                    if (conference_fill_invoice_selection == 1) {//需要发票
                        informationEntity = new InformationEntity(meetingID, conference_fill_name.getText().toString(), conference_fill_sex_selection, conference_fill_unit.getText().toString(),
                                conference_fill_departments.getText().toString(), conference_fill_job_title_selection, conference_fill_address.getText().toString(), conference_fill_mailbox.getText().toString(),
                                conference_fill_educational_background_selection, conference_fill_payment_types_selection, conference_fill_stay_selection, conference_fill_invoice_selection, conference_fill_invoice_edit.getText().toString(),
                                conference_fill_phone.getText().toString());
                    } else {//不需要发票
                        informationEntity = new InformationEntity(meetingID, conference_fill_name.getText().toString(), conference_fill_sex_selection, conference_fill_unit.getText().toString(),
                                conference_fill_departments.getText().toString(), conference_fill_job_title_selection, conference_fill_address.getText().toString(), conference_fill_mailbox.getText().toString(),
                                conference_fill_educational_background_selection, conference_fill_payment_types_selection, conference_fill_stay_selection, conference_fill_invoice_selection, "",
                                conference_fill_phone.getText().toString());
                    }
                    // The JSON built from the entity goes to the preview screen along with both
                    // price labels. This form stays open beneath it until the payment screen
                    // finishes it.
                    POST_DATA = ConferenceFillJson.ConferenceFill(informationEntity);//获取提交的数据(json)
                    Intent intent = new Intent(this, InformationPreviewActivity.class);
                    intent.putExtra("POST_DATA", POST_DATA);
                    intent.putExtra("technology", technology);
                    intent.putExtra("ordinary", ordinary);
                    startActivity(intent);
                }

                break;
        }
    }
}
