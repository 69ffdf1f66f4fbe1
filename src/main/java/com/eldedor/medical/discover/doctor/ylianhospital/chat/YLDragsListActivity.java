/*
 * Shows drug categories in one list and the drugs of the selected category in another, letting the
 * user set quantities before confirming. Position 0 of the category list is a local entry with id
 * 0 that uses the in-pr action, and every other position sends its own id with the group-spu
 * action. Category clicks, refresh and load-more all go through getDaragList using the shared
 * start and limit. ylDragListSuccess advances that paging state, restores quantities from
 * DataUitl.hash_yl_drags and appends to listDrugs, which the drug adapter reads. The search button
 * opens YLDragSearchListActivity.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.NoItemAnimator;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLDragListAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLMedicationTypesAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.DragsEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.MedicationTypesEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragListClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragListEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLMedicationTypesClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLMedicationTypesInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDragListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择药品列表
 */
public class YLDragsListActivity extends BaseActivity implements YLMedicationTypesInterface, ylDragListInterface {

    @ViewInject(R.id.activity_yl_drags_xrecyclerView)
    XRecyclerView xrecyclerView;
    @ViewInject(R.id.activity_yl_drags_recyclerViewType)
    RecyclerView recyclerViewType;
    @ViewInject(R.id.activity_yl_drags_list_tv_search)
    TextView tv_search;
    @ViewInject(R.id.activity_yl_drags_tv_empty)
    TextView tv_empty;

