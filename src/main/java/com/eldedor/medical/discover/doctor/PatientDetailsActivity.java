/*
 * Shows one patient's name line, visit history list and tag chips, and sends taps on them to the
 * case, chat, settings, follow-up and tag-editing screens. initView reads the intent extras,
 * builds the header text and creates one reusable FlowLayout. onResume empties every list and
 * sends the network requests again. Their callbacks (PatientDetailsSuccess, patientSetSuccess,
 * GetorderInfoSuccess) refill the lists, redraw the tags and store patient_accid, startTime and
 * patient_set. Those fields are later copied into the intents for InQuiryActivity and
 * PatientSetActivity, so what those screens receive depends on which callbacks have already run.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.PatientDetailsAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.FlowLayout;
import com.eldedor.medical.discover.doctor.inquiry.InQuiryActivity;
import com.eldedor.medical.entitys.discover.doctor.GetorderInfoClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientDetailsClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientDetailsEntity;
import com.eldedor.medical.entitys.discover.doctor.PatientSetClazz;
import com.eldedor.medical.entitys.discover.doctor.TagEntity;
import com.eldedor.medical.interfaces.discover.doctor.IGetOderInfoInterface;
import com.eldedor.medical.interfaces.discover.doctor.IPatientDetailsInterface;
import com.eldedor.medical.interfaces.discover.doctor.IPatientSetInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @description 患者详情
 */
public class PatientDetailsActivity extends BaseActivity implements IPatientDetailsInterface,IPatientSetInterface,IGetOderInfoInterface {

    @ViewInject(R.id.activity_patientDetails_textViewPaitentSuiFang)//患者随访
    TextView textViewPaitentSuiFang;
    @ViewInject(R.id.activity_patient_details_recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.activity_patient_details_textViewInfo)//患者姓名，患者性别，患者年龄
    TextView textViewInfo;

    @ViewInject(R.id.activity_patient_details_linearTip)
    LinearLayout linearTip;
    @ViewInject(R.id.activity_patient_details_linearTags)//添加标签
    LinearLayout linearTags;

    private PatientDetailsAdapter patientDetailsAdapter;
    private String patientId = "";//patient id
    private String caseId = "";//patient case id
    private String reportId = "";//report id
    private String name = "";//patient name
    private String age = "";//patient age
    private String gender = "";//patient gender
    /**
     * Backs patientDetailsAdapter directly: it is only cleared or appended to and then followed by
     * notifyDataSetChanged, so the adapter keeps pointing at the same list.
     */
    private List<PatientDetailsEntity> listpatientDetailsEntity = new ArrayList<PatientDetailsEntity>();

    /**
     * Tags exactly as the server returned them, with no placeholder; this is the list handed to
     * AddTagActivity.
     */
    private List<TagEntity> listTagEntity = new ArrayList<TagEntity>();
    /**
     * Display copy of the tags plus at most one placeholder entry whose id is "-1"; it is used
     * only to build the chips.
     */
    private List<TagEntity> listtempTagEntity = new ArrayList<TagEntity>();

    /**
     * Stays 1 until patientSetSuccess stores the server's status; it is forwarded to
     * PatientSetActivity and to the follow-up chat.
     */
    private int patient_set = 1;//患者设置
    private String patient_accid = "";//网易云信accid
    private String contact_id = "";//聊天
    /**
     * Set from the last report in PatientDetailsSuccess and still empty until that callback runs.
     */
    private String startTime = "";//开始时间
    /**
     * Only ever "0" in this class; it is passed as the follow-up chat's end time.
     */
    private String endTime = "0";//结束时间

