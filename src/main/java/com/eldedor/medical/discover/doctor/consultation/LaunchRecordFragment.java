/*
 * Shows the current user's consultation records fetched with type "2" in a list, and opens the
 * consultation room when a record in status 5, 6 or 7 is tapped. Three lifecycle paths each clear
 * the list, refresh the adapter and request the records again: onActivityCreated when the fragment
 * is the visible page, onResume, and setUserVisibleHint when the page becomes visible.
 * ConsultationRecordSuccess is the callback for that request, and it refills the shared dataList
 * that the adapter reads. Each path uses the adapter created in initView, so initView must run
 * before any of them.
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

import java.util.ArrayList;
import java.util.List;

/**
 * @file LaunchRecordFragment.java
 * @brief  发起记录
 *
 */
public class LaunchRecordFragment extends BaseFragment implements IConsultationRecordInterface{

    RecyclerView recyclerView;

    private ConsultationRecordAdapter consultationRecordAdapter;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned; otherwise notifyDataSetChanged would redraw a stale list.
     */
    private List<ConsultationRecordEntity> dataList = new ArrayList<>();

    public LaunchRecordFragment(){

    }

    public LaunchRecordFragment(int contentId){
        super(contentId);
    }

    @Override
    protected void initView() {
        super.initView();
        consultationRecordAdapter = new ConsultationRecordAdapter(getContext(), dataList, R.layout.item_doctor_record);
        recyclerView = (RecyclerView) findViewByID(R.id.fragment_launchRecordRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(consultationRecordAdapter);
        consultationRecordAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Status is compared as a string, and a tap on a record in any other status does
                // nothing.
                if (dataList.get(position).status.equals("5")
                        ||dataList.get(position).status.equals("6")
                        ||dataList.get(position).status.equals("7")
                        ){

                    Intent intent = new Intent(getContext(), ConsultationHouseActivity.class);
                    intent.putExtra("contactid", dataList.get(position).doctor_accid);
                    intent.putExtra("chat_status", dataList.get(position).status);
                    intent.putExtra("order_id", dataList.get(position).order_id);
                    intent.putExtra("startTime",dataList.get(position).createtime);
                    intent.putExtra("endTime",dataList.get(position).endtime);
                    intent.putExtra("isInitiator", false);
                    startsActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the request means old rows disappear right away instead of staying on
        // screen until the answer arrives.
        CommonUtil.getInstance().isClearList(dataList);
        consultationRecordAdapter.notifyDataSetChanged();
        LoadHttpTask.getInstance().consultationRecord(DataUitl.userId, "2", this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the fragment is added and its view is shown, so a hint that
        // arrives earlier starts no load. onActivityCreated covers that case by checking
        // getUserVisibleHint().
        if (isVisibleToUser && isVisible()){
            CommonUtil.getInstance().isClearList(dataList);
            consultationRecordAdapter.notifyDataSetChanged();
            LoadHttpTask.getInstance().consultationRecord(DataUitl.userId, "2", this);
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()){
            CommonUtil.getInstance().isClearList(dataList);
            consultationRecordAdapter.notifyDataSetChanged();
            LoadHttpTask.getInstance().consultationRecord(DataUitl.userId, "2", this);
        }
    }

    /**
     * 获取发起记录数据成功
     * @param consultationRecordClazz
     */
    @Override
    public void ConsultationRecordSuccess(ConsultationRecordClazz consultationRecordClazz) {
        // When the answer has no records, dataList stays as the requesting path left it, already
        // cleared, so the list shows no rows.
        if (!CommonUtil.getInstance().judgeListIsNull(consultationRecordClazz.data)){
            // Several loads can be in flight at once (onActivityCreated, onResume); each answer replaces the list.
            CommonUtil.getInstance().isClearList(dataList);
            for (int i = 0; i < consultationRecordClazz.data.size(); i++) {
                // Each record is tagged with the same type "2" that was sent in the request,
                // before it is added to the shared list.
                consultationRecordClazz.data.get(i).localType = "2";
                dataList.add(consultationRecordClazz.data.get(i));
            }
            consultationRecordAdapter.notifyDataSetChanged();
        }
    }


}
