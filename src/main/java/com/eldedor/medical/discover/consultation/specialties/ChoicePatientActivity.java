/*
 * Lets the user either register a new patient or pick an existing one, and returns that patient's
 * id, name, sex, phone and age to the calling screen. Two tabs share the screen. The add tab shows
 * a form whose values DiscoverTask.addPatient sends, and CommonEntitySuccess builds the result
 * when the server answers. The existing tab asks DiscoverTask.patientList for the patients of
 * d_id, and patientListSuccess rebuilds choicePatientEntityList for the adapter. isAdd records
 * which tab is showing and decides whether the right title button submits the form or opens the
 * search bar.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.adapter.ChoicePatientAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.consultation.ChoicePatientClazz;
import com.eldedor.medical.entitys.consultation.ChoicePatientEntity;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.consultation.ConsultationPatientListInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnOtherViewClickLisener;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 本类是选择会诊病人页面
 */

public class ChoicePatientActivity extends BaseActivity implements CommonEntityInterface,ConsultationPatientListInterface{
    /**会诊病人页面title返回按钮布局*/
    @ViewInject(R.id.app_title_left_linear_back)
    private LinearLayout linear_left;

    /**会诊病人页面title搜索按钮布局*/
    @ViewInject(R.id.app_title_linear_right)
    private LinearLayout linear_right;

    /**会诊病人title搜索右边imageView*/
    @ViewInject(R.id.app_title_image_right)
    private AppCompatImageView iamgeView_right;

    /**会诊病人title搜索右边TextView*/
    @ViewInject(R.id.app_title_textView_right)
    private AppCompatTextView textView_right;

    /**会诊病人页面title完成按钮第一页*/
    @ViewInject(R.id.app_title_relative_choice_back1)
    private RelativeLayout relative_back1;

    /**会诊病人页面title完成按钮搜索页面*/
    @ViewInject(R.id.app_search_title_relative_choice_patient_back)
    private RelativeLayout relative_backSeach;

    /**会诊病人页面title搜索框EditText*/
    @ViewInject(R.id.app_search_title_editText_choice_patiet_text)
    private AppCompatEditText title_editText_searchText;

    /**会诊病人页面title搜索取消按钮*/
    @ViewInject(R.id.app_search_title_textView_choice_patient_cancel)
    private AppCompatTextView title_textView_cancel;

    /**已有页面布局*/
    @ViewInject(R.id.activity_choice_patient_relative_selected)
    private RelativeLayout relative_selected;

    /**添加新病人布局*/
    @ViewInject(R.id.activity_choice_patient_linear_add)
    private LinearLayout linear_add;

    /**添加新病人页面姓名EditText*/
    @ViewInject(R.id.activity_choice_patient_appCompatEditText_name)
    private AppCompatEditText appCompatEditText_name;

    /**添加新病人页面身份证号EditText*/
    @ViewInject(R.id.activity_choice_patient_appCompatEditText_shenfenzhenghao)
    private AppCompatEditText appCompatEditText_shenfenzhenghao;

    /**添加新病人页面手机号EditText*/
    @ViewInject(R.id.activity_choice_patient_appCompatEditText_phone)
    private AppCompatEditText appCompatEditText_phone;

    /**添加新病人页面年龄EditText*/
    @ViewInject(R.id.activity_choice_patient_appCompatEditeText_age)
    private AppCompatEditText appCompatEditText_age;

    /**添加新病人页面boy单选按钮*/
    @ViewInject(R.id.activity_choice_patient_appCompatButton_boy)
    private AppCompatRadioButton appCompatRadioButton_boy;

    /**添加新病人页面girl单选按钮*/
    @ViewInject(R.id.activity_choice_patient_appCompatButton_girl)
    private AppCompatRadioButton appCompatRadioButton_girl;

    /**添加新病人页面radio组*/
    @ViewInject(R.id.activity_choice_patient_radioGroup_gender)
    private RadioGroup radioGroup_gender;

    /**添加新病人页面标题添加*/
    @ViewInject(R.id.activity_choice_patient_appCompatTextView_add)
    private AppCompatTextView appCompatTextView_add;

    /**添加新病人页面标题已有*/
    @ViewInject(R.id.activity_choice_patient_appCompatTextView_selected)
    private AppCompatTextView appCompatTextView_selected;

    /**会诊病人页面已有列表*/
    @ViewInject(R.id.activity_choice_patient_recyclerViewList)
    private RecyclerView recyclerView_selected;

    /**会诊病人提交按钮*/
    @ViewInject(R.id.activity_choice_patient_appCompatButton_selectedSubmmit)
    private AppCompatButton appCompatButtonSelectedSubmmit;


    /**会诊病人已有页面列表适配器*/
    private ChoicePatientAdapter choicePatientAdapter;

    /**会诊病人已有页面列表数据集合*/
    private List<ChoicePatientEntity> choicePatientEntityList=new ArrayList<>();

    /**选择位置*/
    private int selectedPosition=-1;

    /**判断是否为添加页面*/
    private boolean isAdd=true;