    private String patientAccId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_patient_details);
        mPageName = "患者详情";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleImg(R.mipmap.patient_details_three_point);
        setTitleText("问诊患者");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        // Any of these extras is null if the caller leaves it out, so name, gender, age and
        // patientAccId are checked below with judgeStrIsNull and a comparison against the literal
        // string "null" before use.
        patientId = getIntent().getStringExtra("patientId");//patient id
        caseId = getIntent().getStringExtra("caseId");//case id
        reportId = getIntent().getStringExtra("reportId");//report id
        name = getIntent().getStringExtra("name");//patient name
        age = getIntent().getStringExtra("age");//patient age
        gender = getIntent().getStringExtra("gender");//patient gender
        contact_id = getIntent().getStringExtra("contactId");
        patientAccId = getIntent().getStringExtra("patientAccId");//患者网易云信accid

        //患者姓名，患者性别，患者年龄
        if(!CommonUtil.getInstance().judgeStrIsNull(name)&&!"null".equals(name)){
            // The two &#160; entities are non-breaking spaces, so the gap between name, gender and
            // age survives Html.fromHtml's whitespace collapsing.
            textInfo += "<font color='#585858'>" + name + "&#160;&#160;</font>";
        }
        // Gender "0" is shown as 男 and any other non-empty value as 女; the grey font opened here
        // is closed by the age branch.
        if(!CommonUtil.getInstance().judgeStrIsNull(gender) && !"null".equals(gender)){
            textInfo += "<font color='#858585'>" + ("0".equals(gender)?"男":"女") + "&#160;&#160;";
        }
        if(!CommonUtil.getInstance().judgeStrIsNull(age)&&!"null".equals(age)){
            textInfo += age  + "岁</font>";
        }
        // textInfo is the field declared further down and starts as an empty string, so the header
        // holds only the parts that passed their checks.
        textViewInfo.setText(Html.fromHtml(textInfo));

        patientDetailsAdapter = new PatientDetailsAdapter(this,listpatientDetailsEntity,R.layout.item_patient_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(patientDetailsAdapter);

        int vSpacing = UIUtils.dip2px(10);
        int hSpacing = UIUtils.dip2px(7);
        int padding = UIUtils.dip2px(2);
        // Created once and reused; PatientDetailsSuccess empties and refills it on every response
        // rather than making a new one.
        mFlowLayout = new FlowLayout(UIUtils.getContext());
        mFlowLayout.setPadding(padding, padding, padding, padding);
        mFlowLayout.setVerticalSpacing(vSpacing);
        mFlowLayout.setHorizontalSpacing(hSpacing);

        // Gives patient_accid a value from the caller so chat intents have an id before the
        // details response arrives; PatientDetailsSuccess later overwrites it with neteaseId.
        if(!CommonUtil.getInstance().judgeStrIsNull(patientAccId) && !"null".equals(patientAccId)){
            patient_accid = patientAccId;//患者网易云信accid
        }
        LogHelper.i("patientId::"+patientId);
        LogHelper.i("patient_accid::"+patient_accid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callbacks only append, so clearing here is what stops rows and tags from doubling
        // when the screen resumes after AddTagActivity or a chat.
        CommonUtil.getInstance().isClearList(listTagEntity);//清空标签集合
        CommonUtil.getInstance().isClearList(listtempTagEntity);//清空临时标签集合
        CommonUtil.getInstance().isClearList(listpatientDetailsEntity);//清空列表
        patientDetailsAdapter.notifyDataSetChanged();

        // Both requests report back to this activity through its interface callbacks, so the list
        // and tags fill in after this method returns.
        LoadHttpTask.getInstance().patient_details(contact_id,patientId, DataUitl.userId,caseId,this,this);
        LoadHttpTask.getInstance().patient_followSel(patientId,DataUitl.userId,this,this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(textViewPaitentSuiFang,linearTags);
        patientDetailsAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                // Type 1 rows open the case screen marked as an order case. Other rows open the
                // chat only for the statuses listed below, and taps on rows with any other status
                // do nothing.
                if(listpatientDetailsEntity.get(pos).type == 1){//跳转病历咨询界面
                    Intent intent = new Intent(mContext,SickNessCaseActivity.class);
                    intent.putExtra("caseId",""+listpatientDetailsEntity.get(pos).case_id);
                    intent.putExtra("isOrderCase",true);
                    startActivity(intent);
                }else{
                    if("4".equals(listpatientDetailsEntity.get(pos).status)
                            ||"5".equals(listpatientDetailsEntity.get(pos).status)
                            ||"6".equals(listpatientDetailsEntity.get(pos).status)
                            ||"7".equals(listpatientDetailsEntity.get(pos).status)
                            ||"9".equals(listpatientDetailsEntity.get(pos).status)
                            ||"10".equals(listpatientDetailsEntity.get(pos).status)
                            ||"12".equals(listpatientDetailsEntity.get(pos).status)){//订单处于咨询状态
                        Intent intent = new Intent(mContext,InQuiryActivity.class);
                        // Maps the row type to the chat type: a type-2 row opens chat type 1, and
                        // any other row type (for example 3) opens chat type 2.
                        intent.putExtra("type", listpatientDetailsEntity.get(pos).type!=2?2:1);
                        intent.putExtra("contactid",patient_accid);
                        intent.putExtra("show_status",listpatientDetailsEntity.get(pos).status);//订单状态
                        intent.putExtra("orderId",""+listpatientDetailsEntity.get(pos).order_id);//订单id
                        intent.putExtra("caseId",""+listpatientDetailsEntity.get(pos).case_id);//病历id
                        intent.putExtra("grade", listpatientDetailsEntity.get(pos).grade);//评论等级
                        intent.putExtra("createtime", ""+listpatientDetailsEntity.get(pos).created);//创建时间
                        intent.putExtra("endtime",""+listpatientDetailsEntity.get(pos).endtime);//结束时间
                        startsActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // The right title image set in setContentView opens the patient settings screen with
            // the current patient_set value.
            case R.id.app_title_linear_right:
                Intent intent = new Intent(mContext,PatientSetActivity.class);
                intent.putExtra("patientId",patientId);
                intent.putExtra("patient_set", patient_set);
                startsActivity(intent);
                break;
            case R.id.activity_patientDetails_textViewPaitentSuiFang:
                // The answer arrives in GetorderInfoSuccess, which decides whether the follow-up
                // chat may open.
                LoadHttpTask.getInstance().loadGetOrderInfo("",DataUitl.userId,patientId,this);//获取患者随访
                break;
            case R.id.activity_patient_details_linearTags:
                Intent intent_tag = new Intent(mContext,AddTagActivity.class);
                Bundle bundle = new Bundle();
                LogHelper.i("size:"+listTagEntity.size());
                // The cast works because the field is an ArrayList, which is Serializable; only
                // the real tags are sent, never the placeholder chip.
                bundle.putSerializable("tags", (Serializable)listTagEntity);
                bundle.putString("contactId",contact_id);
                bundle.putString("patientId",patientId);
                intent_tag.putExtras(bundle);
                startsActivity(intent_tag);
                break;
        }
    }

    @Override
    public void PatientDetailsSuccess(PatientDetailsClazz patientDetailsClazz) {
        // Replaces the accid taken from the intent in initView with the server's neteaseId.
        patient_accid = patientDetailsClazz.data.neteaseId;
        try {
            if(!CommonUtil.getInstance().judgeListIsNull(patientDetailsClazz.data.reports)){
                // startTime is overwritten for every report, so only the last one counts: report
                // types [2, 1] leave "0", while types [1, 3] leave the second report's created
                // time.
                for(int i = 0;i<patientDetailsClazz.data.reports.size();i++){
                    if(patientDetailsClazz.data.reports.get(i).type == 2 || patientDetailsClazz.data.reports.get(i).type == 3 ){
                        startTime = patientDetailsClazz.data.reports.get(i).created;//开始时间
                    }else{
                        startTime = "0";
                    }
                    listpatientDetailsEntity.add(patientDetailsClazz.data.reports.get(i));
                }
                patientDetailsAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        LogHelper.i("contact_id:"+contact_id);
        LogHelper.i("patientId:"+patientId);

        // Without a contact id the tag area keeps its layout space (INVISIBLE, not GONE) but shows
        // nothing and ignores taps.
        if(CommonUtil.getInstance().judgeStrIsNull(contact_id) || "null".equals(contact_id)){
            linearTags.setVisibility(View.INVISIBLE);
            linearTags.setClickable(false);
        }else {
            /***标签***/
            try {
                linearTags.setVisibility(View.VISIBLE);//显示
                linearTags.setClickable(true);//可点击

                // Clearing linearTags detaches mFlowLayout from it; this must happen before
                // mFlowLayout is added again at the end, because a View that already has a parent
                // cannot be added to a container.
                linearTags.removeAllViews();
                mFlowLayout.removeAllViews();//清除标签

                if (!CommonUtil.getInstance().judgeListIsNull(patientDetailsClazz.data.tag)) {
                    for (int i = 0; i < patientDetailsClazz.data.tag.size(); i++) {
                        listTagEntity.add(patientDetailsClazz.data.tag.get(i));
                        listtempTagEntity.add(patientDetailsClazz.data.tag.get(i));//临时一份数据
                    }
                    //不足三个标签时追加编辑入口
                    if(listtempTagEntity.size()<3 && listtempTagEntity.size() > 0){
                        TagEntity tE = new TagEntity();
                        tE.tag_name = "编辑标签";
                        tE.id = "-1";
                        listtempTagEntity.add(tE);
                    }
                }else {
                    // With no tags the only chip shown is the add placeholder.
                    TagEntity tE = new TagEntity();
                    tE.tag_name = "添加标签";
                    tE.id = "-1";
                    listtempTagEntity.add(tE);
                }


                for(int i = 0;i<listtempTagEntity.size();i++){
                    final TextView textView = new TextView(UIUtils.getContext());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    int verticalPadding = UIUtils.dip2px(3);
                    int horizontalPadding = UIUtils.dip2px(7);

                    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    textView.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    textView.setText(listtempTagEntity.get(i).tag_name);
                    // The "-1" id marks the placeholder chip and gives it a different background
                    // from the real tags.
                    if(listtempTagEntity.get(i).id.equals("-1")){
                        textView.setBackgroundResource(R.drawable.shape_back_28);
                    }else{
                        textView.setBackgroundResource(R.drawable.shape_back_27);
                    }
                    mFlowLayout.addView(textView);
                }
                linearTags.addView(mFlowLayout);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    FlowLayout mFlowLayout = null;

    @Override
    public void patientSetSuccess(PatientSetClazz patientSetClazz) {
        // Stored only for later intents; nothing on screen changes.
        patient_set = patientSetClazz.data.status;
    }

    /**
     * Filled by initView to build the header text.
     */
    String textInfo = "";
    @Override
    public void GetorderInfoSuccess(GetorderInfoClazz clazz) {
        // A 200 response whose status is 5 or 6 blocks the follow-up with a toast. Any other
        // status, or any non-200 code, opens the chat as type 3 with show_status "5".
        if(clazz.code == 200){
            if(!clazz.data.status.equals("5")&&!clazz.data.status.equals("6")){
                BaseApplication.isApplication = false;
                Intent intent = new Intent(mContext,InQuiryActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("patient_set", patient_set);
                intent.putExtra("contactid",patient_accid);
                intent.putExtra("patientId",patientId);
                intent.putExtra("show_status","5");
                intent.putExtra("show_name",name);
                // Still empty if the details response has not arrived yet.
                intent.putExtra("createtime", startTime);//创建时间
                intent.putExtra("endtime",endTime);//结束时间
                startsActivity(intent);
            }else{
                ToastUtil.showTextToast("您还有未结束问诊，请结束了在访问");
            }
        }else {
            BaseApplication.isApplication = false;
            Intent intent = new Intent(mContext,InQuiryActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("patient_set", patient_set);
            intent.putExtra("contactid",patient_accid);
            intent.putExtra("patientId",patientId);
            intent.putExtra("show_status","5");
            intent.putExtra("show_name",name);
            intent.putExtra("createtime", startTime);//创建时间
            intent.putExtra("endtime",endTime);//结束时间
            startsActivity(intent);
        }
    }
}
