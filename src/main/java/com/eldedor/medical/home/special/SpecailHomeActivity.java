/*
 * Shows a paged list of special topics with pull-to-refresh and pull-up paging, and opens a tapped
 * topic's link in a web view. initView binds the adapter to the shared pageListEntities list and
 * loads the first page. The refresh listener resets paging and reloads, and it asks for the next
 * page only while currentPage is below maxPage. loadSpecial is the one network entry; its callback
 * updates maxPage and appends rows, and the click handler reads the same list by position.
 */
package com.eldedor.medical.home.special;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.home.HomeSpecailListAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.SpecialListClazz;
import com.eldedor.medical.interfaces.home.ISpecialListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.webview.HomeWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/*
* 首页专题
* */
public class SpecailHomeActivity extends BaseActivity {

    @ViewInject(R.id.activity_home_special_recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.activity_home_speciahl_refreshLayout)
    MaterialRefreshLayout refreshLayout;
    private HomeSpecailListAdapter homeSpecailListAdapter;
    /**
     * Page number of the latest request; pull-up raises it before asking, and a failed pull-up
     * lowers it again.
     */
    private int currentPage = 1;
    /**
     * Starts at 1, so before any response pull-up stops at the first page; each success replaces
     * it with the server's maxPage.
     */
    private int maxPage = 1;
    /**
     * The adapter and the click listener both use this one instance, so adapter positions index
     * straight into it.
     */
    private List<SpecialListClazz.PageListEntity> pageListEntities = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_specail_home);
        setBaseTitleInfo("专题");
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter holds this same list, so rows appear only by changing pageListEntities and
        // then calling notifyDataSetChanged.
        homeSpecailListAdapter = new HomeSpecailListAdapter(SpecailHomeActivity.this, pageListEntities, R.layout.item_home_specail_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(SpecailHomeActivity.this));
        recyclerView.setAdapter(homeSpecailListAdapter);
        // isLoading is true for the first and refresh loads, so a failure there never lowers
        // currentPage.
        loadSpecial(true);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Clear first, because successful responses append to this list rather than
                // replace it, and tell the adapter so the old rows go at once.
                CommonUtil.getInstance().isClearList(pageListEntities);
                homeSpecailListAdapter.notifyDataSetChanged();
                currentPage = 1;
                maxPage = 1;
                // Turns pull-up back on, since it is switched off once the last page has been
                // reached.
                materialRefreshLayout.setLoadMore(true);
                loadSpecial(true);

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout refreshLayout) {
                super.onRefreshLoadMore(refreshLayout);
                // Example: with maxPage 3 and currentPage 1, currentPage becomes 2 and page 2 is
                // requested; with currentPage 3, the spinner ends and pull-up is disabled.
                if (currentPage < maxPage) {
                    currentPage++;
                    loadSpecial(false);
                } else {
                    refreshLayout.finishRefreshLoadMore();
                    refreshLayout.setLoadMore(false);
                }
            }


        });

    }

    @Override
    public void initListeners() {
        super.initListeners();

        homeSpecailListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    // position indexes pageListEntities; a position outside the list throws inside
                    // the try, so nothing opens.
                    Intent intent = new Intent(mContext, HomeWebViewActivity.class);
                    intent.putExtra("webName",pageListEntities.get(position).title);
                    intent.putExtra("webUrl",pageListEntities.get(position).link);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /*
     * 加载首页专题列表
     * */
    private void loadSpecial(boolean isLoading) {
        // A failed request leaves the list unchanged, ends both spinners and gives a failed
        // load-more page back.
        LoadHttpTask.getInstance().home_special_list(SpecailHomeActivity.this, currentPage, isLoading, new ISpecialListInterface() {
            @Override
            public void SpecialListSuccess(boolean isSuccess, SpecialListClazz specialListClazz) {
                if (isSuccess) {
                    try {
                        refreshLayout.finishRefreshLoadMore();
                        refreshLayout.finishRefresh();
                        refreshLayout.setLoadMore(true);
                        // maxPage comes from the latest response, so a later pull-up compares
                        // against the server's current page count.
                        maxPage = specialListClazz.ret.maxPage;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null or empty page adds no rows and leaves the list as it was.
                    if (CommonUtil.getInstance().judgeListIsNull(specialListClazz.ret.pageList)) {

                    } else {
                        pageListEntities.addAll(specialListClazz.ret.pageList);
                        homeSpecailListAdapter.notifyDataSetChanged();
                    }
                } else {
                    refreshLayout.finishRefreshLoadMore();
                    refreshLayout.finishRefresh();
                    if (!isLoading) {
                        // Example: a failed request for page 3 puts currentPage back to 2, so the
                        // next pull-up asks for page 3 again.
                        currentPage--;
                    }
                }
            }
        });
    }


}