    /**当前选中性别*/
    private int gender=0;

    /**d_id*/
    private String d_id="";

    /**添加页面新增病人返回的id*/
    private String patientId;

    /**添加页面新增病人返回的名字*/
    private String patientName;

    /**添加页面新增病人返回的性别*/
    private String patientSex;

    /**添加页面新增病人返回的手机号*/
    private String patientPhone;

    /**添加页面新增病人返回的年龄*/
    private String patientAge;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_choice_patient);
    }

    @Override
    public void initView() {
        super.initView();
        // d_id comes from the launching intent and is passed to both patientList and addPatient;
        // it is null if the intent has no such extra.
        d_id=getIntent().getStringExtra("d_id");
        // The adapter wraps choicePatientEntityList itself, so patientListSuccess can clear and
        // refill that list in place and then only notify.
        choicePatientAdapter=new ChoicePatientAdapter(UIUtils.getContext(),choicePatientEntityList,R.layout.item_choice_patient);
        recyclerView_selected.setLayoutManager(new LinearLayoutManager(ChoicePatientActivity.this));
        recyclerView_selected.setAdapter(choicePatientAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // No list is loaded at this point; the existing-patients tab requests it when its title is
        // tapped.
        setOnClick(appCompatTextView_add,appCompatTextView_selected,appCompatButtonSelectedSubmmit,linear_right,title_textView_cancel,linear_left);
        radioGroup_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // gender holds 0 for the boy button and 1 for the girl button, and it starts at 0
                // until the group reports a change.
                if (i==appCompatRadioButton_boy.getId()){
                    //男生
                    gender=0;
                }else if (i==appCompatRadioButton_girl.getId()){
                    //女生
                    gender=1;
                }
            }
        });

        //adapter点击
        choicePatientAdapter.setOnOtherViewLisener(new RecyclerViewOnOtherViewClickLisener() {
            @Override
            public void OnOtherViewClickListener(View view, int position) {
                // patientListSuccess resets this index to -1 when it replaces the list, and the
                // submit button checks bounds.
                selectedPosition=position;
                // Marks only the tapped row as selected so the adapter draws a single choice.
                for (int i=0;i<choicePatientEntityList.size();i++){
                    if (i==position){
                        choicePatientEntityList.get(i).isSelected=true;
                    }else{
                        choicePatientEntityList.get(i).isSelected=false;
                    }
                }
                choicePatientAdapter.notifyDataSetChanged();
            }
        });

        //软键盘确认搜索
        title_editText_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action only shows a toast and hides the keyboard; returning
                // false leaves the event to the default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    ToastUtil.showTextToast("开始搜索");
                    KeyBoardUtils.closeKeybord(ChoicePatientActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // The bounds check covers no selection (-1), including after the list is replaced,
            // and any index outside the list.
            case R.id.activity_choice_patient_appCompatButton_selectedSubmmit:
                //已有提交按钮
                if (selectedPosition<0||selectedPosition>=choicePatientEntityList.size()){
                    ToastUtil.showTextToast("你还没有选择");
                    break;
                }
                Intent intent=new Intent();
                // A sex value of 1 maps to "FEMALE" and any other value to "MALE", the same 0/1
                // coding that addPatient sends from gender.
                if (choicePatientEntityList.get(selectedPosition).sex==1){
                    intent.putExtra("patientSex","FEMALE");
                }else {
                    intent.putExtra("patientSex","MALE");
                }
                // Phone, age and id are concatenated with "" so these extras are strings whatever
                // their field types; the name is passed as it is.
                intent.putExtra("patientPhone",""+choicePatientEntityList.get(selectedPosition).phone);
                intent.putExtra("patientAge",""+choicePatientEntityList.get(selectedPosition).age);
                intent.putExtra("patientId",""+choicePatientEntityList.get(selectedPosition).id);
                intent.putExtra("patientName",choicePatientEntityList.get(selectedPosition).patient_name);

                // Uses SpecialtiesActivity.REQUEST_PATIENT as the result code with the same five
                // extra keys as CommonEntitySuccess, so both tabs return results in the same
                // shape.
                setResult(SpecialtiesActivity.REQUEST_PATIENT,intent);
                finish();
                break;
            case R.id.activity_choice_patient_appCompatTextView_add:
                //添加标题
                relative_backSeach.setVisibility(View.GONE);
                relative_back1.setVisibility(View.VISIBLE);
                appCompatTextView_add.setTextColor(UIUtils.getColor(R.color.colorAccent));
                appCompatTextView_selected.setTextColor(UIUtils.getColor(R.color.color_jet_black));
                linear_add.setVisibility(View.VISIBLE);
                relative_selected.setVisibility(View.GONE);
                textView_right.setVisibility(View.VISIBLE);
                iamgeView_right.setVisibility(View.GONE);
                isAdd=true;
                break;
            case R.id.activity_choice_patient_appCompatTextView_selected:
                //已有标题
                patientName="";
                appCompatTextView_add.setTextColor(UIUtils.getColor(R.color.color_jet_black));
                appCompatTextView_selected.setTextColor(UIUtils.getColor(R.color.colorAccent));
                linear_add.setVisibility(View.GONE);
                relative_selected.setVisibility(View.VISIBLE);
                textView_right.setVisibility(View.INVISIBLE);
                iamgeView_right.setVisibility(View.GONE);
                isAdd=false;
                // Every visit to this tab requests the list for d_id again, and patientListSuccess
                // replaces the rows.
                DiscoverTask.getInstance().patientList(d_id,ChoicePatientActivity.this);
                break;

            case R.id.app_title_linear_right:
                //完成按钮
                if (isAdd){
                    // The values go into member fields rather than locals because
                    // CommonEntitySuccess returns them after the server replies; the ID card
                    // number is only sent, never returned.
                    patientName=appCompatEditText_name.getText().toString().trim();
                    patientPhone=appCompatEditText_phone.getText().toString().trim();
                    patientAge=appCompatEditText_age.getText().toString().trim();
                    String patientIdCard=appCompatEditText_shenfenzhenghao.getText().toString().trim();
                    // The checks run in the order name, ID card, age, phone. The first blank field
                    // shows its toast and returns before anything is sent.
                    if (CommonUtil.getInstance().judgeStrIsNull(patientName)){
                        ToastUtil.showTextToast("请输入姓名");
                        return;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(patientIdCard)){
                        ToastUtil.showTextToast("请输入身份证号");
                        return;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(patientAge)){
                        ToastUtil.showTextToast("请输入年龄");
                        return;
                    }
                    if (CommonUtil.getInstance().judgeStrIsNull(patientPhone)){
                        ToastUtil.showTextToast("请输入手机号");
                        return;
                    }
                    // Age must be digits with an optional decimal part, and getInt must not read
                    // it as above 150. "abc" and "-5" fail the pattern, "80" passes, and "151" is
                    // refused if getInt reads it as 151.
                    if (!patientAge.matches("\\d+(\\.\\d+)?")||CommonUtil.getInstance().getInt(patientAge)>150){
                        ToastUtil.showTextToast("年龄须在0-150之间");
                        return;
                    }
                    // patientSex is the text form returned to the caller, while the number in
                    // gender is what addPatient sends.
                    if (gender==0){
                        patientSex="MALE";
                    }else if (gender==1){
                        patientSex="FEMALE";
                    }
                    DiscoverTask.getInstance().addPatient(d_id,patientName,patientIdCard,""+gender,patientAge,patientPhone,ChoicePatientActivity.this);
                }else{
                    // On the existing-patients tab the right button swaps in the search title bar
                    // instead of submitting.
                    relative_backSeach.setVisibility(View.VISIBLE);
                    relative_back1.setVisibility(View.GONE);
                    KeyBoardUtils.closeKeybord(ChoicePatientActivity.this);

                }
                break;

            case R.id.app_search_title_textView_choice_patient_cancel:
                //取消按钮
                relative_backSeach.setVisibility(View.GONE);
                relative_back1.setVisibility(View.VISIBLE);
                KeyBoardUtils.closeKeybord(ChoicePatientActivity.this);
                break;

            case R.id.app_title_left_linear_back:
                //返回
                finish();
                break;
        }
    }

    @Override
    public void CommonEntitySuccess(CommonEntity entity) {
        //添加病人成功
        try {
            // The new id is read from the "id" entry of the response's ret. If that throws,
            // patientId keeps its earlier value, which is null before the first add.
            patientId=entity.ret.get("id").toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        // The result carries the form values saved in the add branch, under the same keys and
        // result code as the existing-patient submit.
        Intent intent=new Intent();
        intent.putExtra("patientId",patientId);
        intent.putExtra("patientName",patientName);
        intent.putExtra("patientSex",patientSex);
        intent.putExtra("patientPhone",patientPhone);
        intent.putExtra("patientAge",patientAge);
        setResult(SpecialtiesActivity.REQUEST_PATIENT,intent);
        finish();
    }

    @Override
    public void patientListSuccess(ChoicePatientClazz clazz) {
        selectedPosition=-1;
        // A non-empty ret rebuilds the list from scratch with every row unselected; a null or
        // empty ret still clears the rows so earlier patients are no longer shown.
        if (CommonUtil.getInstance().judgeListIsNull(clazz.ret)==false){
            CommonUtil.getInstance().isClearList(choicePatientEntityList);
            for (int i=0;i<clazz.ret.size();i++){
                ChoicePatientEntity entity=new ChoicePatientEntity();
                entity.patient_name=clazz.ret.get(i).patient_name;
                entity.isSelected=false;
                entity.age=clazz.ret.get(i).age;
                entity.sex=clazz.ret.get(i).sex;
                entity.id=clazz.ret.get(i).id;
                entity.phone=clazz.ret.get(i).phone;
                entity.explain="要去掉";
                choicePatientEntityList.add(entity);
            }
            choicePatientAdapter.notifyDataSetChanged();
        }else{
            CommonUtil.getInstance().isClearList(choicePatientEntityList);
            choicePatientAdapter.notifyDataSetChanged();
        }
    }
}
