/*
 * One activity serves two lists, chosen by the "type" extra. Type 1, the default, shows
 * recommended hospitals via recommend_list. Type 2 shows a hospital's doctors via doctor_detail
 * with the "hospitalId" extra. Only the adapter for the chosen type is created, and initListeners
 * checks each adapter for null, so it must run after initView. Hospital taps open
 * HospitalDetailsActivity. Doctor taps copy the doctor into DataUitl author statics and open
 * TeacherDetailsActivity.
 */
package com.eldedor.medical.discover.doctor.hospital;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.DoctorAdapter;
import com.eldedor.medical.adapter.DoctorHospitalAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.discover.doctor.DoctorDetailsClazz;
import com.eldedor.medical.entitys.discover.doctor.DoctorEntity;
import com.eldedor.medical.entitys.discover.doctor.HospitalEntity;
import com.eldedor.medical.entitys.discover.doctor.HospitalRecommedClazz;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.interfaces.discover.doctor.IDoctorDetailsInterface;
import com.eldedor.medical.interfaces.discover.doctor.IHospitalRecommedInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class HospitalListActivity extends BaseActivity implements IHospitalRecommedInterface,IDoctorDetailsInterface {

    /**
     * 1推荐医院，2详情点击更多
     **/
    private int type = 1;
    private String titleName = "";
    private String hospitalId = "";

    @ViewInject(R.id.activity_hospitalListRecyclerView)
    RecyclerView hospitalListRecyclerView;
    private DoctorHospitalAdapter hospitalAdapter;
    private List<HospitalEntity> listHospitalEntity = new ArrayList<>();

    private DoctorAdapter doctorAdapter;
    private List<DoctorEntity> doctorEntityList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_list);
        mPageName = "推荐医院";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();

        // A type other than 1 or 2 creates no adapter and makes no request, which leaves the list
        // empty.
        type = getIntent().getIntExtra("type", 1);
        titleName = getIntent().getStringExtra("titleName");
        hospitalId = getIntent().getStringExtra("hospitalId");
        if (type == 1) {
            setTitleText("推荐医院");
            hospitalAdapter = new DoctorHospitalAdapter(HospitalListActivity.this, listHospitalEntity, R.layout.item_doctor_hospital);
            hospitalListRecyclerView.setLayoutManager(new LinearLayoutManager(HospitalListActivity.this));
            hospitalListRecyclerView.setAdapter(hospitalAdapter);
            // Passes DataUitl.userId as the user, with this activity as both context and
            // IHospitalRecommedInterface callback.
            LoadHttpTask.getInstance().recommend_list(DataUitl.userId, "2", HospitalListActivity.this, true, HospitalListActivity.this);
        } else if (type == 2) {
            setTitleText(titleName);
            doctorAdapter = new DoctorAdapter(HospitalListActivity.this, doctorEntityList, R.layout.item_doctor);
            hospitalListRecyclerView.setLayoutManager(new LinearLayoutManager(HospitalListActivity.this));
            hospitalListRecyclerView.setAdapter(doctorAdapter);
            // doctor_detail is keyed by the hospital id, and its reply arrives in
            // doctorDetailsSuccess.
            LoadHttpTask.getInstance().doctor_detail(hospitalId, HospitalListActivity.this, true, HospitalListActivity.this);
        }

        // This listener is added for both types and passes every scroll state to
        // CommonUtil.glidePauseOrResume.
        hospitalListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                CommonUtil.getInstance().glidePauseOrResume(newState);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // hospitalAdapter exists only in type 1, so only that mode gets hospital row clicks.
        if (hospitalAdapter != null) {
            hospitalAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    Intent intent = new Intent(mContext, HospitalDetailsActivity.class);
                    intent.putExtra("hospitalId", listHospitalEntity.get(position).id);
                    intent.putExtra("hospitalName", listHospitalEntity.get(position).name);
                    startsActivity(intent);
                }
            });
        }

        if (doctorAdapter != null) {
            doctorAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // Here titleName is the hospital name that HospitalDetailsActivity sent, so it
                    // is stored as the doctor's hospital.
                    DataUitl.authorHospital = titleName;
                    DataUitl.authorId = doctorEntityList.get(position).uid;
                    DataUitl.authorImg = doctorEntityList.get(position).pic;
                    DataUitl.authorName = doctorEntityList.get(position).name;
                    DataUitl.authorTitle = doctorEntityList.get(position).title;
                    DataUitl.authorposition = doctorEntityList.get(position).departmentName;

                    Intent intent = new Intent(mContext, TeacherDetailsActivity.class);
                    intent.putExtra("authorId", doctorEntityList.get(position).uid);
                    startsActivity(intent);
                }
            });
        }
    }

    @Override
    public void hospitalRecommedSuccess(HospitalRecommedClazz hospitalRecommedClazz) {
        // Only code 1 responses with a non-empty list are appended. hospitalAdapter is non-null
        // here because this request is made only in type 1.
        if (hospitalRecommedClazz.code == 1) {
            if (!CommonUtil.getInstance().judgeListIsNull(hospitalRecommedClazz.ret.list)) {
                for (int i = 0; i < hospitalRecommedClazz.ret.list.size(); i++) {
                    listHospitalEntity.add(hospitalRecommedClazz.ret.list.get(i));
                }
                hospitalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void doctorDetailsSuccess(DoctorDetailsClazz doctorDetailsClazz) {
        // Unlike the hospital response, no code is checked: any non-empty ret list is appended.
        // Exceptions are printed rather than thrown.
        try {
            if (!CommonUtil.getInstance().judgeListIsNull(doctorDetailsClazz.ret)) {
                for (int i = 0; i < doctorDetailsClazz.ret.size(); i++) {
                    doctorEntityList.add(doctorDetailsClazz.ret.get(i));
                }
                doctorAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
