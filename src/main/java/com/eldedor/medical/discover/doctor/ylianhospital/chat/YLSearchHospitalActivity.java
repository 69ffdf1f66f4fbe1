/*
 * Lets the user search hospitals by name and return one to the calling screen as the
 * "hospitalName" result extra. The returned name is either a tapped list row or the text typed
 * before pressing the title confirm button. Typing, the keyboard search action, pull-to-refresh
 * and load-more all call loadData, which sends keyword, start and limit through LoadHttpTask.
 * Replies arrive in SearchHospitalSuccess, which appends rows and updates the shared paging fields
 * start, limit and isCanLoadMore. initView must run before initListeners, because the listeners
 * call the adapter that initView creates.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLSearchHospitalAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLSearchHospitalClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLSearchHospitalInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Describe:诊室 ——搜索医院
 * <p>
 */
public class YLSearchHospitalActivity extends BaseActivity implements YLSearchHospitalInterface{

    @ViewInject(R.id.et_yl_serch_hospital_searchText)
    EditText et_searchText;

    @ViewInject(R.id.rv_yl_serch_hospital_list)
    RecyclerView rv_hospitalList;

    @ViewInject(R.id.activity_yl_search_hospital_refreshLayout)
    MaterialRefreshLayout refreshLayout;

