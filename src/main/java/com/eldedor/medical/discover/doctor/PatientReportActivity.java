/*
 * Lists the patients behind one count or tag from the manage screen and lets the doctor accept
 * pending requests. initView reads the number, type, showName and group_id extras, sets the title
 * and tip by type, and requests the list; interListSuccess appends the returned items to
 * reportEntityList. Accepting a row stores its id, status "1" and position in fields, confirms in
 * a dialog, then sends the change. commonSuccess reads the same position to message the patient,
 * mark the row and flag PatientManageActivity for a reload. Tapping a row opens patient details
 * for types 1, 2 and 4, or the patient's case for type 3.
 */
package com.eldedor.medical.discover.doctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.PatientReportAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.inquiry.model.IInQuiryModel;
import com.eldedor.medical.discover.doctor.inquiry.model.InQuiryModel;
import com.eldedor.medical.entitys.discover.doctor.InterListEntity;
import com.eldedor.medical.interfaces.discover.doctor.CommonClazz;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.interfaces.discover.doctor.InterListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class PatientReportActivity extends BaseActivity implements
        InterListInterface, ICommonInterface {
    /**
     * Count text from the manage screen. It is null for type 4, because tag entries send no number
     * extra.
     */
    private String number = "0";
    private String id = "", status = "";
    private String showName = "";
    private String group_id = "";
    private IInQuiryModel iInQuiryModel;
    @ViewInject(R.id.activity_patientReport_textViewNum)
    TextView textViewNum;
    // 展示数据的适配器
    @ViewInject(R.id.activity_patientReport_recyclerView)
    RecyclerView recyclerView;
    private PatientReportAdapter patientReportAdapter;
    private List<InterListEntity> reportEntityList = new ArrayList<>();
    // 提示
    @ViewInject(R.id.activity_patientReport_linear_tip)
    LinearLayout linear_tip;
    /**
     * 1, 2 and 3 come from the three count panels and 4 from a tag entry. 3 is also the fallback
     * when the type extra is absent.
     */
    private int type = 3;

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.activity_patient_report);
        mPageName = "患者报到";
        this.setLeftTitleImg(R.mipmap.icon_naviback_white);
        this.setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        number = getIntent().getStringExtra("number");
        type = getIntent().getIntExtra("type", 3);
        showName = getIntent().getStringExtra("showName");
        // group_id is null for types 1 to 3, since only tag entries send it; it is passed to
        // loadInter_list as is.
        group_id = getIntent().getStringExtra("group_id");
        iInQuiryModel = new InQuiryModel();
        if (type == 1) {
            setTitleText("自主报到");
            linear_tip.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            setTitleText("问诊患者");
            linear_tip.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            setTitleText("患者报到");
            linear_tip.setVisibility(View.VISIBLE);
        } else if (type == 4)// 分组进来的
        {
            setTitleText(showName);
            linear_tip.setVisibility(View.GONE);
        }
        patientReportAdapter = new PatientReportAdapter(PatientReportActivity.this, reportEntityList, R.layout.item_patient_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(PatientReportActivity.this));
        recyclerView.setAdapter(patientReportAdapter);
        // The activity is passed as both callbacks, so the list result reaches interListSuccess
        // here.
        LoadHttpTask.getInstance().loadInter_list(DataUitl.userId, group_id, type, this, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Type 4 gets no count label, which also keeps its null number away from indexPoint. Types
        // 1 and 2 share one label and type 3 has its own.
        if (type == 1) {
            textViewNum.setText("全部(" + CommonUtil.getInstance().indexPoint(number) + ")");
        } else if (type == 2) {
            textViewNum.setText("全部(" + CommonUtil.getInstance().indexPoint(number) + ")");
        } else if (type == 3) {
            textViewNum.setText("患者报到(" + CommonUtil.getInstance().indexPoint(number) + ")");
        }
        patientReportAdapter.setAccept(new PatientReportAdapter.AcceptInterface() {
            @Override
            public void isAccept(InterListEntity bean, int position) {
                // id, status and position are saved in fields because the request is sent later,
                // from the dialog callback. commonSuccess reads postion when the reply arrives, so
                // postion must still name the accepted row at that point.
                id = bean.id;
                status = "1";
                postion = position;
                // Rows whose status is already "1" open no dialog. commonSuccess sets that status,
                // so an accepted row is not offered for acceptance again on this screen.
                if (!"1".equals(bean.status)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            PatientReportActivity.this);
                    // Not cancelable, so the dialog closes only through its two buttons.
                    builder.setCancelable(false);
                    builder.setMessage("确定接受患者申请？");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    chageInter();
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });
        patientReportAdapter
                .setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
                    // The postion parameter here shadows the field of the same name, so opening a
                    // row does not change which row an accept reply updates.
                    @Override
                    public void onClick(View view, int postion) {
                        // Types 1, 2 and 4 open PatientDetailsActivity. Type 1 identifies the
                        // patient by neteaseId as patientAccId; types 2 and 4 send caseId,
                        // reportId and contactId instead.
                        if (type == 4 || type == 1 || type == 2) {
                            Intent intentGroup = new Intent(mContext,
                                    PatientDetailsActivity.class);
                            if (type == 1) {
                                intentGroup.putExtra("patientAccId", ""
                                        + reportEntityList.get(postion).neteaseId);// 网易云id
                            } else {
                                intentGroup.putExtra("caseId", ""
                                        + reportEntityList.get(postion).case_id);
                                intentGroup.putExtra("reportId", ""
                                        + reportEntityList.get(postion).id);
                                intentGroup.putExtra("contactId", ""
                                        + reportEntityList.get(postion).contact_id);
                            }
                            // Every value is joined to an empty string, so a null field arrives as
                            // the text "null", never as a missing extra.
                            intentGroup.putExtra("patientId", ""
                                    + reportEntityList.get(postion).patient_id);// id
                            intentGroup.putExtra("name", ""
                                    + reportEntityList.get(postion).name);// 姓名
                            intentGroup.putExtra("age", ""
                                    + reportEntityList.get(postion).age);// 年龄
                            intentGroup.putExtra("gender", ""
                                    + reportEntityList.get(postion).sex);// 性别
                            startsActivity(intentGroup);

                        } else {
                            // Type 3 opens SickNessCaseActivity only for rows whose case_id
                            // judgeStrIsNull does not flag. Tapping any other row does nothing.
                            if (!CommonUtil.getInstance().judgeStrIsNull(
                                    reportEntityList.get(postion).case_id)) {
                                Intent intent = new Intent(mContext,
                                        SickNessCaseActivity.class);
                                intent.putExtra("caseId",
                                        reportEntityList.get(postion).case_id);
                                intent.putExtra("isOrderCase", true);
                                startsActivity(intent);
                            }
                        }

                    }
                });
    }

    /**
     * Adapter position of the row last passed to isAccept, shared with commonSuccess.
     */
    private int postion;

    private void chageInter() {
        // Sends the saved id and status; the reply comes back to this activity's ICommonInterface
        // methods.
        LoadHttpTask.getInstance().loadInterDispose(id, status, this, this);
    }

    @Override
    public void commonSuccess(CommonClazz commonClazz) {
        // When the row has a neteaseId, a fixed peer-to-peer text message is built for that id and
        // sent through iInQuiryModel to tell the patient the request was accepted.
        if (!CommonUtil.getInstance().judgeStrIsNull(
                reportEntityList.get(postion).neteaseId)) {
            IMMessage imMessage = MessageBuilder.createTextMessage(
                    reportEntityList.get(postion).neteaseId, SessionTypeEnum.P2P,
                    "我通过了你的患者报到，你可以和我交流病情了。");
            iInQuiryModel.sendMessage(imMessage, true);
        }
        // Flags the manage screen so its next onResume reloads the counts. Then marks the row as
        // accepted so its accept dialog no longer opens.
        PatientManageActivity.isOperate = true;
        reportEntityList.get(postion).status = "1";
        patientReportAdapter.notifyDataSetChanged();
    }

    @Override
    public void commonFaliture(String msg) {

    }

    @Override
    public void interListSuccess(List<InterListEntity> interListEntityList) {
        // Items are appended to reportEntityList, the list the adapter was given. A result judged
        // empty leaves the list and the display unchanged.
        if (!CommonUtil.getInstance().judgeListIsNull(interListEntityList)) {
            for (int i = 0; i < interListEntityList.size(); i++) {
                reportEntityList.add(interListEntityList.get(i));
            }
            patientReportAdapter.notifyDataSetChanged();
        }
    }

}
