/*
 * Lists the current user's text or video consultations and lets the user filter them by status.
 * The type extra picks the consultation kind and the title, and type_status holds the filter.
 * loadData empties the shared inquiryEntityList, refreshes the adapter and requests the list for
 * DataUitl.userId with this activity as the InquiryReferInterface callback. inquiryReferSuccess
 * rebuilds the list from the response, and inquiryReferFaliture shows the empty view. The static
 * isOprate flag lets other code request a reload on the next onResume, and tapping a row opens
 * InQuiryActivity with that row's ids and times.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.InquiryAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.inquiry.InQuiryActivity;
import com.eldedor.medical.entitys.discover.doctor.InquiryEntity;
import com.eldedor.medical.entitys.discover.doctor.InquiryReferClazz;
import com.eldedor.medical.interfaces.discover.doctor.InquiryReferInterface;
import com.eldedor.medical.popupwindow.PopInquiryType;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 图文，视频问诊
 */

public class TxTInquiryActivity extends BaseActivity implements InquiryReferInterface {

    @ViewInject(R.id.activity_txtinquiry_textView_newInquiry)
    TextView textViewNewInquiry;

    @ViewInject(R.id.activity_txtinquiry_textView_allInquiry)
    TextView textViewAllInquiry;

    @ViewInject(R.id.activity_txtinquiry_recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.activity_txtinquiry_textView_noData)
    TextView textView_noData;

    private InquiryAdapter inquiryAdapter;
    /**
     * The adapter holds this same list instance, and loadData and inquiryReferSuccess change it in
     * place before notifying, so replacing the list object would detach it from what the adapter
     * shows.
     */
    private List<InquiryEntity> inquiryEntityList = new ArrayList<>();

    //1：图文问诊，2：视频问诊
    private int type = 1;

    //问诊状态筛选，1为新问诊
    private int type_status = 1;

