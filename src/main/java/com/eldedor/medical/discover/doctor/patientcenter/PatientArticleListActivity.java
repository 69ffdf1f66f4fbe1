/*
 * Lists the articles for the category id passed in the intent, one server page at a time. loadData
 * posts id, uid and currentPage, then appends each returned item to articlesList after setting its
 * isEditor and showType fields. Pull-to-refresh restarts from page 1. Load-more advances the page
 * until it passes totalPage, then disables further loading. Tapping a row opens
 * PatientArticleDetailsActivity with only the article id and title.
 */
package com.eldedor.medical.discover.doctor.patientcenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.PatientArticleListAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.discover.doctor.PatientArticlesListClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientArticlesListEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class PatientArticleListActivity extends BaseActivity {
    //Views
    @ViewInject(R.id.activity_patientList_refreshLayout)
    MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.activity_patientRecyclerView)
    RecyclerView patientRecyclerView;

    //Variables
    private PatientArticleListAdapter articleListAdapter;
    private String name = "";
    /**
     * Both counters are overwritten by the server's page and total after each successful load.
     * Total acts as the last page number.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * This list is passed to the adapter in initView, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<PatientArticlesListEntity> articlesList = new ArrayList<PatientArticlesListEntity>();
    private String id;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_patient_article_list);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        BaseApplication.addTempActivity(this);
        mPageName = name;
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(name);
        refreshLayout.setLoadMore(true);
        articleListAdapter = new PatientArticleListAdapter(getApplicationContext(),articlesList,R.layout.item_patient_articles_list);
        patientRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        patientRecyclerView.setAdapter(articleListAdapter);
        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout arg0) {
                // Load-more is re-enabled because reaching the last page turns it off below.
                refreshLayout.setLoadMore(true);
                currentPage = 1;
                CommonUtil.getInstance().isClearList(articlesList);
                articleListAdapter.notifyDataSetChanged();
                loadData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is incremented before the check. Example: with totalPage 3 and
                // currentPage 3, the next pull sets it to 4, which fails the check, so loading
                // stops and load-more is disabled. A refresh later resets it to 1.
                currentPage++;
                if (currentPage <= totalPage) {
                    LogHelper.i("currentPage:::::::"+currentPage);
                    loadData();
                } else {
                    refreshLayout.setLoadMore(false);
                    refreshLayout.finishRefreshLoadMore();
                }
            }
        });
        articleListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext,PatientArticleDetailsActivity.class);
                // No articleUrl, isShow or isQuiry extras are sent. The details screen falls back
                // to isShow true and isQuiry false and fetches the body by id.
                intent.putExtra("articleId", articlesList.get(position).id);
                intent.putExtra("articleTitle", articlesList.get(position).title);
                startsActivity(intent);
            }
        });
    }

    private void loadData() {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("uid", DataUitl.userId);
        params.put("page",currentPage+"");
        OkHttpHelper.getInstance().post("https://apis.clinic-portal.example/v1/teach/articles-list-doctor", params, new SpotsCallBack<PatientArticlesListClazz>(getApplicationContext()) {

            @Override
            public void onSuccess(Response response, PatientArticlesListClazz patientArticlesList) {
                // Both finish calls run on every response, so whichever indicator is showing,
                // refresh or load-more, stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                if (patientArticlesList.code == 1) {
                    currentPage = CommonUtil.getInstance().getInt(patientArticlesList.ret.page);
                    totalPage = CommonUtil.getInstance().getInt(patientArticlesList.ret.total);
                    // An empty or missing data list appends nothing, and the adapter is not
                    // notified.
                    if (!CommonUtil.getInstance().judgeListIsNull(patientArticlesList.ret.data)){
                        for (int i = 0;i<patientArticlesList.ret.data.size();i++){
                            patientArticlesList.ret.data.get(i).isEditor = false;
                            patientArticlesList.ret.data.get(i).showType = 2;
                            articlesList.add(patientArticlesList.ret.data.get(i));
                        }
                        articleListAdapter.notifyDataSetChanged();
                    }
                } else if (currentPage > 1) {
                    // A failed load-more gives its page back, so the next one asks for it again.
                    currentPage--;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                // This is the same rollback as a failed code. On page 1 nothing is given back, so
                // a retry asks for page 1 again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }
}