    private YLDragListAdapter ylDragListAdapter;
    private YLMedicationTypesAdapter ylMedicationTypesAdapter;
    /**
     * Category rows. Index 0 is the local entry added in YLMedicationTypesSuccess, so list indices
     * match adapter positions.
     */
    private List<MedicationTypesEntity> listMedicationTypes = new ArrayList<MedicationTypesEntity>();
    /**
     * Index of the selected category. It decides which action and class id each refresh or
     * load-more sends.
     */
    private int checkedPosition = 0;
    private List<YLDragListEntity> listDrugs = new ArrayList<YLDragListEntity>();
    /**
     * Paging state shared by every drug request. It is reset to 0 and 15 whenever a category click
     * or a refresh starts over.
     */
    private int start = 0, limit = 15;
    /**
     * True when the last category click or refresh chose position 0, and only then does an empty
     * response show tv_empty. It starts false, so an empty first load keeps the list visible.
     */
    private boolean isChecked = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_yldrags_list);
        setBaseTitleInfo2("添加药品");
        setRightTitleText3("确认添加");
    }

    @Override
    public void initView() {
        super.initView();

        ylMedicationTypesAdapter = new YLMedicationTypesAdapter(this, listMedicationTypes, R.layout.item_yl_medication_types);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewType.setAdapter(ylMedicationTypesAdapter);

        CommonUtil.getInstance().isClearList(listDrugs);
        ylDragListAdapter = new YLDragListAdapter(mContext, listDrugs, R.layout.item_yl_drag_list);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerView.setAdapter(ylDragListAdapter);
        xrecyclerView.setItemAnimator(new NoItemAnimator());

        // The category request and the first drug page are sent without waiting on each other.
        // Their responses arrive separately in YLMedicationTypesSuccess and ylDragListSuccess.
        LoadHttpTask.getInstance().ylMedicationTypes(DataUitl.userId, this);

        start = 0;
        limit = 15;
        // The first page is for position 0, which matches the initial value of checkedPosition.
        getDaragList("", "inquiry", "medication/in-pr");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_search);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                CommonUtil.getInstance().isClearList(listDrugs);
                ylDragListAdapter.notifyDataSetChanged();
                // Load-more is re-enabled in both branches, because a previous last page may have
                // turned it off.
                if (checkedPosition == 0) {
                    isChecked = true;
                    start = 0;
                    limit = 15;
                    getDaragList("", "inquiry", "medication/in-pr");
                    xrecyclerView.setLoadingMoreEnabled(true);
                } else {
                    isChecked = false;
                    xrecyclerView.setLoadingMoreEnabled(true);
                    start = 0;
                    limit = 15;
                    getDaragList("" + listMedicationTypes.get(checkedPosition).id, "inquiry", "medication/group-spu");
                }
            }

            // start and limit keep the values the last response set, so each call asks for the
            // following page.
            @Override
            public void onLoadMore() {
                // Load-more uses the in-pr endpoint at position 0, and otherwise the group-spu
                // endpoint with the selected category's id.
                if (checkedPosition == 0) {
                    getDaragList("", "inquiry", "medication/in-pr");
                } else {
                    getDaragList("" + listMedicationTypes.get(checkedPosition).id, "inquiry", "medication/group-spu");
                }
            }
        });


        ylDragListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int po) {
                // Positions above 0 are shifted down by one before indexing listDrugs. Position 3
                // reads index 2, while positions 0 and 1 both read index 0. An out-of-range index
                // is caught and printed, and no detail screen opens.
                if (po > 0){
                    po--;
                }

                try {

                    LogHelper.i("po::"+po);
                    Intent intent = new Intent(mContext, YLDragDetailsActivity.class);
                    intent.putExtra("dragID", "" + listDrugs.get(po).id);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        ylDragListAdapter.setOpreateDragNum(new YLDragListAdapter.OpreateDragNumInterface() {
            @Override
            public void opreateDrage(int type, int po) {
                // Types 1 and 2 add one to checkedNum and type 3 subtracts one. The row is then
                // refreshed through the XRecyclerView at the same position.
                if (type == 1) {
                    listDrugs.get(po).checkedNum++;
                } else if (type == 2) {
                    listDrugs.get(po).checkedNum++;
                } else if (type == 3) {
                    listDrugs.get(po).checkedNum--;
                }
                xrecyclerView.notifyItemChanged(po);
            }
        });

        ylMedicationTypesAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int po) {
                // The old drugs are dropped before the new category's first page is requested. The
                // adapter is notified only when a non-empty page arrives.
                CommonUtil.getInstance().isClearList(listDrugs);
                // Clicking the row that is already selected keeps it checked and reloads that
                // category from the first page.
                if (checkedPosition != po) {
                    listMedicationTypes.get(checkedPosition).isCheck = false;
                }
                checkedPosition = po;
                listMedicationTypes.get(checkedPosition).isCheck = true;
                ylMedicationTypesAdapter.notifyDataSetChanged();
                recyclerViewType.smoothScrollToPosition(checkedPosition);
                if (po == 0) {
                    isChecked = true;
                    start = 0;
                    limit = 15;
                    getDaragList("", "inquiry", "medication/in-pr");
                    xrecyclerView.setLoadingMoreEnabled(true);
                } else {
                    isChecked = false;
                    start = 0;
                    limit = 15;
                    xrecyclerView.setLoadingMoreEnabled(true);
                    getDaragList("" + listMedicationTypes.get(checkedPosition).id, "inquiry", "medication/group-spu");
                }
            }
        });

    }

    @Override
    public void YLMedicationTypesSuccess(YLMedicationTypesClazz ylMedicationTypesClazz) {
        // The local entry is inserted only when code is 0 and the server list is non-empty. A
        // non-zero code shows the server message instead, and an empty list leaves the category
        // column empty.
        if (ylMedicationTypesClazz.code == 0) {
            if (!CommonUtil.getInstance().judgeListIsNull(ylMedicationTypesClazz.data.list)) {
                MedicationTypesEntity typesEntity = new MedicationTypesEntity();
                typesEntity.isCheck = true;
                typesEntity.title = "我的药品";
                typesEntity.id = 0;
                // Added at index 0 and marked checked, which matches checkedPosition 0 and the
                // in-pr page requested in initView.
                listMedicationTypes.add(0, typesEntity);
                listMedicationTypes.addAll(ylMedicationTypesClazz.data.list);
                ylMedicationTypesAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showTextToast(ylMedicationTypesClazz.message);
        }

    }

    @Override
    public void ylDragListSuccess(YLDragListClazz ylDragListClazz) {
        try {
            xrecyclerView.refreshComplete();
            xrecyclerView.loadMoreComplete();
            // When more pages remain, the next start comes from the response and limit grows by
            // 15. For example, with limit 15 the next request sends 30, then 45. Otherwise
            // load-more is switched off.
            if (ylDragListClazz.data.more > 0) {
                start = ylDragListClazz.data.start;
                limit = limit + 15;
            } else {
                xrecyclerView.setLoadingMoreEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!CommonUtil.getInstance().judgeListIsNull(ylDragListClazz.data.list)) {
            try {
                // Quantities already chosen elsewhere are copied onto matching drugs by id string
                // before the page is shown.
                if (!CommonUtil.getInstance().judgeMapIsNull(DataUitl.hash_yl_drags)) {
                    for (int i = 0; i < ylDragListClazz.data.list.size(); i++) {
                        if (DataUitl.hash_yl_drags.containsKey(ylDragListClazz.data.list.get(i).id + "")) {
                            DragsEntity dragsEntity = DataUitl.hash_yl_drags.get(ylDragListClazz.data.list.get(i).id + "");
                            ylDragListClazz.data.list.get(i).checkedNum = dragsEntity.quantity;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            listDrugs.addAll(ylDragListClazz.data.list);
            xrecyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            ylDragListAdapter.notifyDataSetChanged();
        } else {
            // For position 0 an empty page hides the list and shows tv_empty. For other categories
            // the list stays visible.
            if (isChecked) {
                xrecyclerView.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            } else {
                xrecyclerView.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the shared start and limit, and the response returns to ylDragListSuccess.
     */
    public void getDaragList(String classId, String module, String action) {
        // Search text is always empty on this screen. Filtering is done by classId, module and
        // action.
        LoadHttpTask.getInstance().getYLDragList(DataUitl.userId, classId, module, action, "", start, limit, this, YLDragsListActivity.this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_yl_drags_list_tv_search:
                // Registers this screen before opening the search screen, whose confirm button
                // calls removeFinshTempActivity.
                BaseApplication.addTempActivity(this);
                startsActivity(YLDragSearchListActivity.class);
                break;
            case R.id.app_title_linear_right:
                // Confirm calls chooseOK and then goes back. The title's back button calls
                // chooseCancel instead.
                DataUitl.chooseOK();
                onBackPressed();
                break;
            case R.id.app_title_left_linear_back:
                DataUitl.chooseCancel();
                break;
        }
    }
}
