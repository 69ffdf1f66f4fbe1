/*
 * Case discussion details screen: onCreate sets the layout with a title bar, keeps the activity as
 * its context, then sets the title text and finds the comment list view. Umeng page and duration
 * tracking start in onResume and end in onPause.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.BingLiDetailsAdapter;
import com.eldedor.medical.model.BingLiDetailsBean;

import java.util.List;

/**
 * 病例讨论详情
 */
public class BingLiTaoLunDetailsActivity extends BaseActivity {
    private Context context;
    private BingLiDetailsAdapter mAdapter;
    private ListView mListViewComment;
    private List<BingLiDetailsBean> mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_binglitaolundetails);
        // Kept as a Context for code that needs one outside the activity's own methods.
        context = this;
        initView();
        registener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page name must match the one passed to onPageEnd so Umeng pairs the start and the
        // end of the visit.
        MobclickAgent.onPageStart("BingLiTaoLunDetailsActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BingLiTaoLunDetailsActivity");
        MobclickAgent.onPause(this);
    }

    private void initView() {
        mTitle.getTitle().setText("病例讨论详情");
        mListViewComment = (ListView) findViewById(R.id.lv_zhuanjia);
    }

    private void registener() {
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }
}
