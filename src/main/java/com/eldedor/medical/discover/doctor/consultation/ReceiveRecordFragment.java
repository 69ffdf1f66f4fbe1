/*
 * Shows the current user's consultation records in a list and reloads them from the server
 * whenever the fragment resumes, is created while visible, or becomes visible. Each load clears
 * dataList first. LoadHttpTask calls back into ConsultationRecordSuccess, which fills the list
 * again and notifies the adapter. Tapping a record in an active status opens
 * ConsultationHouseActivity with that record's chat and order data.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.ConsultationRecordAdapter;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.ConsultationHouseActivity;
import com.eldedor.medical.entitys.discover.doctor.ConsultationRecordClazz;
import com.eldedor.medical.entitys.discover.doctor.ConsultationRecordEntity;
import com.eldedor.medical.interfaces.discover.doctor.IConsultationRecordInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRecordFragment extends BaseFragment implements IConsultationRecordInterface {
    RecyclerView recyclerView;

    /**
     * The adapter is built with this list, and every clear or add here is followed by
     * notifyDataSetChanged.
     */
    private List<ConsultationRecordEntity> dataList;
    private ConsultationRecordAdapter consultationRecordAdapter;


    /**
     * Both constructors create the list, so initView can hand it to the adapter whichever
     * constructor was used.
     */
    public ReceiveRecordFragment() {
        super();
        dataList = new ArrayList<>();
    }

    public ReceiveRecordFragment(int viewId) {
        super(viewId);
        dataList = new ArrayList<>();

    }

    @Override
    protected void initView() {
        super.initView();

        consultationRecordAdapter = new ConsultationRecordAdapter(getContext(), dataList, R.layout.item_doctor_record);

        recyclerView = (RecyclerView) findViewByID(R.id.fragment_receiveRecordRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(consultationRecordAdapter);

        consultationRecordAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // 状态为 4、5、6、7 时进入问诊室页面
                if (dataList.get(position).status.equals("5")
                        || dataList.get(position).status.equals("6")
                        || dataList.get(position).status.equals("7")
                        || dataList.get(position).status.equals("4")) {
                    Intent intent = new Intent(getContext(),ConsultationHouseActivity.class);
                    intent.putExtra("contactid",dataList.get(position).first_accid);
                    intent.putExtra("chat_status",dataList.get(position).status);
                    intent.putExtra("order_id",dataList.get(position).order_id);
                    intent.putExtra("startTime",dataList.get(position).createtime);
                    intent.putExtra("endTime",dataList.get(position).endtime);
                    // This page always opens the consultation room with isInitiator set to true.
                    intent.putExtra("isInitiator",true);
                    startsActivity(intent);

                }

            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogHelper.i("setUserVisibleHint");
        // Reloads only when the fragment is being shown and is already visible. The base call is
        // made only in this branch, so a hide is never passed on to it.
        if (isVisibleToUser&&isVisible()){
            // Clearing before the request removes stale rows while the load runs. If the answer is
            // empty, the list stays empty.
            CommonUtil.getInstance().isClearList(dataList);
            consultationRecordAdapter.notifyDataSetChanged();

            LoadHttpTask.getInstance().consultationRecord(DataUitl.userId, "1", this);

            super.setUserVisibleHint(isVisibleToUser);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogHelper.i("onActivityCreated");
        // Covers the case where the fragment is already the visible page when its activity is
        // created.
        if (getUserVisibleHint()) {
            CommonUtil.getInstance().isClearList(dataList);
            consultationRecordAdapter.notifyDataSetChanged();

            LoadHttpTask.getInstance().consultationRecord(DataUitl.userId, "1", this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.i("onResume");
        // Reloads on every resume with no visibility check. Together with onActivityCreated, a
        // single start can send two requests.
        CommonUtil.getInstance().isClearList(dataList);
        consultationRecordAdapter.notifyDataSetChanged();

        LoadHttpTask.getInstance().consultationRecord(DataUitl.userId, "1", this);
    }

    @Override
    public void ConsultationRecordSuccess(ConsultationRecordClazz consultationRecordClazz) {

        // A null or empty data list leaves dataList unchanged, which is usually the cleared state
        // set by the trigger.
        if (!CommonUtil.getInstance().judgeListIsNull(consultationRecordClazz.data)) {
            // Several loads can be in flight at once (onActivityCreated, onResume); each answer replaces the list.
            CommonUtil.getInstance().isClearList(dataList);
            for (int i = 0; i < consultationRecordClazz.data.size(); i++) {
                // Every record from this load is tagged with localType "1" before it is added.
                consultationRecordClazz.data.get(i).localType = "1";
                dataList.add(consultationRecordClazz.data.get(i));
            }
            consultationRecordAdapter.notifyDataSetChanged();
        }


    }
}
