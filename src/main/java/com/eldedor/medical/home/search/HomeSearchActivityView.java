/*
 * Drives the search screen's widgets: it shows up to six stored searches, fetches three hot search
 * words and opens HomeSearchResultActivity with the chosen text under the "hotSearchText" extra.
 * Widgets are injected in the constructor, so initView must come after it. initView loads history
 * from DBManager and installs the listeners. Searches typed on the keyboard are saved to the
 * database before navigating, and clearing deletes all stored history. HotKeysSuccess and
 * LoadingFailture receive the result of the request started by initHotKey.
 */
package com.eldedor.medical.home.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.HomeSearchAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBHomePageSearchClazz;
import com.eldedor.medical.entitys.home.HotKeysClazz;
import com.eldedor.medical.interfaces.home.HotKeysInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HomeSearchActivityView extends BaseActivityView implements HotKeysInterface{
    //标题栏背景
    @ViewInject(R.id.app_search_title_relative_back)
    private RelativeLayout relative_titleBack;

    /** 取消的按钮 */
    @ViewInject(R.id.activity_homeSearch_textView_cancel)
    private TextView textView_cancel;

    /** 搜索框文本 */
    @ViewInject(R.id.activity_homeSearch_editText_search)
    private EditText editText_search;

    /** 热门搜索的关键字1 */
    @ViewInject(R.id.activity_homesearch_textView_hotSearch1)
    private TextView textView_hotSearch1;

    /** 热门搜索的关键字2 */
    @ViewInject(R.id.activity_homesearch_textView_hotSearch2)
    private TextView textView_hotSearch2;

    /** 热门搜索的关键字3 */
    @ViewInject(R.id.activity_homesearch_textView_hotSearch3)
    private TextView textView_hotSearch3;

    /** 历史搜索的横线和历史搜索 */
    @ViewInject(R.id.activity_homesearch_linear_history_back)
    private LinearLayout linear_historyBack;

    /** 历史搜索的内容摆放的地方 */
    @ViewInject(R.id.activity_homesearch_listView_history_options)
    private ListView listView_history;

    /** 清除历史记录按钮 */
    @ViewInject(R.id.activity_homeSearch_textView_clearHistory)
    private TextView textView_clearHistory;

    private String tempHotParam;

    //历史搜索ListView里面的重要参数
    private List<DBHomePageSearchClazz> list_data = new ArrayList<>();
    /**
     * Null until initView finds stored history.
     */
    private HomeSearchAdapter mHomeSearchAdapter;

    public HomeSearchActivityView(View.OnClickListener listener, Activity mActivity,
                                  View view) {
        super(listener, mActivity, view);
        // xUtils fills every @ViewInject field from the given view here; until then those fields
        // are null.
        x.view().inject(this,view);
    }

    /**
     * 初始化布局
     */
    public void initView(){
        //刷新出历史记录的数据
        list_data = DBManager.getInstance().queryHomePageSearchHistory();

        //设置标题栏目的背景
        relative_titleBack.setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));

        //初始化搜索历史布局
        if(!CommonUtil.getInstance().judgeListIsNull(list_data)){
            //如果超过了6条记录，就只留6条用于显示
            if(list_data.size() > 6){
                // subList gives a view of the first six records, so the list shows at most six
                // while list_data keeps them all. Item positions still match list_data because
                // they are its first indexes.
                mHomeSearchAdapter = new HomeSearchAdapter(mActivity,list_data.subList(0, 6), R.layout.item_homepagesearch);
            }else{
                mHomeSearchAdapter = new HomeSearchAdapter(mActivity,list_data, R.layout.item_homepagesearch);
            }
        }

        // When history is empty or null no adapter was made, so null is set and the list shows
        // nothing.
        listView_history.setAdapter(mHomeSearchAdapter);
        setOnClick(textView_cancel,textView_hotSearch1,textView_hotSearch2,textView_hotSearch3,textView_clearHistory);

        //创建词句点击监听事件
        initListener();

        //判断历史记录是不是空，是空的话就隐藏历史搜索布局
        if(!CommonUtil.getInstance().judgeListIsNull(list_data)){
            LogHelper.e("我是查询出来的数据：：：" + list_data.size());
            linear_historyBack.setVisibility(View.VISIBLE);
        }else{
            // The history heading and list are hidden together when nothing is stored.
            linear_historyBack.setVisibility(View.GONE);
        }
    }

    /**
     * 请求服务器返回热门搜索词
     */
    public void initHotKey(){
        //请求服务器获取热门搜索词
        HomePageTask.getInstance().getHotKeys("3","",mActivity,this);
    }

    /**
     * 清除历史搜索记录
     */
    public void clearSearchHistory(){
        // The history section is hidden whether or not the delete succeeds; list_data is cleared
        // only when it does.
        if(DBManager.getInstance().deleteAllsearchHistory()){
            list_data.clear();
            linear_historyBack.setVisibility(View.GONE);
        }else{
            linear_historyBack.setVisibility(View.GONE);
        }
    }

    //创建词句点击监听事件
    public void initListener(){

        //历史文本的点击事件
        listView_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's list, which is the head of list_data, so
                // list_data.get(position) picks the same record.
                editText_search.setText(list_data.get(position).getSearch_text());
                editText_search.setSelection(list_data.get(position).getSearch_text().length());
                Intent intent = new Intent(mActivity, HomeSearchResultActivity.class);
                intent.putExtra("hotSearchText",list_data.get(position).getSearch_text());
                startsActivity(intent);
            }
        });

        //键盘上输入文字的监听function
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Blank input, after trimming, shows
                // a toast and returns true to consume the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(editText_search.getText().toString().trim())){
                        Toast.makeText(mActivity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    try {
                        // The trimmed text and the current user id are saved; any exception is
                        // printed and swallowed.
                        DBHomePageSearchClazz mDBHomePageSearchClazz = new DBHomePageSearchClazz();
                        mDBHomePageSearchClazz.setSearch_text(editText_search.getText().toString().trim());
                        mDBHomePageSearchClazz.setUserId(DataUitl.userId);
                        LogHelper.e("这是插入的结果：：" + DBManager.getInstance().addHomePageSearchHistory(mDBHomePageSearchClazz));
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        // The finally block opens the results whether or not saving worked, but it
                        // passes the untrimmed text, so the extra can differ from the stored
                        // record by surrounding spaces.
                        Intent intent = new Intent(mActivity, HomeSearchResultActivity.class);
                        intent.putExtra("hotSearchText",editText_search.getText().toString());
                        startsActivity(intent);
                    }
                }
                // Also reached after a handled search, so that action is not reported as consumed.
                return false;
            }
        });
    }

    /**
     * 根据传递过来的搜索词发送请求
     * @param viewId
     */
    public void sendToSearchResult(int viewId){
        // Each case copies the hot word into the search box, puts the cursor at its end and opens
        // the results with that word. An id not listed does nothing.
        switch (viewId){
            case R.id.activity_homesearch_textView_hotSearch1://热门搜索的关键字1
                editText_search.setText(textView_hotSearch1.getText().toString());
                editText_search.setSelection(textView_hotSearch1.getText().toString().length());
                Intent intent = new Intent(mActivity, HomeSearchResultActivity.class);
                intent.putExtra("hotSearchText",textView_hotSearch1.getText().toString());
                startsActivity(intent);
                break;
            case R.id.activity_homesearch_textView_hotSearch2:
                editText_search.setText(textView_hotSearch2.getText().toString());
                editText_search.setSelection(textView_hotSearch2.getText().toString().length());
                Intent intent1 = new Intent(mActivity, HomeSearchResultActivity.class);
                intent1.putExtra("hotSearchText",textView_hotSearch2.getText().toString());
                startsActivity(intent1);
                break;
            case R.id.activity_homesearch_textView_hotSearch3://热门搜索的关键字3
                editText_search.setText(textView_hotSearch3.getText().toString());
                editText_search.setSelection(textView_hotSearch3.getText().toString().length());
                Intent intent2 = new Intent(mActivity, HomeSearchResultActivity.class);
                intent2.putExtra("hotSearchText",textView_hotSearch3.getText().toString());
                startsActivity(intent2);
                break;
        }
    }

    /**
     * 热门搜索词的回调方法
     * @param hotKeysClazz
     */
    @Override
    public void HotKeysSuccess(HotKeysClazz hotKeysClazz) {
        try {
            // Each of the three slots has its own try. If ret is null or shorter than the index,
            // the lookup throws, the exception is printed and that view keeps its previous
            // visibility and text. Prefixing "" turns a null entry into the text "null" before the
            // check.
            if(!UIUtils.judgeStrIsNull("" + hotKeysClazz.ret.get(0))){
                textView_hotSearch1.setVisibility(View.VISIBLE);
                textView_hotSearch1.setText(hotKeysClazz.ret.get(0));
            }else{
                textView_hotSearch1.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(!UIUtils.judgeStrIsNull("" + hotKeysClazz.ret.get(1))){
                textView_hotSearch2.setVisibility(View.VISIBLE);
                textView_hotSearch2.setText(hotKeysClazz.ret.get(1));
            }else{
                textView_hotSearch2.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(!UIUtils.judgeStrIsNull("" + hotKeysClazz.ret.get(2))){
                textView_hotSearch3.setVisibility(View.VISIBLE);
                textView_hotSearch3.setText(hotKeysClazz.ret.get(2));
            }else{
                textView_hotSearch3.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 热门搜索词请求失败的回调方法
     * @param failture
     */
    @Override
    public void LoadingFailture(String failture) {
        // On a failed request all three hot-word views are hidden.
        textView_hotSearch1.setVisibility(View.GONE);
        textView_hotSearch2.setVisibility(View.GONE);
        textView_hotSearch3.setVisibility(View.GONE);
    }

}
