/*
 * Shows a doctor's patient overview: three report counts in tappable panels, a list of patient
 * tags, and a no-data panel when every count is "0". initView gives the adapter listTags and
 * requests the patient list. PatientManageSuccess fills in the counts and refills listTags in
 * place. Tapping a count panel opens PatientReportActivity with that count and type 1, 2 or 3;
 * tapping a tag opens it with type 4 and the tag's name and id. PatientReportActivity sets the
 * static isOperate flag after a request is accepted, and onResume uses it to reload once.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.PatientManageAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.discover.doctor.PatientManageClazz;
import com.eldedor.medical.entitys.discover.doctor.TagEntity;
import com.eldedor.medical.interfaces.discover.doctor.IPatientManageInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.ShowNormalWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class PatientManageActivity extends BaseActivity implements
        IPatientManageInterface {
    @ViewInject(R.id.fragment_patientmanage_autoLinear_zizhu_baodao)
    LinearLayout linear_zizhu_baodao;
    @ViewInject(R.id.fragment_patientmanage_autoLinear_wenzhen_baodao)
    LinearLayout linear_wenzhen_baodao;
    @ViewInject(R.id.fragment_patientmanage_autoLinear_huanzhe_baodao)
    LinearLayout linear_huanzhe_baodao;
    @ViewInject(R.id.fragment_patientmanage_textView_zizhuBaodaoNum)
    TextView textView_zizhuBaodaoNum;
    @ViewInject(R.id.fragment_patientmanage_textView_wenzhenBaodaoNum)
    TextView textView_wenzhenBaodaoNum;
    @ViewInject(R.id.fragment_patientmanage_textView_huanzheBaodaoNum)
    TextView textView_huanzheBaodaoNum;
    // 患者组的适配器
    @ViewInject(R.id.fragment_patientmanage_recyclerView)
    RecyclerView recyclerViewPatientManage;
    private PatientManageAdapter patientManageAdapter;
    // 点击添加的时候
    @ViewInject(R.id.activity_patient_manage_noData_textView_whatAdd)
    TextView textView_whatAdd;
    @ViewInject(R.id.activity_patient_manage_linearSearch)
    LinearLayout linear_search;
    @ViewInject(R.id.activity_patient_manage_linear_no_data)
    LinearLayout linear_noData;
    @ViewInject(R.id.fragment_patient_linear_havaData)
    LinearLayout linear_havaData;
    /**
     * The three counts start as "0" and are replaced by the server's strings. They are forwarded
     * unformatted as the "number" extra, so PatientReportActivity formats them itself.
     */
    private String baodao = "0";
    private String register_num = "0";
    private String inter_num = "0";

    /**
     * This list is passed to patientManageAdapter. PatientManageSuccess edits it in place and then
     * calls notifyDataSetChanged, and the item click listener reads tags from it by adapter
     * position.
     */
    private List<TagEntity> listTags = new ArrayList<>();
    /**
     * Static so PatientReportActivity can set it without a reference to this screen. onResume
     * clears it and reloads, so each acceptance triggers one reload.
     */
    public static boolean isOperate;

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.activity_patient_manage);
        mPageName = "患者管理";
        this.setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("我的患者");
        this.setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        patientManageAdapter = new PatientManageAdapter(this, listTags,
                R.layout.item_patient_manage);
        recyclerViewPatientManage.setLayoutManager(new LinearLayoutManager(
                this));
        recyclerViewPatientManage.setAdapter(patientManageAdapter);
        // First load of counts and tags for DataUitl.userId; the results arrive in
        // PatientManageSuccess because this activity is passed as the IPatientManageInterface
        // callback.
        LoadHttpTask.getInstance().loadPatientList(DataUitl.userId, this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            // 点击自主报到的时候
            case R.id.fragment_patientmanage_autoLinear_zizhu_baodao:
                // Each report panel passes its own count with a type: register_num with 1,
                // inter_num with 2 and baodao with 3. PatientReportActivity picks its title, tip,
                // count label and list request from that type.
                intent = new Intent(this, PatientReportActivity.class);
                intent.putExtra("number", register_num);
                intent.putExtra("type", 1);
                startsActivity(intent);
                break;
            case R.id.fragment_patientmanage_autoLinear_wenzhen_baodao:
                intent = new Intent(this, PatientReportActivity.class);
                intent.putExtra("number", inter_num);
                intent.putExtra("type", 2);
                startsActivity(intent);
                break;
            case R.id.fragment_patientmanage_autoLinear_huanzhe_baodao:
                intent = new Intent(this, PatientReportActivity.class);
                intent.putExtra("number", baodao);
                intent.putExtra("type", 3);
                startsActivity(intent);
                break;
            case R.id.activity_patient_manage_noData_textView_whatAdd:
                intent = new Intent(this, ShowNormalWebViewActivity.class);
                intent.putExtra("webName", "如何添加患者");
                intent.putExtra("webUrl",
                        "https://help.example/fe/how-add-iss/index.html");
                startsActivity(intent);
                break;

            case R.id.activity_patient_manage_linearSearch:
                startsActivity(SearchPatientActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when isOperate was set. The flag is cleared first, so later resumes do not
        // reload again until another request is accepted.
        if (isOperate) {
            isOperate = false;
            LoadHttpTask.getInstance().loadPatientList(DataUitl.userId, this);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(linear_zizhu_baodao, linear_wenzhen_baodao,
                linear_huanzhe_baodao, textView_whatAdd, linear_search);
        patientManageAdapter
                .setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Tag entries open the same report screen with type 4, the tag's name as
                        // title and its id as group_id. No number extra is sent, and
                        // PatientReportActivity sets no count label for type 4.
                        Intent intent = new Intent(PatientManageActivity.this,
                                PatientReportActivity.class);
                        // Joining to an empty string turns a null tag_name or id into the text
                        // "null" rather than a null extra.
                        intent.putExtra("showName", "" + listTags.get(postion).tag_name);
                        intent.putExtra("group_id", "" + listTags.get(postion).id);
                        intent.putExtra("type", 4);
                        startsActivity(intent);
                    }
                });
    }

    @Override
    public void PatientManageSuccess(PatientManageClazz patientManageClazz) {// 成功获取患者报道患者数量
        // Only code 200 updates the screen. Any other code shows the no-data panel and leaves the
        // count strings, their labels and the tags as they were.
        if (patientManageClazz.code == 200) {
            try {
                // The count is stored before formatting, so if anything in the try throws, the
                // catch shows whatever baodao then holds and that same value is later forwarded.
                // Values that judgeStrIsNull flags are shown without indexPoint.
                baodao = patientManageClazz.data.baodao;
                if (!CommonUtil.getInstance()
                        .judgeStrIsNull(baodao)) {
                    textView_huanzheBaodaoNum.setText(CommonUtil
                            .getInstance().indexPoint(baodao));
                } else {
                    textView_huanzheBaodaoNum.setText(baodao);
                }

            } catch (Exception e) {
                e.printStackTrace();
                textView_huanzheBaodaoNum.setText(baodao);
            }
            try {
                // Same pattern as baodao: register_num feeds the label of the panel that opens
                // type 1.
                register_num = patientManageClazz.data.register;
                if (!CommonUtil.getInstance()
                        .judgeStrIsNull(register_num)) {
                    textView_zizhuBaodaoNum.setText(CommonUtil.getInstance()
                            .indexPoint(register_num));
                } else {
                    textView_zizhuBaodaoNum.setText(register_num);
                }

            } catch (Exception e) {
                e.printStackTrace();
                textView_zizhuBaodaoNum.setText(register_num);
            }
            try {
                // Same pattern again: inter_num feeds the label of the panel that opens type 2.
                inter_num = patientManageClazz.data.inter;
                if (!CommonUtil.getInstance()
                        .judgeStrIsNull(inter_num)) {
                    textView_wenzhenBaodaoNum.setText(CommonUtil.getInstance()
                            .indexPoint(inter_num));
                } else {
                    textView_wenzhenBaodaoNum.setText(inter_num);
                }

            } catch (Exception e) {
                e.printStackTrace();
                textView_wenzhenBaodaoNum.setText(inter_num);
            }
            try {
                // The no-data panel appears only when all three strings equal "0" exactly. For
                // example, a null count or "00" counts as data and shows the data layout.
                if ("0".equals(inter_num) && "0".equals(register_num) && "0".equals(baodao)) {
                    linear_noData.setVisibility(View.VISIBLE);
                    linear_havaData.setVisibility(View.GONE);
                } else {
                    linear_noData.setVisibility(View.GONE);
                    linear_havaData.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // listTags is passed to isClearList and the adapter is notified before refilling. When
            // data.tag is judged empty, no tags are added and only this first notification runs.
            CommonUtil.getInstance().isClearList(listTags);
            patientManageAdapter.notifyDataSetChanged();
            if (!CommonUtil.getInstance().judgeListIsNull(
                    patientManageClazz.data.tag)) {
                // Tags are copied one by one into listTags instead of replacing it, which keeps
                // the list instance the adapter was given.
                for (int i = 0; i < patientManageClazz.data.tag.size(); i++) {
                    listTags.add(patientManageClazz.data.tag.get(i));
                }
                patientManageAdapter.notifyDataSetChanged();
            }
        } else {
            linear_noData.setVisibility(View.VISIBLE);
            linear_havaData.setVisibility(View.GONE);
        }

    }
}
