/*
 * Lists the doctor's patient-education articles and opens the chosen one in
 * PatientArticleDetailsActivity for a result. loadData runs on every onResume, so the list is
 * fetched again after returning from details; each reply clears and refills articlesList, which
 * the adapter was built with. In inquiry mode isQuiry is passed on to details, and a result code
 * of 1 from there is forwarded unchanged to this screen's caller before the screen closes.
 */
package com.eldedor.medical.discover.doctor.patientcenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.PatientArticleListAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.discover.doctor.PatientArticlesListClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientArticlesListEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 患教中心：列出医生的患教文章，点开看详情。
 * Opened with isQuiry (from an inquiry chat), the chosen article comes back to the caller with
 * result code 1 and the extras PatientArticleDetailsActivity returns.
 */
public class PatientCenterActivity extends BaseActivity {

    /**
     * Read once from the intent; it is false when the extra is absent, and then results from
     * details are ignored.
     */
    private boolean isQuiry;
    private final List<PatientArticlesListEntity> articlesList = new ArrayList<>();
    private PatientArticleListAdapter articleListAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_patient_center);
        isQuiry = getIntent().getBooleanExtra("isQuiry", false);
        mPageName = "患教中心";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("患教中心");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_patient_center_recyclerView);
        articleListAdapter = new PatientArticleListAdapter(this, articlesList, R.layout.item_patient_articles_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(articleListAdapter);
        articleListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                PatientArticlesListEntity article = articlesList.get(position);
                Intent intent = new Intent(mContext, PatientArticleDetailsActivity.class);
                intent.putExtra("articleId", article.id);
                intent.putExtra("articleTitle", article.title);
                intent.putExtra("articleUrl", article.url);
                intent.putExtra("articleType", article.type);
                intent.putExtra("isQuiry", isQuiry);
                intent.putExtra("isShow", false);
                // onActivityResult doesn't check request code 1; only the result code and isQuiry
                // decide what happens.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, so there is no separate initial load.
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", DataUitl.userId);
        // This screen only ever asks for page 1.
        params.put("page", "1");
        OkHttpHelper.getInstance().post("https://apis.clinic-portal.example/v1/teach/articles-list-doctor", params, new SpotsCallBack<PatientArticlesListClazz>(mContext) {
            @Override
            public void onSuccess(Response response, PatientArticlesListClazz clazz) {
                articlesList.clear();
                // The list is emptied before this check, so a code other than 1, a null ret or
                // empty data leaves the screen blank rather than showing stale rows.
                if (clazz.code == 1 && clazz.ret != null && !CommonUtil.getInstance().judgeListIsNull(clazz.ret.data)) {
                    articlesList.addAll(clazz.ret.data);
                }
                articleListAdapter.notifyDataSetChanged();
            }

            // On error the list keeps what it had.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen answers 1 when an article was sent to the chat.
        if (isQuiry && resultCode == 1 && data != null) {
            setResult(1, data);
            finish();
        }
    }
}
