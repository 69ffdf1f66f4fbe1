/*
 * Lists the user's consultations in two tabs, sent and received, and pages through a server list
 * with pull-to-refresh and load-more. Both RecyclerViews share one adapter and one backing list.
 * Switching tabs toggles visibility, sets doctorType and reloads from page 1. Each reload
 * (onResume, pull-to-refresh, tab switch) resets currentPage to 1, clears the list, turns
 * load-more back on and calls loadData. myConsultationSuccess appends the returned page and copies
 * currentPage and totalPage from the response. Tapping an item goes to payment or to the
 * consultation room, depending on its state.
 */
package com.eldedor.medical.discover.consultation.my;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.adapter.MyConsultationAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.consultation.specialties.ConsultationRoomActivity;
import com.eldedor.medical.discover.consultation.specialties.PayFeeActivity;
import com.eldedor.medical.entitys.consultation.MyConsultationClazz;
import com.eldedor.medical.entitys.consultation.MyConsultationEntity;
import com.eldedor.medical.interfaces.consultation.MyConsultationInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/*
*description:我的会诊
*/
public class MyConsultationActivity extends BaseActivity implements MyConsultationInterface {
    @ViewInject(R.id.activity_myconsultation_recyclerView_faqi)
    private RecyclerView recyclerView_faqi;
    @ViewInject(R.id.activity_myconsultation_recyclerView_shoudao)
    private RecyclerView recyclerView_shoudao;
    @ViewInject(R.id.activity_myconsultation_refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.activity_myconsultation_appcompat_textView_faqi)
    private AppCompatTextView appCompatTextView_faqi;
    @ViewInject(R.id.activity_myconsultation_appcompat_textView_shoudao)
    private AppCompatTextView appCompatTextView_shoudao;
    /**
     * Backing list shared by both tabs. Pages are appended in the order they arrive, and a reload
     * clears it first.
     */
    private List<MyConsultationEntity> consultationEntityList = new ArrayList<>();
    private MyConsultationAdapter myConsultationAdapter;
    private LinearLayoutManager linearLayoutManager, linearLayoutManager2;
    private boolean is_faqi = true;
    /**
     * One-based page number sent with each request. myConsultationSuccess replaces it with the
     * server's pageNo.
     */
    private int currentPage = 1;
    /**
     * Upper limit for load-more, copied from the latest response. Starting at 1 means load-more
     * stops after page 1 until a response arrives.
     */
    private int totalPage = 1;
    /**
     * "INVITOR" selects the sent tab and "INVITEE" the received one. The initial value matches the
     * sent tab, which is shown first.
     */
    private String doctorType = "INVITOR";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myconsultation);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("我的会诊");
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setLoadMore(true);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        myConsultationAdapter = new MyConsultationAdapter(UIUtils.getContext(), consultationEntityList, R.layout.item_my_consulation);
        recyclerView_faqi.setLayoutManager(linearLayoutManager);
        recyclerView_shoudao.setLayoutManager(linearLayoutManager2);
        // The same adapter is attached to both lists, so one notifyDataSetChanged updates
        // whichever list is visible.
        recyclerView_faqi.setAdapter(myConsultationAdapter);
        recyclerView_shoudao.setAdapter(myConsultationAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        refreshLayout.setLoadMore(true);
        // Clearing on each resume means a return from payment or the room shows fresh data from
        // page 1 instead of stale pages.
        CommonUtil.getInstance().isClearList(consultationEntityList);
        myConsultationAdapter.notifyDataSetChanged();
        loadData(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        myConsultationAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A WAIT_PAY item calls BaseApplication.clsearTemList() and then opens
                // PayFeeActivity with the item's groupKey.
                if ("WAIT_PAY".equals(consultationEntityList.get(position).consultState)) {
                    //待支付状态的
                    BaseApplication.clsearTemList();
                    Intent intent = new Intent(mContext, PayFeeActivity.class);
                    intent.putExtra("groupKey", consultationEntityList.get(position).groupKey);
                    startsActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ConsultationRoomActivity.class);
                    // Reached only for states other than WAIT_PAY. CONSULTING and WAIT_CONSULT get
                    // "open"; every other state, including null, gets "close".
                    if ("CONSULTING".equals(consultationEntityList.get(position).consultState) ||
                            "WAIT_CONSULT".equals(consultationEntityList.get(position).consultState) ||
                            "WAIT_PAY".equals(consultationEntityList.get(position).consultState)) {
                        //进行中会诊
                        intent.putExtra("isShowOpinion", "open");
                    } else {
                        //其他状态的会诊
                        intent.putExtra("isShowOpinion", "close");
                    }
                    intent.putExtra("groupKey", consultationEntityList.get(position).groupKey);
                    startsActivity(intent);
                }
            }
        });
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull refresh resets to page 1 like onResume but passes false for the loading
                // flag.
                refreshLayout.setLoadMore(true);
                currentPage = 1;
                CommonUtil.getInstance().isClearList(consultationEntityList);
                myConsultationAdapter.notifyDataSetChanged();
                loadData(false);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is counted up before the check. For example, with totalPage 3 and
                // currentPage 3 it becomes 4, so the spinner stops and load-more is turned off
                // with no request.
                currentPage++;
                if (currentPage <= totalPage) {
                    LogHelper.i("currengPage:::::::" + currentPage);
                    loadData(false);
                } else {
                    refreshLayout.finishRefreshLoadMore();
                    refreshLayout.setLoadMore(false);
                }
            }
        });
        setOnClick(appCompatTextView_faqi, appCompatTextView_shoudao);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both tab cases do the same reset and differ only in text colours, visible list and
            // doctorType.
            case R.id.activity_myconsultation_appcompat_textView_faqi:
                is_faqi = true;
                appCompatTextView_faqi.setTextColor(UIUtils.getColor(R.color.colorAccent));
                appCompatTextView_shoudao.setTextColor(UIUtils.getColor(R.color.color_jet_black));
                recyclerView_faqi.setVisibility(View.VISIBLE);
                recyclerView_shoudao.setVisibility(View.GONE);
                doctorType = "INVITOR";
                currentPage = 1;
                CommonUtil.getInstance().isClearList(consultationEntityList);
                myConsultationAdapter.notifyDataSetChanged();
                refreshLayout.setLoadMore(true);
                loadData(true);
                break;
            case R.id.activity_myconsultation_appcompat_textView_shoudao:
                is_faqi = false;
                appCompatTextView_faqi.setTextColor(UIUtils.getColor(R.color.color_jet_black));
                appCompatTextView_shoudao.setTextColor(UIUtils.getColor(R.color.colorAccent));
                recyclerView_faqi.setVisibility(View.GONE);
                recyclerView_shoudao.setVisibility(View.VISIBLE);
                doctorType = "INVITEE";
                currentPage = 1;
                refreshLayout.setLoadMore(true);
                CommonUtil.getInstance().isClearList(consultationEntityList);
                myConsultationAdapter.notifyDataSetChanged();
                loadData(true);
                break;
            default:
                break;
        }
    }

    public void loadData(boolean isShowLodding) {
        // The page number is sent as a string together with doctorType and the access token.
        DiscoverTask.getInstance().querygconsultlist(DataUitl.weiyiAccessToken, currentPage + "", doctorType, this, this, isShowLodding);
    }

    @Override
    public void myConsultationSuccess(MyConsultationClazz myConsultationClazz) {
        // One request path serves refresh and load-more, so both spinners are stopped on every
        // success.
        totalPage = myConsultationClazz.totalPage;
        currentPage = myConsultationClazz.pageNo;
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null or empty data leaves the list as it was. Otherwise the items are added after the
        // ones already loaded, so pages build up.
        if (!CommonUtil.getInstance().judgeListIsNull(myConsultationClazz.data)) {
            for (int i = 0; i < myConsultationClazz.data.size(); i++) {
                consultationEntityList.add(myConsultationClazz.data.get(i));
            }
            myConsultationAdapter.notifyDataSetChanged();
        }
    }
}
