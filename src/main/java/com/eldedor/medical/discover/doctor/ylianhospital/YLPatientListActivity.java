package com.eldedor.medical.discover.doctor.ylianhospital;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLPatientListAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.YLChatRoomActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.MessageEvent;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.ReceiveMessageClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YlPatientyListClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YlPatientyListEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YlPatientyListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的患者列表
 */
public class YLPatientListActivity extends BaseActivity implements YlPatientyListInterface {


    @ViewInject(R.id.rv_yl_patient_list)
    RecyclerView rv_patientList;
    @ViewInject(R.id.et_yl_patient_list_searchText)
    EditText et_searchText;//搜索输入框


    @ViewInject(R.id.iv_yl_patient_list_delete_searchText)
    ImageView iv_delete_searchText;//清除搜索内容


    @ViewInject(R.id.nestView_yl_patientList)
    NestedScrollView nestView_yl_patientList;
    @ViewInject(R.id.tv_yl_patientList_empty)
    TextView tv_yl_patientList_empty;//数据为空

    private YLPatientListAdapter ylPatientListAdapter;
    /**
     * The adapter keeps this same list instance, so it is only ever changed in place
     * (clear/addAll), never reassigned.
     */
    private List<YlPatientyListEntity> listPaitent = new ArrayList<>();
    /**
     * Read from the intent (default 4) and passed on to the chat screen unchanged.
     */
    private int multiSitedVerify = 4;//传给聊天界面

    private boolean isLoad = true;//是否为普通加载（搜索时为false）
    private int isNeedShowFast = 1;//1.点击进入聊天界面 其他.选择随诊患者并返回

