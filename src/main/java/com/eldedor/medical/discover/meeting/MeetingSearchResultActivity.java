/*
 * Runs a meeting search and lists the matches. The text from the "searchText" extra is put in the
 * box and searched at once. Later searches come from the keyboard's search action, which first
 * checks that the text is not empty and that the network is available. Each search clears the
 * shared list and calls HomePageTask.homePageSearch. The result arrives in homeSearchSuccess,
 * which appends one entry per returned meeting, or in homeSearchFailture. Tapping a result opens
 * MeetingDetailsActivity with that meeting's id.
 */
package com.eldedor.medical.discover.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.MeetingSearchResultAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.MeetingSearchResultClazz;
import com.eldedor.medical.entitys.home.HomeSearchClazz;
import com.eldedor.medical.interfaces.home.HomeSearchInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingSearchResultActivity extends BaseActivity implements HomeSearchInterface {

    private ListView listView_data;
    private TextView textView_cancel;
    private EditText editText_searchText;
    private String searchText;

    /**
     * Backs the adapter directly. loadingMeeting empties it and homeSearchSuccess appends to it,
     * each followed by notifyDataSetChanged so the ListView stays in step.
     */
    private List<MeetingSearchResultClazz> mlist = new ArrayList<>();
    private MeetingSearchResultAdapter meetingSearchResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "会议搜索结果";

        searchText = getIntent().getStringExtra("searchText");

        initView();
        initListener();
    }

    @Override
    public void initView() {
        editText_searchText = (EditText) findViewById(R.id.activity_homeSearch_editText_search);
        textView_cancel = (TextView) findViewById(R.id.activity_homeSearch_textView_cancel);
        listView_data = (ListView) findViewById(R.id.activity_meetingSearchResult_listView_Data);


        meetingSearchResultAdapter = new MeetingSearchResultAdapter(mContext, mlist, R.layout.item_meetingsearchresult);
        listView_data.setAdapter(meetingSearchResultAdapter);

        // The first search runs without the network check used for later ones. An empty or missing
        // extra leaves the box and the list empty.
        if(!TextUtils.isEmpty(searchText)){
            try {
                editText_searchText.setText(searchText);
                editText_searchText.setSelection(searchText.length());
                loadingMeeting(searchText);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        setOnClick(textView_cancel);
    }

    public void loadingMeeting(String searchText) {
        // Clearing and notifying before the request removes the previous results at once, so a
        // slow or failed search does not leave old entries on screen.
        CommonUtil.getInstance().isClearList(mlist);
        meetingSearchResultAdapter.notifyDataSetChanged();
        HomePageTask.getInstance().homePageSearch(searchText,this, this);
    }


    private void initListener() {
        editText_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // 搜索功能
                        String keyword = editText_searchText.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {

                            // A trimmed empty keyword only shows a toast. Without a network only
                            // the no-network tip appears, and the current results stay listed.
                            if (NetUtil.isNetworkAvailable()) {
                                loadingMeeting(keyword);
                            } else {
                                ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
                            }
                        } else {
                            ToastUtil.showTextToast("请输入搜索文本");

                        }


                        break;
                }
                return false;
            }
        });

        listView_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    Intent goIntent = new Intent(UIUtils.getContext(), MeetingDetailsActivity.class);
                    // The "" prefix makes the id a string, the form MeetingDetailsActivity reads
                    // with getStringExtra; the catch covers a position outside mlist.
                    goIntent.putExtra("detailsId", "" + mlist.get(position).id);
                    startsActivity(goIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_homeSearch_textView_cancel:
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_meetingsearchresult);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void homeSearchSuccess(HomeSearchClazz homeSearchClazz) {

        // With no meetings only a toast appears, and the list stays empty because loadingMeeting
        // already cleared it.
        if (homeSearchClazz.ret.meeting == null || homeSearchClazz.ret.meeting.isEmpty()) {
            ToastUtil.showTextToast("没有数据");
        } else {
            for (int i = 0; i < homeSearchClazz.ret.meeting.size(); i++) {
                MeetingSearchResultClazz meetingSearchResultClazz = new MeetingSearchResultClazz();
                meetingSearchResultClazz.id = homeSearchClazz.ret.meeting.get(i).id;
                // Each result keeps the id and title from the response, plus its image path
                // resolved through getPicUrl for the adapter.
                meetingSearchResultClazz.result_imgUrl = CommonUtil.getInstance().getPicUrl(homeSearchClazz.ret.meeting.get(i).pic);
                meetingSearchResultClazz.result_title = homeSearchClazz.ret.meeting.get(i).title;
                mlist.add(meetingSearchResultClazz);
            }

            meetingSearchResultAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void homeSearchFailture(String errorMsg) {
        // The error text is shown as is; mlist was already cleared, so the list stays empty.
        ToastUtil.showTextToast(errorMsg);
    }
}
