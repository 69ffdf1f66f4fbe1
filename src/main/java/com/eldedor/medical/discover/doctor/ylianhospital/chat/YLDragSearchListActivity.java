/*
 * Lets the user search the drug catalogue by keyword and set a quantity for each drug, paging the
 * results into a RecyclerView with pull-to-refresh and load-more. Refresh and the keyboard's
 * search action both reset the paging state and then call getDaragList, which sends the stored
 * start and limit with the group-spu action. ylDragListSuccess takes the next start and the more
 * flag from the response, copies in quantities already held in DataUitl.hash_yl_drags, and appends
 * the page. searchText keeps the last submitted query so that load-more repeats it. The adapter
 * reads ylDragList directly, so rows are changed in place and then announced with a notify call.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLDragListAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.DragsEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragListClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragListEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDragListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 按条件搜索药品
 */
public class YLDragSearchListActivity extends BaseActivity implements ylDragListInterface {

    @ViewInject(R.id.et_yl_dragList_searchText)
    EditText et_searchText;
    @ViewInject(R.id.iv_yl_dragList_delete_searchText)
    ImageView iv_delete_searchText;
    @ViewInject(R.id.rv_yl_dragList)
    RecyclerView rv_dragList;
    @ViewInject(R.id.activity_yl_dragList_refreshLayout)
    MaterialRefreshLayout refreshLayout;

    private YLDragListAdapter ylDragListAdapter;
    private List<YLDragListEntity> ylDragList = new ArrayList<YLDragListEntity>();

