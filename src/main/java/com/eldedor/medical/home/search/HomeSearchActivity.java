/*
 * Hosts the home search screen: it inflates the layout, hands widget work to
 * HomeSearchActivityView and routes clicks on cancel, the three hot words and clear-history to it.
 */
package com.eldedor.medical.home.search;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.UIUtils;

/**
 * 这里是首页的搜索界面，点击进来之后是搜索的历史记录的界面
 */

public class HomeSearchActivity extends BaseActivity{

    /**
     * Created in setContentView; onClick relies on it being set before any click arrives.
     */
    private HomeSearchActivityView mHomeSearchActivityView;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_homeSearch_textView_cancel://取消按钮
                this.finish();
                break;
            // Each hot-word case passes its own view id on, and sendToSearchResult switches on it
            // again to pick the matching text.
            case R.id.activity_homesearch_textView_hotSearch1://热门搜索的关键字1
                mHomeSearchActivityView.sendToSearchResult(R.id.activity_homesearch_textView_hotSearch1);
                break;
            case R.id.activity_homesearch_textView_hotSearch2:
                mHomeSearchActivityView.sendToSearchResult(R.id.activity_homesearch_textView_hotSearch2);//热门搜索的关键字2
                break;
            case R.id.activity_homesearch_textView_hotSearch3://热门搜索的关键字3
                mHomeSearchActivityView.sendToSearchResult(R.id.activity_homesearch_textView_hotSearch3);
                break;
            case R.id.activity_homeSearch_textView_clearHistory://清除历史搜索记录
                mHomeSearchActivityView.clearSearchHistory();
                break;
        }
    }

    @Override
    public void setContentView(){
        mView = UIUtils.inflate(R.layout.activity_homesearch);
        setContentView(mView);
        mPageName = "首页搜索";
        // The activity serves as both the click listener and the Activity. initView runs before
        // initHotKey, so history and listeners are set up before the hot-word request is sent.
        mHomeSearchActivityView = new HomeSearchActivityView(this,this,mView);
        mHomeSearchActivityView.initView();
        mHomeSearchActivityView.initHotKey();//刷新热搜词
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
