/*
 * Runs a one-to-one chat screen between the signed-in doctor and one patient, whose id, name, age,
 * gender, avatar and flags arrive as intent extras. initView subscribes to EventBus pushes and
 * requests history; ChatRoomHistorySuccess prepends older messages, keeps the scroll position and
 * fetches details for prescription cards. Outgoing text, uploaded images and prescriptions
 * returned from the recipe screen are added to chatEntityList at once and then posted by sendMsg,
 * while Event appends pushed messages for the same patient. The list, the adapter built in
 * initView and the paging and scroll fields are shared by all of these paths.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLChatRoomAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.ChatEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.MessageEvent;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.ReceiveMessageClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.UpdateSignImgClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLChatRoomClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDoctorStatusClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLTrasNoDetailsClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YlPatientyListClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLChatRoomHistoryInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLTrasNoDetailsInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLUpdateSignImgInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDoctorStatusInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecord1Activity;
import com.eldedor.medical.discover.doctor.ylianhospital.keeprecord.KeepRecordTransitionActivity;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.interfaces.me.FileUploadInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements YLChatRoomHistoryInterface so that loadHistory can pass the activity itself as the
 * callback for ylChatHistory.
 */
public class YLChatRoomActivity extends BaseActivity implements YLChatRoomHistoryInterface {

    /**
     * Message input; its text decides whether the send button or the picture button is shown.
     */
    @ViewInject(R.id.et_yl_chat_room_text)
    EditText et_text;

    @ViewInject(R.id.rv_yl_chatList)
    RecyclerView rv_chatList;

    @ViewInject(R.id.tv_yl_chat_room_sendTextMsg)
    TextView tv_sendTextMsg;

    @ViewInject(R.id.iv_yl_chat_room_sendPicMsg)
    ImageView iv_sendPicMsg;

    /**
     * Pulling down here loads a larger history page instead of refreshing newer data.
     */
    @ViewInject(R.id.activity_yl_chat_room_refreshLayout)
    MaterialRefreshLayout refreshLayout;

    /**
     * Starts the prescription flow, either directly or after a doctor status check.
     */
    @ViewInject(R.id.tv_yl_chat_room_creationRecipeDrag)
    TextView tv_creationRecipeDrag;

    private YLChatRoomAdapter ylChatRoomAdapter;
    /**
     * Backing list for the adapter, with the oldest message first: history pages are inserted at
     * index 0 and new or pushed messages are appended at the end.
     */
    private List<ChatEntity> chatEntityList = new ArrayList<>();
    /**
     * Prescription cards from the latest history page that still need their details fetched; it is
     * emptied once the detail requests have been issued.
     */
    private List<ChatEntity> list_recipe = new ArrayList<>();

    /**
     * Status value taken from the intent, -1 when absent; only 2 opens the prescription screen
     * without asking the server first.
     */
    private int multiSitedVerify = -1;
    /**
     * True until the first history page that has messages is shown, so that only that page scrolls
     * to the newest message.
     */
    private boolean isStartLoad = false;
    /**
     * Defaults to 1; any other value registers this activity in the application's temporary
     * activity list and changes how the screen is left.
     */
    private int isNeedShowFast = 1;

    private String patientName;
    private String patientAge;
    private int patientGender;
    private int patientId;
    private String patientHeadImage;

    /**
     * Paging values sent by loadHistory: start is replaced by the server's data.start, and limit
     * grows by 20 on each pull-down.
     */
    private int start = 0;
    private int limit = 20;
    private int sort = 1;

    /**
     * Mirrors the server's data.more flag; when false, a pull-down just closes the spinner without
     * a request.
     */
    private boolean isRefresh = true;

