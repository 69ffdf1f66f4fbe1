/*
 * Shows the user's account bill records in a pull-to-refresh list, fetching 15 per page.
 * currentPage is the next page to request and advances only when a page returns records; maxPage
 * comes from each non-empty response. Refresh clears the list and restarts at page 1. Load more
 * stops when currentPage passes maxPage or a page comes back empty.
 */
package com.eldedor.medical.me.myincome;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.me.AccountDetailsAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.me.AccountDetailClazz;
import com.eldedor.medical.entitys.me.AccountDetailsEntity;
import com.eldedor.medical.interfaces.me.AccountDetailsInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ExpendRecordActivity extends BaseActivity implements AccountDetailsInterface {

    @ViewInject(R.id.activity_expend_record_xrvInfo)
    XRecyclerView xrvInfo;
    private AccountDetailsAdapter accountDetailsAdapter;
    private List<AccountDetailsEntity> listAccountDetailsEntities = new ArrayList<>();

    /**
     * Next page to request, starting at 1.
     */
    private int currentPage = 1;
    /**
     * Last page reported by the server; it starts at 1, so the first load is always allowed.
     */
    private int maxPage = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_expend_record);
        setBaseTitleInfo2("账单");
    }

    @Override
    public void initView() {
        super.initView();
        CommonUtil.getInstance().isClearList(listAccountDetailsEntities);
        accountDetailsAdapter = new AccountDetailsAdapter(this, listAccountDetailsEntities, R.layout.item_expend_details);
        xrvInfo.setLayoutManager(new LinearLayoutManager(this));
        xrvInfo.setAdapter(accountDetailsAdapter);
        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        xrvInfo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Paging and load more are reset before the list is cleared and reloaded, so a
                // refresh after the last page can page again.
                currentPage = 1;
                maxPage = 1;
                CommonUtil.getInstance().isClearList(listAccountDetailsEntities);
                xrvInfo.getAdapter().notifyDataSetChanged();
                xrvInfo.setLoadingMoreEnabled(true);
                loadData();
            }

            @Override
            public void onLoadMore() {
                // With maxPage 3, after pages 1 to 3 load currentPage is 4, so the next load more
                // turns loading off instead of requesting.
                if (currentPage <= maxPage) {
                    loadData();
                } else {
                    xrvInfo.setLoadingMoreEnabled(false);
                }
            }
        });
    }

    private void loadData() {
        LoadHttpTask.getInstance().accountDetail(DataUitl.userId, "" + currentPage, "15", this, true, this);
    }

    @Override
    public void accountDetailSuccess(AccountDetailClazz accountListClazz) {
        try {
            // Both spinners are stopped because the same callback answers refresh and load more.
            xrvInfo.loadMoreComplete();
            xrvInfo.refreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty page turns load more off without advancing currentPage or changing maxPage.
        if (!CommonUtil.getInstance().judgeListIsNull(accountListClazz.ret.pageList)) {
            maxPage = accountListClazz.ret.maxPage;
            currentPage++;
            listAccountDetailsEntities.addAll(accountListClazz.ret.pageList);
            xrvInfo.getAdapter().notifyDataSetChanged();
        } else {
            xrvInfo.setLoadingMoreEnabled(false);
        }
    }
}