    private YLSearchHospitalAdapter ylSearchHospitalAdapter;
    /**
     * Hospital name strings shown by the adapter; item clicks read the chosen name back from here
     * by position.
     */
    private List<String> ylSearchHospitalList =new ArrayList<>();
    /**
     * Paging cursor sent as "start"; reset to 0 for each new search and afterwards taken from the
     * reply's data.start.
     */
    private int start=0;
    /**
     * Sent as "limit"; 30 for a fresh search, then start + 30 after each reply, e.g. a reply with
     * start 30 makes the next load-more send start 30 and limit 60.
     */
    private int limit=30;
    /**
     * Keyword of the last keyboard search; only onEditorAction sets it, so pull-to-refresh and
     * load-more repeat that search rather than whatever was typed since.
     */
    private String keyWord="";
    /**
     * The keyword of the last request sent; replies to earlier ones are dropped.
     */
    private String searchingKeyWord="";
    /**
     * Mirrors the last reply's more flag, where 1 means more pages; while false, load-more only
     * stops the spinners.
     */
    private boolean isCanLoadMore=true;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylsearch_hospital);
        setBaseTitleInfo2("搜索医院");
        setRightTitleText3("确定");
    }

    @Override
    public void initView() {
        super.initView();
        ylSearchHospitalAdapter=new YLSearchHospitalAdapter(mContext,ylSearchHospitalList,R.layout.item_yl_search_hospital);
        rv_hospitalList.setLayoutManager(new LinearLayoutManager(this));
        rv_hospitalList.setAdapter(ylSearchHospitalAdapter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // With no committed keyword there is nothing to reload, so only the refresh
                // spinner is stopped.
                if (CommonUtil.getInstance().judgeStrIsNull(keyWord)){
                    refreshLayout.finishRefresh();
                }else if (NetUtil.isNetworkAvailable()){
                    // A refresh restarts from the first page: rows are cleared, load-more is
                    // re-enabled (a reply with no rows turns it off), and paging goes back to
                    // 0/30.
                    ylSearchHospitalList.clear();
                    ylSearchHospitalAdapter.clearData();
                    refreshLayout.setLoadMore(true);
                    start=0;
                    limit=30;
                    loadData(keyWord);
                }else{
                    // Offline: warn and stop the spinner, keeping the rows already shown.
                    ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
                    refreshLayout.finishRefresh();
                }
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Requests the next page with the start and limit left by the previous reply;
                // otherwise both spinners are stopped so the layout does not stay in a loading
                // state.
                if (isCanLoadMore && !CommonUtil.getInstance().judgeStrIsNull(keyWord)) {
                    loadData(keyWord);
                }else{
                    refreshLayout.finishRefreshLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.app_title_linear_right://确定
                // The typed text itself, not a list row, becomes the result here.
                KeyboardUtil.hideKeyboard(et_searchText);
                if (!CommonUtil.getInstance().judgeStrIsNull(et_searchText.getText().toString())){
                    Intent intent=new Intent();
                    intent.putExtra("hospitalName",et_searchText.getText().toString());
                    // The result has to be set before onBackPressed closes the activity so that
                    // the caller receives it.
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }else{
                    ToastUtil.showTextToast("请输入医院名称");
                }
                break;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Every non-empty change below starts a fresh search for the current text, but leaves
        // keyWord and the load-more switch untouched.
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!CommonUtil.getInstance().judgeStrIsNull(charSequence.toString())){

                    // Paging resets and rows are cleared before the request, so results for the
                    // new text are not appended to the old ones.
                    start=0;
                    limit=30;
                    ylSearchHospitalList.clear();
                    ylSearchHospitalAdapter.clearData();
                    loadData(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action commits a keyword; it also re-enables
                // load-more and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //do search
                    if (!CommonUtil.getInstance().judgeStrIsNull(et_searchText.getText().toString())) {
                        refreshLayout.setLoadMore(true);
                        start = 0;
                        limit = 30;
                        ylSearchHospitalList.clear();
                        ylSearchHospitalAdapter.clearData();

                        KeyboardUtil.hideKeyboard(et_searchText);
                        keyWord=et_searchText.getText().toString();
                        loadData(keyWord);
                    } else {
                        ToastUtil.showTextToast("请输入搜索内容");
                    }
                }
                // Returns true for every action id, so the editor treats all actions as handled.
                return true;
            }
        });
        ylSearchHospitalAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int postion) {
                Intent intent=new Intent();
                // Passes back the tapped row's name string, read from ylSearchHospitalList at the
                // clicked position.
                intent.putExtra("hospitalName",ylSearchHospitalList.get(postion));
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }
    /**
     * The parameter shadows the keyWord field, which is neither read nor changed here. If
     * judgeStrIsNull flags the keyword, nothing is sent, so no reply and no spinner stop follow.
     */
    private void loadData(String keyWord){
        if (!CommonUtil.getInstance().judgeStrIsNull(keyWord)){
            HashMap<String,String> hashMap=new HashMap<String,String>();
            hashMap.put("keyword",keyWord);
            hashMap.put("start", start + "");
            hashMap.put("limit", limit + "");
            // Recorded before the request: if the user types "ab" and then "abc", a late reply for
            // "ab" no longer matches and is ignored.
            searchingKeyWord=keyWord;
            LoadHttpTask.getInstance().ylSearchHospital(hashMap,new YLSearchHospitalInterface() {
                @Override
                public void SearchHospitalSuccess(YLSearchHospitalClazz ylSearchHospitalClazz) {
                    // keyWord here is this call's captured parameter, not the field.
                    if (keyWord.equals(searchingKeyWord)){
                        YLSearchHospitalActivity.this.SearchHospitalSuccess(ylSearchHospitalClazz);
                    }
                }
            });
        }
    }
    @Override
    public void SearchHospitalSuccess(YLSearchHospitalClazz ylSearchHospitalClazz) {
        try {
            // Stops both spinners first, whichever of refresh or load-more started the request.
            refreshLayout.finishRefreshLoadMore();
            refreshLayout.finishRefresh();
        }catch (Exception e){
            e.printStackTrace();
        }
        // If data is null, the exception is caught here, so start, limit and isCanLoadMore keep
        // their earlier values.
        try{
            start=ylSearchHospitalClazz.data.start;
            limit=start+30;
            if (ylSearchHospitalClazz.data.more==1){
                isCanLoadMore=true;
            }else{
                isCanLoadMore=false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A missing or empty page turns load-more off and shows a no-data toast, but does not
        // clear rows already shown.
        if (ylSearchHospitalClazz.data != null && !CommonUtil.getInstance().judgeListIsNull(ylSearchHospitalClazz.data.list)){
            try{
                // Appends rather than replaces, so earlier pages stay; new searches clear the list
                // before they request.
                ylSearchHospitalList.addAll(ylSearchHospitalClazz.data.list);
                ylSearchHospitalAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            refreshLayout.setLoadMore(false);
            ToastUtil.showTextToast("没有数据！");
        }
    }
}