    //为true时在onResume中刷新列表，刷新完就为false
    public static boolean isOprate = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_txt_tinquiry);
        mPageName = "问诊";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

    }

    @Override
    public void initView() {
        super.initView();
        // Cleared here so that a flag left set earlier does not add a reload in onResume on top of
        // the load at the end of initView.
        isOprate = false;
        // A missing extra means text consultation (1); any value other than 1 or 2 is still sent
        // with the request but leaves the title unset.
        type = getIntent().getIntExtra("type",1);
        inquiryAdapter = new InquiryAdapter(TxTInquiryActivity.this,inquiryEntityList,R.layout.item_inquiry);
        recyclerView.setLayoutManager(new LinearLayoutManager(TxTInquiryActivity.this));
        recyclerView.setAdapter(inquiryAdapter);

        if(type == 1) {
            setTitleText("图文问诊");
        } else if(type == 2){
            setTitleText("视频问诊");
        }

        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(textViewNewInquiry,textViewAllInquiry);

        inquiryAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                BaseApplication.isApplication = false;
                /**启动界面传递参数*/
                Intent intent = new Intent(TxTInquiryActivity.this,InQuiryActivity.class);
                intent.putExtra("type",type);
                // Fields are read from the row at the tapped position of inquiryEntityList, so the
                // list must match what the adapter displays.
                intent.putExtra("contactid", inquiryEntityList.get(position).patient_accid);
                // The "" + prefix turns each field into a String, and a null field becomes the
                // text "null".
                intent.putExtra("show_status", ""+ inquiryEntityList.get(position).status);
                intent.putExtra("orderId", ""+ inquiryEntityList.get(position).order_id);
                intent.putExtra("caseId", ""+ inquiryEntityList.get(position).case_id);
                // grade is passed with its own type rather than as a String.
                intent.putExtra("grade", inquiryEntityList.get(position).grade);
                intent.putExtra("createtime", ""+ inquiryEntityList.get(position).createtime);
                intent.putExtra("endtime", ""+ inquiryEntityList.get(position).endtime);
                startsActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Choosing new consultations highlights this tab and resets the filter to 1 before
            // reloading.
            case R.id.activity_txtinquiry_textView_newInquiry:
                textViewNewInquiry.setTextColor(UIUtils.getColor(R.color.color_00abec));
                textViewAllInquiry.setTextColor(UIUtils.getColor(R.color.color_585858));
                type_status = 1;
                loadData();
                break;

            case R.id.activity_txtinquiry_textView_allInquiry:
                textViewNewInquiry.setTextColor(UIUtils.getColor(R.color.color_585858));
                textViewAllInquiry.setTextColor(UIUtils.getColor(R.color.color_00abec));
                // The popup returns the chosen status through the callback. Its parameter named
                // type is that status, so only type_status changes and the consultation kind in
                // the field type stays as it was. This tab is highlighted as soon as it is tapped,
                // before any choice is made.
                PopInquiryType popInquiryType = new PopInquiryType(TxTInquiryActivity.this, -1, -1);
                popInquiryType.show(textViewAllInquiry, new PopInquiryType.popInquiryT() {
                    @Override
                    public void getPopInquiryType(int type) {
                        type_status = type;
                        loadData();
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs only when other code has set the flag, and the flag is reset afterwards
        // so that later resumes do not reload again.
        if(isOprate){
            loadData();
            isOprate = false;
        }
    }

    /**
     * 加载数据
     */
    private void loadData(){
        // The old rows are cleared and the adapter notified before the request, so stale entries
        // disappear while loading. The response clears this list again before adding its rows.
        CommonUtil.getInstance().isClearList(inquiryEntityList);
        refershAdapter();
        // The request carries the current kind and status filter, so onClick must set type_status
        // before it calls loadData.
        LoadHttpTask.getInstance().inquiryRefer(type,type_status, DataUitl.userId,this,TxTInquiryActivity.this);
    }

    @Override
    public void inquiryReferSuccess(InquiryReferClazz inquiryReferClazz) {
        // Both views are first reset to list mode, and only an empty data list switches back to
        // the empty view below.
        textView_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        CommonUtil.getInstance().isClearList(inquiryEntityList);
        refershAdapter();
        // num is shown as the count on the all tab; for example, num "12" gives 全部(12) ∨, and a
        // num judged null drops the brackets.
        if(!CommonUtil.getInstance().judgeStrIsNull(inquiryReferClazz.data.num)) {
            textViewAllInquiry.setText("全部("+inquiryReferClazz.data.num + ") ∨");
        } else {
            textViewAllInquiry.setText("全部 ∨");
        }
        if(!CommonUtil.getInstance().judgeListIsNull(inquiryReferClazz.data.data)){
            for (int i = 0; i < inquiryReferClazz.data.data.size(); i++){
                InquiryEntity inquiryEntity = new InquiryEntity();
                inquiryEntity.name = inquiryReferClazz.data.data.get(i).name;
                inquiryEntity.gender = inquiryReferClazz.data.data.get(i).sex;
                //年龄
                inquiryEntity.age = inquiryReferClazz.data.data.get(i).age;
                //描述
                inquiryEntity.description = inquiryReferClazz.data.data.get(i).content;
                //状态
                inquiryEntity.status = inquiryReferClazz.data.data.get(i).status;
                //价格
                inquiryEntity.price = inquiryReferClazz.data.data.get(i).money;
                //时间
                inquiryEntity.date = inquiryReferClazz.data.data.get(i).created;
                //类型
                inquiryEntity.type = inquiryReferClazz.data.data.get(i).type;
                //订单id
                inquiryEntity.order_id = inquiryReferClazz.data.data.get(i).order_id;
                //病历id
                inquiryEntity.case_id = inquiryReferClazz.data.data.get(i).case_id;
                inquiryEntity.patient_accid = inquiryReferClazz.data.data.get(i).patient_accid;
                inquiryEntity.doctor_id = inquiryReferClazz.data.data.get(i).doctor_id;
                inquiryEntity.doctor_accid = inquiryReferClazz.data.data.get(i).doctor_accid;
                inquiryEntity.grade = inquiryReferClazz.data.data.get(i).grade;
                inquiryEntity.createtime = inquiryReferClazz.data.data.get(i).createtime;
                inquiryEntity.endtime = inquiryReferClazz.data.data.get(i).endtime;
                //只有新问诊列表中的条目标记为新问诊
                if(type_status == 1) {
                    inquiryEntity.isNewInquiry = true;
                } else {
                    inquiryEntity.isNewInquiry = false;
                }

                inquiryEntityList.add(inquiryEntity);
            }

            // The adapter is notified once after all rows are added, not once per row.
            refershAdapter();

        } else {
            textView_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void inquiryReferFaliture(String message) {
        // The list was already emptied in loadData, so a failed request leaves no stale rows
        // behind the empty view.
        textView_noData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void refershAdapter(){
        inquiryAdapter.notifyDataSetChanged();
    }
}
