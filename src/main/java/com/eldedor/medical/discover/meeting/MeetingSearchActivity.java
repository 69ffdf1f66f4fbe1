/*
 * Shows the user's saved meeting searches and starts new ones. initView loads the history from
 * DBManager and displays at most its first six entries. Tapping an entry, or submitting text with
 * the keyboard's search action, opens MeetingSearchResultActivity with the text as the
 * "searchText" extra. A submitted search is first stored in the database with the current user id.
 * The clear button deletes all saved searches and hides the list.
 */
package com.eldedor.medical.discover.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.adapter.MeetingSearchAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.db.DBMeetingSearchClazz;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class MeetingSearchActivity extends BaseActivity {

    private EditText editText_searchText;
    private TextView textView_cancel;
    private ListView listView_Data;
    private MeetingSearchAdapter meetingSearchAdapter = null;

    /**
     * Holds the full history from DBManager. The adapter may see only a six-item view of it, but
     * positions 0 to 5 match in both, so item clicks can index this list directly.
     */
    private List<DBMeetingSearchClazz> list_search = new ArrayList<>();

    private TextView textView_clearHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "搜索会议";

        initView();
        initListener();

    }


    @Override
    public void initView() {
        editText_searchText = (EditText) findViewById(R.id.activity_homeSearch_editText_search);
        textView_cancel = (TextView) findViewById(R.id.activity_homeSearch_textView_cancel);
        listView_Data = (ListView) findViewById(R.id.activity_searchmeeting_listView_showHistory);
        textView_clearHistory = (TextView) findViewById(R.id.activity_searchmeeting_textView_clear);

        list_search = DBManager.getInstance().queryMeetingSearchHistory();

        // For example, 10 saved searches give subList(0, 6), a view of entries 0 to 5, while 4
        // saved searches are shown in full.
        if (list_search.size() > 6) {
            meetingSearchAdapter = new MeetingSearchAdapter(mContext, list_search.subList(0, 6), R.layout.item_searchmeeting);

        } else {
            meetingSearchAdapter = new MeetingSearchAdapter(mContext, list_search, R.layout.item_searchmeeting);

        }

        listView_Data.setAdapter(meetingSearchAdapter);
        setOnClick(textView_cancel, textView_clearHistory);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_homeSearch_textView_cancel:
                finish();
                break;
            case R.id.activity_searchmeeting_textView_clear:
                try {
                    // The delete result is only logged. Whether or not the delete throws, finally
                    // hides the list so the old entries disappear at once.
                    LogHelper.i("删除会议搜索结果：：" + DBManager.getInstance().deleteAllsearchMeetingHistory());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    listView_Data.setVisibility(View.GONE);
                }
            default:
                break;
        }
    }

    public void initListener() {
        listView_Data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                try {
                    // The finally block opens the results screen even if filling the box throws.
                    // The "" prefix turns a null text into the string "null" rather than null.
                    editText_searchText.setText("" + list_search.get(position).getMeetingSearchText());
                    editText_searchText.setSelection(list_search.get(position).getMeetingSearchText().length());
                } finally {
                    Intent intent = new Intent(mContext, MeetingSearchResultActivity.class);
                    intent.putExtra("searchText", "" + list_search.get(position).getMeetingSearchText());
                    startsActivity(intent);
                }

            }
        });

        editText_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the search action is handled; other editor actions go straight to
                    // return false.
                    case EditorInfo.IME_ACTION_SEARCH:
                        // 搜索功能
                        try {
                            // The trimmed text is saved with DataUitl.userId and the insert result
                            // is logged. finally starts the results screen whether or not the
                            // insert threw.
                            DBMeetingSearchClazz dbMeetingSearchClazz = new DBMeetingSearchClazz();
                            dbMeetingSearchClazz.setUserId(DataUitl.userId);
                            dbMeetingSearchClazz.setMeetingSearchText(editText_searchText.getText().toString().trim());
                            LogHelper.e("插入会议搜索结果" + DBManager.getInstance().addMeetingSearch(dbMeetingSearchClazz));

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            Intent intent = new Intent(mContext, MeetingSearchResultActivity.class);
                            intent.putExtra("searchText", "" + editText_searchText.getText().toString().trim());
                            startsActivity(intent);
                        }


                        break;
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });


    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_searchmeeting);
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
}