    /**
     * Paging offset sent with each request. It is reset to 0 on refresh or on a new search, and is
     * otherwise replaced by data.start from the last response.
     */
    private int start = 0;
    /**
     * Page size: 20 after a refresh and 15 after a keyboard search. Responses never change it.
     */
    private int limit = 20;
    private String channelId = "";
    /**
     * Query that load-more repeats. It is set only when a non-blank search is submitted, and is
     * cleared on refresh or on a blank submit.
     */
    private String searchText = "";
    /**
     * Mirrors data.more of the last response and is true only when that value equals 1. Load-more
     * checks it before sending a request.
     */
    private boolean isCanLoadMore = true;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_yldrag_search_list);
        setBaseTitleInfo2("添加药品");
        setRightTitleText3("确认添加");
    }

    @Override
    public void initView() {
        super.initView();
        // Registers this screen with BaseApplication. The confirm button later calls
        // removeFinshTempActivity, which is the counterpart of this call.
        BaseApplication.addTempActivity(this);

        channelId = getIntent().getStringExtra("channelId");

        ylDragListAdapter = new YLDragListAdapter(mContext, ylDragList, R.layout.item_yl_drag_list);
        // 关闭条目刷新时的变化动画
        ((SimpleItemAnimator) rv_dragList.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_dragList.setLayoutManager(new LinearLayoutManager(this));
        rv_dragList.setAdapter(ylDragListAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(iv_delete_searchText);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Offline, refresh shows a toast and leaves the current list and paging state as
                // they are.
                if (NetUtil.isNetworkAvailable()) {
                    start = 0;
                    limit = 20;
                    // Re-enables load-more, because ylDragListSuccess turns it off when a page
                    // comes back empty.
                    refreshLayout.setLoadMore(true);
                    searchText = "";
                    ylDragList.clear();
                    ylDragListAdapter.notifyDataSetChanged();
                    // Refresh always fetches the unfiltered list, even when a query's results were
                    // on screen before.
                    getDaragList("");
                } else {
                    ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
                }

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout refreshView) {
                super.onRefreshLoadMore(refreshView);
                // When the last response reported no more pages, no request is sent and only both
                // indicators are closed.
                if (isCanLoadMore) {
                    getDaragList(searchText);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefreshLoadMore();
                }
            }
        });

        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible and clickable only while the box holds text. Clearing
                // the text through the icon runs this again and hides the icon.
                if (s.length() > 0) {
                    iv_delete_searchText.setVisibility(View.VISIBLE);
                    iv_delete_searchText.setClickable(true);
                } else {
                    iv_delete_searchText.setVisibility(View.INVISIBLE);
                    iv_delete_searchText.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, but true is returned for every action, so
                // the editor's default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank query shows a toast and clears the stored query without fetching.
                    if (!CommonUtil.getInstance().judgeStrIsNull(et_searchText.getText().toString())) {
                        try {
                            // The old results are dropped here, and the adapter is notified when
                            // the new page is appended in ylDragListSuccess.
                            ylDragList.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        KeyboardUtil.hideKeyboard(et_searchText);
                        start = 0;
                        limit = 15;
                        searchText = et_searchText.getText().toString();
                        getDaragList(et_searchText.getText().toString());
                    } else {
                        ToastUtil.showTextToast("请输入搜索内容");
                        searchText = "";
                    }
                }
                return true;
            }
        });

        ylDragListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int po) {
                Intent intent = new Intent(mContext, YLDragDetailsActivity.class);
                // The drug id is passed to the detail screen as a string extra named dragID.
                intent.putExtra("dragID", "" + ylDragList.get(po).id);
                startsActivity(intent);
            }
        });

        ylDragListAdapter.setOpreateDragNum(new YLDragListAdapter.OpreateDragNumInterface() {
            @Override
            public void opreateDrage(int type, int po) {
                // Types 1 and 2 both add one to checkedNum and type 3 subtracts one. Only the
                // changed row is rebound.
                if (type == 1) {
                    ylDragList.get(po).checkedNum++;
                    ylDragListAdapter.notifyItemChanged(po);
                } else if (type == 2) {
                    ylDragList.get(po).checkedNum++;
                    ylDragListAdapter.notifyItemChanged(po);
                } else if (type == 3) {
                    ylDragList.get(po).checkedNum--;
                    ylDragListAdapter.notifyItemChanged(po);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_title_linear_right:
                // Confirm calls chooseOK and then removeFinshTempActivity, the counterpart of the
                // addTempActivity call in initView.
                DataUitl.chooseOK();
                BaseApplication.removeFinshTempActivity();
                break;
            case R.id.iv_yl_dragList_delete_searchText:
                // Emptying the text also hides this icon through the TextWatcher. The list is not
                // reloaded.
                et_searchText.setText("");
                break;
        }
    }

    /**
     * 获取药品列表
     */
    public void getDaragList(String searchText) {
        // Sends an empty class id with the inquiry module and the group-spu action, so the results
        // depend only on searchText, start and limit. The response arrives in ylDragListSuccess.
        LoadHttpTask.getInstance().getYLDragList(DataUitl.userId, "", "inquiry", "medication/group-spu", searchText, start, limit, this, YLDragSearchListActivity.this);
    }

    @Override
    public void ylDragListSuccess(YLDragListClazz ylDragListClazz) {
        // Both indicators are closed first, whichever of refresh or load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshLoadMore();
        try {
            // A failed read here is printed and leaves the previous flag unchanged.
            if (ylDragListClazz.data.more == 1) {
                isCanLoadMore = true;
            } else {
                isCanLoadMore = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The next request sends the start the server returned, not start plus limit.
            start = ylDragListClazz.data.start;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!CommonUtil.getInstance().judgeListIsNull(ylDragListClazz.data.list)) {
            refreshLayout.setLoadMore(true);
            try {
                // Quantities already chosen are kept in DataUitl.hash_yl_drags, keyed by the drug
                // id as a string. For example, an entry under "42" with quantity 3 makes drug 42
                // show checkedNum 3.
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
            ylDragList.addAll(ylDragListClazz.data.list);
            ylDragListAdapter.notifyDataSetChanged();
        } else {
            // An empty page turns load-more off until the next refresh.
            refreshLayout.setLoadMore(false);
        }
    }
}
