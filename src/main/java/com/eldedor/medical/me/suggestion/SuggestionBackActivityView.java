/*
 * Drives the feedback screen. It binds the input box, the send button and a list whose rows live
 * in mlist, then posts a new question through MeTask. sendSuggestion adds a provisional row held
 * in mPendingSuggestion. CollectionSuccess or LoadingFailture then either reload the whole history
 * through loadingFeedBack or remove that row. FeedBackListSuccess appends server rows to the same
 * mlist, so loadingFeedBack must clear it before the request goes out. initView has to run first,
 * because the other methods use the adapter and views it creates.
 */
package com.eldedor.medical.me.suggestion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.SuggestionAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.entitys.me.FeedBackListClazz;
import com.eldedor.medical.entitys.me.SuggestionClazz;
import com.eldedor.medical.interfaces.me.CollectionInterface;
import com.eldedor.medical.interfaces.me.FeedBackListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SuggestionBackActivityView extends BaseActivityView implements FeedBackListInterface, CollectionInterface {

    private Button button_send;
    private EditText editText_suggestion;
    private ListView listView_AllSuggestion;
    private SuggestionAdapter mSuggestionAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<SuggestionClazz> mlist = new ArrayList<>();
    /**
     * Holds the row added by the latest sendSuggestion that is not yet confirmed or rolled back;
     * it is null when nothing is outstanding.
     */
    private SuggestionClazz mPendingSuggestion;

    public SuggestionBackActivityView(View.OnClickListener click, Activity activity) {
        super(click, activity);
    }


    public void initView() {
        button_send = (Button) mActivity.findViewById(R.id.activity_suggestionBack_button_send);
        editText_suggestion = (EditText) mActivity.findViewById(R.id.activity_suggestionBack_editText_suggestion);
        listView_AllSuggestion = (ListView) mActivity.findViewById(R.id.activity_suggestionBack_listView_showAllSuggestion);
        mSuggestionAdapter = new SuggestionAdapter(mActivity, mlist, R.layout.item_suggestion);
        listView_AllSuggestion.setAdapter(mSuggestionAdapter);
        mSuggestionAdapter.notifyDataSetChanged();
        setOnClick(button_send);
    }

    public void initListener() {

    }

    public void sendSuggestion() {
        String content = editText_suggestion.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input also shows the prompt and sends no
        // request.
        if (TextUtils.isEmpty(content)){
            ToastUtil.showTextToast("请你输入反馈的内容");
            return;
        }
        KeyBoardUtils.closeKeybord(editText_suggestion);
        SuggestionClazz suggestionClazz = new SuggestionClazz();
        suggestionClazz.question = content;
        // A row with the typed question is added before the request goes out. On a successful submit,
        // loadingFeedBack clears the list and reloads it, which replaces this row; on failure it is removed.
        removePendingSuggestion();
        // Dropping any earlier pending row first keeps at most one unconfirmed row; a second send
        // while the first is in flight replaces it.
        mPendingSuggestion = suggestionClazz;
        mlist.add(suggestionClazz);
        mSuggestionAdapter.notifyDataSetChanged();
        // Selecting position size() scrolls the list to its end so the new row is visible.
        listView_AllSuggestion.setSelection(mlist.size());
        // The outcome comes back to this object through CollectionSuccess, or through
        // LoadingFailture on error.
        MeTask.getInstance().addFeedBack(DataUitl.userId, DataUitl.user_nickName, content, mActivity, this);
    }

    /**
     * This only touches the list and adapter when a pending row exists, so it does nothing once
     * loadingFeedBack has cleared the pointer.
     */
    private void removePendingSuggestion() {
        if (mPendingSuggestion != null) {
            mlist.remove(mPendingSuggestion);
            mPendingSuggestion = null;
            mSuggestionAdapter.notifyDataSetChanged();
        }
    }

    public void loadingFeedBack(){
        // The pointer is cleared together with the list so that a later failure does not try to
        // remove a row that is already gone.
        mPendingSuggestion = null;
        CommonUtil.getInstance().isClearList(mlist);
        mSuggestionAdapter.notifyDataSetChanged();
        MeTask.getInstance().getFeedBackList(DataUitl.userId, mActivity, this);
    }

    @Override
    public void FeedBackListSuccess(FeedBackListClazz clazz) {
        // Each server entry maps content to question and reply to answer, and turns its numeric
        // times into date text. Rows are appended after whatever mlist already holds.
        for (int i = 0;i<clazz.ret.size();i++){
            SuggestionClazz suggestionClazz = new SuggestionClazz();
            suggestionClazz.id = clazz.ret.get(i).id;
            suggestionClazz.answer = clazz.ret.get(i).reply;
            suggestionClazz.answertime = CommonUtil.getInstance().getDateByUnicode(""+clazz.ret.get(i).rtime,"");
            suggestionClazz.question = clazz.ret.get(i).content;
            suggestionClazz.questiontime = CommonUtil.getInstance().getDateByUnicode(""+clazz.ret.get(i).ctime,"");
            mlist.add(suggestionClazz);
        }
        mSuggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void LoadingFailture(String loadingFialture) {
        removePendingSuggestion();
        ToastUtil.showTextToast(loadingFialture);
    }

    @Override
    public void CollectionSuccess(boolean isSuccess) {
        // A false result keeps the typed text and removes the pending row.
        if (isSuccess){
            editText_suggestion.setText("");
            ToastUtil.showTextToast("提交成功");
            // The reloaded list replaces the provisional row with the server's copy.
            loadingFeedBack();
        } else {
            removePendingSuggestion();
        }
    }
}