    private int lastPosition = 0;    // 记录的第一个可见view的位置
    private int lastOffset = 0;      // 记录的第一个可见view的top偏移
    /**
     * Used both to read the first visible row before older messages are prepended and to restore
     * it afterwards.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Reads every patient extra before the views are set up, so the fields are filled before
     * initView and its history request run; missing int extras become -1.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylchat_room);

        patientName = getIntent().getStringExtra("patientName");
        patientAge = getIntent().getStringExtra("patientAge");
        patientGender = getIntent().getIntExtra("patientGender", -1);
        patientId = getIntent().getIntExtra("patientId", -1);
        multiSitedVerify = getIntent().getIntExtra("multiSitedVerify", -1);
        patientHeadImage = getIntent().getStringExtra("patientHeadImage");
        isNeedShowFast = getIntent().getIntExtra("isNeedShowFast", 1);

        setBaseTitleInfo2("患者： " + patientName);
    }

    /**
     * Receives pushed chat messages on the main thread and appends only those whose patientId
     * matches this room. A text object name becomes msgType 1 (patient text) and an image object
     * name becomes msgType 2 (patient picture). Blank content is skipped, and any parsing or
     * null-field exception is caught and logged, so a malformed push is dropped without touching
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent cMessage) {

        LogHelper.i("医生id：" + cMessage.getcPushMessage().getTitle());
        LogHelper.i("接受到的内容： " + cMessage.getcPushMessage().getContent());
        try {
            if (!CommonUtil.getInstance().judgeStrIsNull(cMessage.getcPushMessage().getContent())) {
                ReceiveMessageClazz receiveMessageClazz = UIUtils.gson.fromJson(cMessage.getcPushMessage().getContent(), ReceiveMessageClazz.class);

                // Pushes for other patients also reach this subscriber while the screen is open,
                // so this id check keeps other conversations out of this list.
                if (receiveMessageClazz.patientId == patientId) {
                    ChatEntity chatEntity = new ChatEntity();
                    String objectName = receiveMessageClazz.msg.objectName;
                    chatEntity.patientHeadImage = patientHeadImage;
                    chatEntity.time = receiveMessageClazz.msg.timestamp;
                    chatEntity.messageID = receiveMessageClazz.msg.id;
                    if (objectName.equals("RC:TxtMsg")) {
                        chatEntity.patientText = receiveMessageClazz.msg.content.content;
                        chatEntity.msgType = 1;
                    }else if(objectName.equals("RC:ImgMsg")) {
                        chatEntity.msgType = 2;
                        chatEntity.patientPic = receiveMessageClazz.msg.content.imageUri;
                    }
                    chatEntityList.add(chatEntity);
                    ylChatRoomAdapter.notifyDataSetChanged();

                    // Scrolls toward the end of the list so the new incoming bubble comes into
                    // view.
                    rv_chatList.smoothScrollToPosition(chatEntityList.size());
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sets isStartLoad before the first history request so that the first page scrolls to the
     * bottom, then registers for pushes and builds the list.
     */
    @Override
    public void initView() {
        super.initView();

        isStartLoad = true;
        // Activities in the temporary list are closed together later by removeFinshTempActivity or
        // clsearTemList.
        if(isNeedShowFast!=1) {
            BaseApplication.addTempActivity(YLChatRoomActivity.this);
        }

        LogHelper.i("isNeedShowFast:"+isNeedShowFast);
        // Paired with the unregister call in onDestroy; without it Event would never be called.
        EventBus.getDefault().register(YLChatRoomActivity.this);

        loadHistory();
        rv_chatList.setFocusableInTouchMode(false);
        rv_chatList.setFocusable(false);

        ylChatRoomAdapter = new YLChatRoomAdapter(mContext, chatEntityList);
        layoutManager = new LinearLayoutManager(this);
        rv_chatList.setLayoutManager(layoutManager);
        rv_chatList.setAdapter(ylChatRoomAdapter);

        // If no row is laid out yet, getChildAt returns null and lastPosition and lastOffset keep
        // 0.
        try {
            View topView = layoutManager.getChildAt(0);  //获取可视的第一个view
            if(topView != null) {
                lastOffset = topView.getTop();   //获取与该view的顶部的偏移量
                lastPosition = layoutManager.getPosition(topView);  //得到该View的数组位置
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the unread counter for this patient as the room opens; the back path with
        // isNeedShowFast equal to 1 clears it again.
        LoadHttpTask.getInstance().ylDeleteunReadNum(DataUitl.userId, "" + patientId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(YLChatRoomActivity.this);
    }

    /**
     * Handles the result of the prescription screen launched with request code 1. The returned
     * number, diagnosis, drug name, specification and advice build a msgType 5 card, which is
     * appended and then sent as sendMsg type 3. A null result intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            LogHelper.i("chat room result");

            if (requestCode == 1) {
                String transNo = data.getStringExtra("transNo");
                String zhenduan = data.getStringExtra("zhenduan");
                String name = data.getStringExtra("name");
                String guige = data.getStringExtra("guige");
                String yizhu = data.getStringExtra("yizhu");

                LogHelper.i("transNo:" + transNo);
                LogHelper.i("zhenduan:" + zhenduan);
                LogHelper.i("name:" + name);
                LogHelper.i("guige:" + guige);
                LogHelper.i("yizhu:" + yizhu);

                // nanoTime gives each locally created message an id that sendMsg writes into its
                // success log together with the entity's list position.
                long messageLocalID = System.nanoTime();

                ChatEntity chatEntity = new ChatEntity();
                chatEntity.msgType = 5;
                chatEntity.transNo = transNo;
                chatEntity.transName = name;
                chatEntity.transGuige = guige;
                chatEntity.transYiZhu = yizhu;
                chatEntity.transZhenDuan = zhenduan;
                chatEntity.messageLocalID = messageLocalID;
                chatEntity.time = CommonUtil.getInstance().getUnicodeByDate();
                chatEntityList.add(chatEntity);

                // The card is already in the list before sending, so it stays visible even when
                // the send fails and only a toast reports the failure.
                sendMsg("", "", transNo, 3, messageLocalID, chatEntity);

                ylChatRoomAdapter.notifyDataSetChanged();
                rv_chatList.smoothScrollToPosition(chatEntityList.size());
            }
        }
    }

    /**
     * Dispatches the title back button, the picture button, the prescription button and the
     * send-text button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.app_title_left_linear_back:
                // With isNeedShowFast equal to 1 it closes the keyboard, goes back and clears the
                // unread count. Otherwise it first calls removeFinshTempActivity on the temporary
                // activity list and does not clear the count.
                if(isNeedShowFast ==1 ) {
                    try {
                        KeyBoardUtils.closeKeybord(YLChatRoomActivity.this);
                        YLChatRoomActivity.this.onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LoadHttpTask.getInstance().ylDeleteunReadNum(DataUitl.userId, "" + patientId);
                }else{
                    BaseApplication.removeFinshTempActivity();
                    KeyBoardUtils.closeKeybord(YLChatRoomActivity.this);
                    YLChatRoomActivity.this.onBackPressed();
                }
                break;

            case R.id.iv_yl_chat_room_sendPicMsg:
                // Allows up to five images and uploads each one in its own request. Each
                // successful upload adds a msgType 4 bubble with the returned URL and sends it as
                // sendMsg type 2, so bubbles appear in the order the uploads finish, not the order
                // they were picked.
                AndroidImagePicker.getInstance().setSelectLimit(5)
                        .pickMulti(YLChatRoomActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(List<ImageItem> items) {
                                if (items != null && items.size() > 0) {

                                    for (int i = 0; i < items.size(); i++) {
                                        LoadHttpTask.getInstance().loadFile(items.get(i).path, mContext, "https://apis.medchat.example/v1/huizhen/certification", new FileUploadInterface() {
                                            @Override
                                            public void fileUploadSuccess(UpdateHeadClazz updateHeadClazz) {
                                                long messageLocalID = System.nanoTime();
                                                ChatEntity chatEntity = new ChatEntity();
                                                chatEntity.msgType = 4;
                                                chatEntity.selfPic = updateHeadClazz.ret.url;
                                                chatEntity.messageLocalID = messageLocalID;
                                                chatEntity.time = CommonUtil.getInstance().getUnicodeByDate();
                                                chatEntityList.add(chatEntity);

                                                ylChatRoomAdapter.notifyDataSetChanged();
                                                rv_chatList.smoothScrollToPosition(chatEntityList.size());

                                                sendMsg("", updateHeadClazz.ret.url, "", 2, messageLocalID, chatEntity);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                break;

            case R.id.tv_yl_chat_room_creationRecipeDrag:
                // A status of 2 from the intent skips the server check. Otherwise the live status
                // decides: 2 opens the prescription screen, 3 shows an under-review toast, and 1
                // or 4 clears the temporary list and opens a record screen. That screen is chosen
                // by the intent's value, not the server's. For example, an intent value of -1 with
                // a server value of 1 opens KeepRecordTransitionActivity.
                if (multiSitedVerify == 2) {
                    Intent intent = new Intent(mContext, OrdinaryRecipeActivity.class);
                    intent.putExtra("patientName", patientName);
                    intent.putExtra("patientAge", patientAge);
                    intent.putExtra("patientGender", patientGender);
                    intent.putExtra("patientId", patientId);
                    startActivityForResult(intent, 1);
                } else {
                    LoadHttpTask.getInstance().getYLUserStatus(DataUitl.user_mobile, DataUitl.userId, new ylDoctorStatusInterface() {
                        @Override
                        public void DoctorStatus(YLDoctorStatusClazz ylDoctorStatusClazz) {
                            if (ylDoctorStatusClazz.data.multiSitedVerify == 2) {
                                Intent intent = new Intent(mContext, OrdinaryRecipeActivity.class);
                                intent.putExtra("patientName", patientName);
                                intent.putExtra("patientAge", patientAge);
                                intent.putExtra("patientGender", patientGender);
                                intent.putExtra("patientId", patientId);
                                startActivityForResult(intent, 1);
                            } else if (ylDoctorStatusClazz.data.multiSitedVerify == 3) {
                                ToastUtil.showTextToast("你提交的资料正在审核中，请耐心等待");
                            } else if (ylDoctorStatusClazz.data.multiSitedVerify == 1 || ylDoctorStatusClazz.data.multiSitedVerify == 4) {
                                BaseApplication.clsearTemList();
                                if (multiSitedVerify == 1) {
                                    Intent intent = new Intent(mContext, KeepRecord1Activity.class);
                                    intent.putExtra("multiSitedVerify", multiSitedVerify);
                                    startsActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, KeepRecordTransitionActivity.class);
                                    intent.putExtra("multiSitedVerify", multiSitedVerify);
                                    startsActivity(intent);
                                }
                            }
                        }
                    });
                }

                break;

            // Blank input only shows a toast. Otherwise a msgType 3 bubble is appended before
            // sendMsg runs, and the field is cleared only after its text has been read again for
            // the request.
            case R.id.tv_yl_chat_room_sendTextMsg:
                if (!CommonUtil.getInstance().judgeStrIsNull(et_text.getText().toString())) {
                    long messageLocalID = System.nanoTime();
                    ChatEntity chatEntity = new ChatEntity();
                    chatEntity.msgType = 3;
                    chatEntity.selfText = et_text.getText().toString();
                    chatEntity.messageLocalID = messageLocalID;
                    chatEntity.time = CommonUtil.getInstance().getUnicodeByDate();
                    chatEntityList.add(chatEntity);

                    ylChatRoomAdapter.notifyDataSetChanged();
                    // An instant jump followed by a smooth scroll, both aimed at the end of the
                    // list.
                    rv_chatList.scrollToPosition(chatEntityList.size());
                    rv_chatList.smoothScrollToPosition(chatEntityList.size());

                    sendMsg(et_text.getText().toString(), "", "", 1, messageLocalID, chatEntity);
                    et_text.setText("");
                } else {
                    ToastUtil.showTextToast("请输入消息");
                }

                break;
        }
    }

    /**
     * Registers the three action views for onClick and wires the pull-down and the input watcher.
     */
    @Override
    public void initListeners() {
        super.initListeners();

        setOnClick(iv_sendPicMsg, tv_sendTextMsg, tv_creationRecipeDrag);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Each pull-down widens the page by 20 and reloads; for example a limit of 20
                // becomes 40 on the first pull and 60 on the second.
                if (isRefresh) {
                    limit = limit + 20;
                    loadHistory();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-blank text shows the send button and hides the picture button; clearing the
                // field, as happens after a send, swaps them back.
                if (!CommonUtil.getInstance().judgeStrIsNull(s.toString())) {
                    iv_sendPicMsg.setVisibility(View.GONE);
                    tv_sendTextMsg.setVisibility(View.VISIBLE);
                } else {
                    iv_sendPicMsg.setVisibility(View.VISIBLE);
                    tv_sendTextMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Posts one outgoing message. Its msgType uses its own numbering: 1 text, 2 image and 3
     * prescription, unlike the ChatEntity codes 3, 4 and 5 used for the same bubbles. The matching
     * value is put into contentMap, contentMap is serialized to a JSON string under content, and
     * sendMsgParams is serialized again into the params field beside m and a. For example, text
     * "hi" gives content {"content":"hi"}. messageId and chatEntity are only used in the success
     * logs.
     */
    public void sendMsg(String text, String pic, String presTransNo, int msgType, long messageId, ChatEntity chatEntity) {
        LogHelper.i("messageId--::" + messageId);
        LogHelper.i("UnicodeByDate--::" + CommonUtil.getInstance().getUnicodeByDate());
        Map<String, Object> contentMap = new HashMap<>();
        Map<String, String> sendMsgParams = new HashMap<>();
        if (msgType == 1) {
            sendMsgParams.put("objectName", "RC:TxtMsg");
            contentMap.put("content", text);
        } else if (msgType == 2) {
            sendMsgParams.put("objectName", "RC:ImgMsg");
            contentMap.put("imageUri", pic);
        } else if (msgType == 3) {
            sendMsgParams.put("objectName", "MD:Chufang");
            contentMap.put("transNo", presTransNo);
        }
        Map<String, String> allParamsMap = new HashMap<>();
        allParamsMap.put("m", "doctor");
        allParamsMap.put("a", "sendMsg");
        // When userId is blank, no params field is added and the request carries only m and a.
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
            sendMsgParams.put("userId", DataUitl.userId);
            sendMsgParams.put("patientId", "" + patientId);
            sendMsgParams.put("content", UIUtils.gson.toJson(contentMap));
            sendMsgParams.put("channelType", "PERSON");
            allParamsMap.put("params", UIUtils.gson.toJson(sendMsgParams));
        }


        // A prescription is first registered through ylPrescriptionSend, and the chat message is
        // posted only when that call returns code 0; any other code just shows a failure toast.
        if (msgType == 3) {
            LoadHttpTask.getInstance().ylPrescriptionSend(DataUitl.userId, presTransNo, patientId, new YLUpdateSignImgInterface() {
                @Override
                public void UpdateSignImgSuccess(UpdateSignImgClazz updateSignImgClazz) {
                    if (updateSignImgClazz.code == 0) {
                        OkHttpHelper.getInstance().post("https://open.medchat.example/yilian/generalInface", allParamsMap, new SpotsCallBack<YlPatientyListClazz>(UIUtils.getContext()) {
                            @Override
                            public void onSuccess(Response response, YlPatientyListClazz ylPatientyListClazz) {
                                LogHelper.i("messageId-->" + messageId + "-->发送成功！");
                                LogHelper.i("messageId  position-->" + chatEntityList.indexOf(chatEntity));
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                ToastUtil.showTextToast("发送失败");
                            }
                        });
                    } else {
                        ToastUtil.showTextToast("发送失败");
                    }
                }
            });

        } else {
            OkHttpHelper.getInstance().post("https://open.medchat.example/yilian/generalInface", allParamsMap, new SpotsCallBack<YlPatientyListClazz>(UIUtils.getContext()) {
                @Override
                public void onSuccess(Response response, YlPatientyListClazz ylPatientyListClazz) {
                    LogHelper.i("messageId-->" + messageId + "-->发送成功！");
                    LogHelper.i("messageId  position-->" + chatEntityList.indexOf(chatEntity));
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    ToastUtil.showTextToast("发送失败");
                }
            });
        }
    }

    /**
     * Handles the hardware back key the same way as the title back button and returns true so the
     * default back handling does not run a second time.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogHelper.i("KEYCODE_BACK");
            if(isNeedShowFast ==1 ) {
                try {
                    KeyBoardUtils.closeKeybord(YLChatRoomActivity.this);
                    YLChatRoomActivity.this.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LoadHttpTask.getInstance().ylDeleteunReadNum(DataUitl.userId, "" + patientId);
            }else{
                BaseApplication.removeFinshTempActivity();
                KeyBoardUtils.closeKeybord(YLChatRoomActivity.this);
                YLChatRoomActivity.this.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Receives one history page: it stops both refresh animations, updates start and isRefresh,
     * then prepends the page, queues detail lookups for prescription cards and restores the scroll
     * position. Each step has its own try block, so a missing data field skips that step without
     * stopping the later ones.
     */
    @Override
    public void ChatRoomHistorySuccess(YLChatRoomClazz ylChatRoomClazz) {
        // Captured before the loop clears isStartLoad, so the later restore step can tell whether
        // this page was the first one.
        boolean firstLoad = isStartLoad;
        try {
            refreshLayout.finishRefreshLoadMore();
            refreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            start = ylChatRoomClazz.data.start;
            if (ylChatRoomClazz.data.more == 1) {
                isRefresh = true;
            } else {
                isRefresh = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!CommonUtil.getInstance().judgeListIsNull(ylChatRoomClazz.data.list)) {
                // Records the first visible row and moves its index past the rows about to be
                // inserted above it. For example, row 3 visible with 20 new messages gives
                // lastPosition 23 with the same top offset.
                View topView = layoutManager.getChildAt(0);  //获取可视的第一个view
                if (topView != null) {
                    lastOffset = topView.getTop();
                    lastPosition = layoutManager.getPosition(topView) + ylChatRoomClazz.data.list.size();
                }
                // Each item is inserted at index 0, so the page ends up in the reverse of the
                // response order: the response's last item becomes the top row.
                for (int i = 0; i < ylChatRoomClazz.data.list.size(); i++) {
                    ChatEntity chatEntity = new ChatEntity();
                    String objectName = ylChatRoomClazz.data.list.get(i).objectName;
                    String formUserId = ylChatRoomClazz.data.list.get(i).fromUserId;
                    chatEntity.patientHeadImage = patientHeadImage;
                    chatEntity.messageID = ylChatRoomClazz.data.list.get(i).id;
                    chatEntity.time = ylChatRoomClazz.data.list.get(i).timestamp;

                    if (objectName.equals("RC:TxtMsg")) {
                        // A sender id of "p" plus patientId marks the patient's side, so patientId
                        // 42 matches "p42". Any other sender is treated as the doctor's own
                        // message, giving type 3 or 4 instead of 1 or 2.
                        if (("p" + patientId).equals(formUserId)) {
                            chatEntity.patientText = ylChatRoomClazz.data.list.get(i).content.content;
                            chatEntity.msgType = 1;
                        } else {
                            chatEntity.msgType = 3;
                            chatEntity.selfText = ylChatRoomClazz.data.list.get(i).content.content;
                        }

                    } else if (objectName.equals("RC:ImgMsg")) {
                        if (("p" + patientId).equals(formUserId)) {
                            chatEntity.msgType = 2;
                            chatEntity.patientPic = ylChatRoomClazz.data.list.get(i).content.imageUri;
                        } else {
                            chatEntity.msgType = 4;
                            chatEntity.selfPic = ylChatRoomClazz.data.list.get(i).content.imageUri;
                        }
                    } else if (objectName.equals("MD:Chufang")) {
                        // Prescription cards get only their number here; name, diagnosis, advice
                        // and specification are filled in later by the detail lookups below.
                        chatEntity.msgType = 5;
                        chatEntity.transNo = ylChatRoomClazz.data.list.get(i).content.prescription.transNo;
                        list_recipe.add(chatEntity);
                    }

                    chatEntityList.add(0, chatEntity);
                }
                try {
                    ylChatRoomAdapter.notifyDataSetChanged();
                    LogHelper.i("isStartLoad:" + isStartLoad);
                    // Only the first page scrolls to the newest message. Later pages keep the
                    // reader's place through the offset restore further down.
                    if (isStartLoad) {
                        rv_chatList.smoothScrollToPosition(chatEntityList.size());
                        isStartLoad = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Requests details for each queued card, passing its messageID, which the callback
        // returns. The callback fills every list entry with that messageID from the first drug and
        // from the diagnosis, with each field in its own try block so a missing drug list still
        // lets the diagnosis be set.
        if (!CommonUtil.getInstance().judgeListIsNull(list_recipe)) {
            for (int i = 0; i < list_recipe.size(); i++) {
                LoadHttpTask.getInstance().ylPrescriptionDetail(list_recipe.get(i).transNo, list_recipe.get(i).messageID, new YLTrasNoDetailsInterface() {
                    @Override
                    public void TrasNoDetailsSuccess(YLTrasNoDetailsClazz ylTrasNoDetailsClazz, long messageID) {
                        for (int j = 0; j < chatEntityList.size(); j++) {
                            if (chatEntityList.get(j).messageID == messageID) {
                                try {
                                    chatEntityList.get(j).transName = ylTrasNoDetailsClazz.data.drugs.get(0).genericName;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    chatEntityList.get(j).transZhenDuan = ylTrasNoDetailsClazz.data.diagnosDesc;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    chatEntityList.get(j).transYiZhu = ylTrasNoDetailsClazz.data.drugs.get(0).doctorAdvice;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    chatEntityList.get(j).transGuige = ylTrasNoDetailsClazz.data.drugs.get(0).specification;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        ylChatRoomAdapter.notifyDataSetChanged();
                    }
                });
            }
            try {
                // Safe to clear right after the requests are issued, because each callback matches
                // entries by the messageID it receives and does not read list_recipe.
                list_recipe.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LogHelper.i("lastPosition:" + lastPosition);
                LogHelper.i("lastOffset:" + lastOffset);
                // Restores the recorded row and offset only for pages after the first. This code
                // sits inside the prescription branch, so it runs only when the page queued at
                // least one prescription card.
                if (!firstLoad) {
                    layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the current start, limit and sort values; the reply arrives in ChatRoomHistorySuccess
     * because this activity is passed as the callback.
     */
    private void loadHistory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", DataUitl.userId);
        map.put("patientId", patientId + "");
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("sort", sort + "");

        LoadHttpTask.getInstance().ylChatHistory(map, YLChatRoomActivity.this);
    }
}