    /**
     * Only the layout is set here; views are bound and wired in initView and initListeners.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylpatient_list);
    }


    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so push events reach Event only while
        // this activity exists.
        EventBus.getDefault().register(YLPatientListActivity.this);
        isLoad = true;
        multiSitedVerify = getIntent().getIntExtra("multiSitedVerify", 4);
        isNeedShowFast = getIntent().getIntExtra("isNeedShowFast", 1);


        // Emptied before the adapter is built on it, so it starts with no rows.
        CommonUtil.getInstance().isClearList(listPaitent);
        KeyboardUtil.getKeyboardHeight(this);
        et_searchText.setText("");
        ylPatientListAdapter = new YLPatientListAdapter(mContext, listPaitent, R.layout.item_yl_patient_list);
        rv_patientList.setLayoutManager(new LinearLayoutManager(mContext));
        rv_patientList.setAdapter(ylPatientListAdapter);

        DataUitl.is_can_refresh_topic = true;

        if (isNeedShowFast == 1) {
            setBaseTitleInfo2("我的患者");
            setRightTitleText2("添加患者");
        } else {
            setBaseTitleInfo2("选择随诊患者");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared when a patient is opened and set again here, so pushes only raise unread counts
        // while this list is in front.
        DataUitl.is_can_refresh_topic = true;
        // Reloads the whole list, with an empty keyword, every time the screen returns, so unread
        // counts are refreshed from the response. 2147483647 is Integer.MAX_VALUE; every load
        // passes the same "0"/"2147483647" pair.
        LoadHttpTask.getInstance().getYLPatientList(DataUitl.userId, "", "0", "2147483647", this);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        ylPatientListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                //清除未读标记
                try {
                    // Clears the badge locally at once rather than waiting for the reload in
                    // onResume.
                    listPaitent.get(position).unreadNum = 0;
                    ylPatientListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DataUitl.is_can_refresh_topic = false;
                // Mode 1 opens the chat room. Any other value hands the patient back with result
                // code 3 and closes, so the caller must read these same extra keys.
                if (isNeedShowFast == 1) {
                    Intent it_showListAc = new Intent(mContext, YLChatRoomActivity.class);
                    it_showListAc.putExtra("patientName", listPaitent.get(position).patient.name);
                    it_showListAc.putExtra("patientAge", listPaitent.get(position).patient.ageView);
                    it_showListAc.putExtra("patientGender", listPaitent.get(position).patient.gender);
                    it_showListAc.putExtra("patientId", listPaitent.get(position).patientId);
                    it_showListAc.putExtra("patientHeadImage", listPaitent.get(position).patient.avatar);
                    it_showListAc.putExtra("multiSitedVerify", multiSitedVerify);
                    startsActivity(it_showListAc);
                } else {
                    Intent it_showListAc = new Intent();
                    it_showListAc.putExtra("patientName", listPaitent.get(position).patient.name);
                    it_showListAc.putExtra("patientAge", listPaitent.get(position).patient.ageView);
                    it_showListAc.putExtra("patientGender", listPaitent.get(position).patient.gender);
                    it_showListAc.putExtra("patientId", listPaitent.get(position).patientId);
                    it_showListAc.putExtra("patientHeadImage", listPaitent.get(position).patient.avatar);
                    setResult(3, it_showListAc);
                    onBackPressed();
                }

            }
        });


        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogHelper.i("onTextChanged count:" + count);
                // The clear icon is hidden and not clickable while the box is empty.
                if (s.length() > 0) {
                    iv_delete_searchText.setVisibility(View.VISIBLE);
                    iv_delete_searchText.setClickable(true);
                } else {
                    iv_delete_searchText.setVisibility(View.INVISIBLE);
                    iv_delete_searchText.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. The method always returns true, so
                // every editor action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!CommonUtil.getInstance().judgeStrIsNull(et_searchText.getText().toString())) {
                        // Marks this load as a search, so an empty result does not show the empty
                        // view.
                        isLoad = false;
                        KeyboardUtil.hideKeyboard(et_searchText);
                        try {
                            // Old rows are removed before the request so they do not stay visible
                            // while waiting.
                            listPaitent.clear();
                            ylPatientListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoadHttpTask.getInstance().getYLPatientList(DataUitl.userId, et_searchText.getText().toString(), "0", "2147483647", YLPatientListActivity.this);
                    } else {
                        // Blank text, as judged by judgeStrIsNull, shows a toast and sends no
                        // request.
                        ToastUtil.showTextToast("请输入搜索内容");
                    }
                }
                return true;
            }
        });
        setOnClick(iv_delete_searchText);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.app_title_linear_right://添加患者
                startsActivity(YLQRCodeActivity.class);
                break;
            case R.id.iv_yl_patient_list_delete_searchText://清除搜索内容
                et_searchText.setText("");
                // Clearing the keyword reloads the full list.
                LoadHttpTask.getInstance().getYLPatientList(DataUitl.userId, "", "0", "2147483647", YLPatientListActivity.this);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent mon) {
        LogHelper.i("患者列表收到的id：" + mon.getcPushMessage().getTitle());
        LogHelper.i("患者列表收到的内容： " + mon.getcPushMessage().getContent());
        try {
            if (!CommonUtil.getInstance().judgeStrIsNull(mon.getcPushMessage().getContent())) {
                // The payload is parsed only while the flag is set. Bad JSON or a null patientId
                // throws and is swallowed by the outer catch.
                if (DataUitl.is_can_refresh_topic) {
                    ReceiveMessageClazz receiveMessageClazz = UIUtils.gson.fromJson(mon.getcPushMessage().getContent(), ReceiveMessageClazz.class);
                    //根据patientId 做未读消息变化
                    if (!CommonUtil.getInstance().judgeListIsNull(listPaitent)) {
                        for (int i = 0; i < listPaitent.size(); i++) {
                            // Every entry with a matching id is raised, so duplicate rows for one
                            // patient each gain one.
                            if (listPaitent.get(i).patientId.intValue() == receiveMessageClazz.patientId) {
                                listPaitent.get(i).unreadNum++;
                            }
                        }
                        ylPatientListAdapter.notifyDataSetChanged();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(YLPatientListActivity.this);
    }

    /**
     * Every response replaces the whole list.
     */
    @Override
    public void patientListSuccess(YlPatientyListClazz ylPatientyListClazz) {

        try {
            listPaitent.clear();
            ylPatientListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!CommonUtil.getInstance().judgeListIsNull(ylPatientyListClazz.data.list)) {
            tv_yl_patientList_empty.setVisibility(View.GONE);
            nestView_yl_patientList.setVisibility(View.VISIBLE);
            listPaitent.addAll(ylPatientyListClazz.data.list);
            ylPatientListAdapter.notifyDataSetChanged();

        } else {
            // An empty search result leaves the views as they are; the list was already cleared,
            // so the page is simply blank.
            if (isLoad) {
                tv_yl_patientList_empty.setVisibility(View.VISIBLE);
                nestView_yl_patientList.setVisibility(View.GONE);
            }

        }
    }


}
