/*
 * Runs a group consultation chat room. initView reads the group key from the intent, empties the
 * shared static lists, binds an adapter over chatDataList and starts two asynchronous server
 * loads. loadHuizhenInfo puts the patient's case card at the top and works out the other doctor,
 * both avatars and the label of the opinion button. loadHistorData turns each history record into
 * a typed row and puts diagnosis notices after the chat rows. Text, picture and voice go out
 * through sendMsg; a successful send, like a handler message naming the same group, empties both
 * lists, advances loadGeneration and reloads everything, and onDestroy resets the static state.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.adapter.ConsulhuifuinfoAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.RecordButton;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.discover.consultation.AudioRecorder;
import com.eldedor.medical.discover.consultation.my.ConsultationDetailsActivity;
import com.eldedor.medical.entitys.consultation.ChoiceDoctorClazz;
import com.eldedor.medical.entitys.consultation.CommunicatedtopEntity;
import com.eldedor.medical.entitys.consultation.HuifuinfoClazz;
import com.eldedor.medical.entitys.consultation.HuifuinfoEntity;
import com.eldedor.medical.entitys.consultation.MesssageClazz;
import com.eldedor.medical.entitys.discover.HuizhenInfoClazz;
import com.eldedor.medical.interfaces.common.bytesInterfaces;
import com.eldedor.medical.interfaces.consultation.ConsulHuifuInterface;
import com.eldedor.medical.interfaces.consultation.ConsultationDoctorListInterface;
import com.eldedor.medical.interfaces.consultation.ConsultationInfoInterface;
import com.eldedor.medical.interfaces.consultation.refreshTokenInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.PlayerVoiceUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ViewInject;

/**
 * Also implements ConsulHuifuInterface with its own getHuifuListSuccess, but the history load
 * below passes an anonymous listener, so that listener builds the rows that appear on a normal
 * load.
 */
public class ConsultationRoomActivity extends BaseActivity implements ConsulHuifuInterface {
    /**
     * Rows shown by the adapter, which initView builds over this list: the case card (type 3)
     * first, then chat rows, then diagnosis notices. It is static so the static load callbacks can
     * add to it, and each change must be followed by notifyDataSetChanged for the screen to
     * follow.
     */
    private static List<HuifuinfoEntity> chatDataList = new ArrayList<>();
    @ViewInject(R.id.activity_consultation_room_appCompatEditText_text)
    private AppCompatEditText appCompatEditText_sendText;
    @ViewInject(R.id.activity_consultation_room_appCompatTextView_sendbtn)
    private AppCompatTextView appCompatTextView_sendbtn;
    @ViewInject(R.id.activity_consultation_room_appCompatTextView_video)
    private AppCompatTextView appCompatTextView_video;
    @ViewInject(R.id.activity_consultation_room_appCompatTextView_picture)
    private AppCompatTextView appCompatTextView_picture;
    @ViewInject(R.id.activity_consultation_room_appCompatImageView_add)
    private AppCompatImageView appCompatImageView_add;
    private ProgressDialog progressDialog;
    @ViewInject(R.id.activity_consultation_room_linear_menu)
    private LinearLayout linear_menu;
    @ViewInject(R.id.activity_consultation_room_linear_opinion)
    private LinearLayout linear_opinion;
    @ViewInject(R.id.panel_root)
    private LinearLayout mPanelRoot;
    /**
     * These two are static so the static loadHuizhenInfo callback can set the opinion button's
     * icon and text; onDestroy sets them to null.
     */
    private static AppCompatTextView appCompatTextView_opinion;
    private static AppCompatImageView appCompatImageView_opinion;
    private static Gson gson = new Gson();
    /**
     * Identifies the consultation: read from the intent in initView and sent with every load,
     * send, cancel and detail screen; mHandler compares incoming pushes against it, and onDestroy
     * sets it to null so later pushes match nothing.
     */
    private static String groupKey;
    /**
     * Avatar URLs filled by the two doctor-list lookups in loadHuizhenInfo. A history row copies
     * whichever value is current when it is built, so rows built before a lookup replies keep "".
     */
    private static String OtherPic = "";
    private static String SelfPic = "";
    private static String OtherId = "";
    private static String nextTitle = "";
    /**
     * Set in loadHuizhenInfo: false when the other doctor is the INVITOR, true otherwise. It
     * chooses the button label and whether the opinion click may show the withdrawal warning.
     */
    private static boolean isShow_Opinoin = true;
    /**
     * False only when the other doctor is an INVITEE whose diagnosisState is NOT_DIAGNOSIS; in
     * that case the conclusion click warns that submitting will withdraw the consultation.
     */
    private static boolean Other_IsDiagnose = false;
    private List<CommunicatedtopEntity> datas;
    /**
     * Collects diagnosis notices (row type 4) during one history pass so they can be appended
     * after every chat row rather than where they fall in the server's order.
     */
    private static List<HuifuinfoEntity> tempList = new ArrayList<>();
    /**
     * Advanced each time the lists are cleared for a reload. Callbacks from an earlier reload see a
     * different value and add nothing.
     */
    private static int loadGeneration;
    private static ConsulhuifuinfoAdapter consulhuifuinfoAdapter;
    private static RecyclerView recyclerView;

    /***语音*******/
    @ViewInject(R.id.activity_consultation_room_appCompatImageView_isVoice)
    private AppCompatImageView appCompatImageView_yuyinToggle;
    /**
     * Handed to recordButton each time voice mode is turned on.
     */
    private AudioRecorder audioRecorder = new AudioRecorder(this);
    /**
     * Click counters read only by parity: i for the plus button, j for the voice toggle.
     */
    int i = 0;
    int j = 0;
    @ViewInject(R.id.btn_record)
    private RecordButton recordButton;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_consultation_room);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("会诊室");
        BaseApplication.isOpenpage = true;
    }

    @Override
    public void initView() {
        super.initView();
        // This dialog is shared by picture uploads; the voice upload in initListeners builds its
        // own dialog each time.
        try {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("图片上传中……");
            progressDialog.setCanceledOnTouchOutside(false);//设置点击屏幕不消失
            progressDialog.setCancelable(true);//设置进度条是否可以按退回键取消
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            appCompatTextView_opinion = (AppCompatTextView) findViewById(R.id.activity_consultation_room_appCompatTextView_opinion);
            recyclerView = (RecyclerView) findViewById(R.id.activity_consultation_room_recyclerView);
            appCompatImageView_opinion = (AppCompatImageView) findViewById(R.id.activity_consultation_room_appCompatImageView_opinion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The static adapter is null until it is assigned below, so the notify below throws and
            // is caught. The clear has already run by then.
            CommonUtil.getInstance().isClearList(chatDataList);
            consulhuifuinfoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs outside the try above, so the exception thrown there cannot skip emptying tempList
        // or advancing the generation.
        CommonUtil.getInstance().isClearList(tempList);
        loadGeneration++;
        try {
            groupKey = getIntent().getStringExtra("groupKey");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact value "open" shows the bottom menu; any other value, or a missing extra
        // (null), hides it.
        isOpen = getIntent().getStringExtra("isShowOpinion");


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        consulhuifuinfoAdapter = new ConsulhuifuinfoAdapter(ConsultationRoomActivity.this, chatDataList, R.layout.item_consultroom);
        recyclerView.setAdapter(consulhuifuinfoAdapter);
        // The two loads finish in no fixed order. The case card is inserted at index 0, so it
        // stays on top whether it arrives before or after the history rows.
        loadHuizhenInfo();
        loadHistorData();

        if ("open".equals(isOpen)) {
            linear_menu.setVisibility(View.VISIBLE);
        } else {
            linear_menu.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the consultation sheet and fills the shared state from it. Static so sendMsg and
     * mHandler can start it again for a reload.
     */
    private static void loadHuizhenInfo() {
        // Captures the generation at request time; a reply arriving after another reload or
        // onDestroy has advanced it is dropped.
        final int generation = loadGeneration;
        DiscoverTask.getInstance().getHuizhenInfo(groupKey, DataUitl.weiyiAccessToken, new ConsultationInfoInterface() {
            @Override
            public void getInfoSuccess(HuizhenInfoClazz clazz) {
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    HuifuinfoEntity huifuinfoEntity = new HuifuinfoEntity();
                    huifuinfoEntity.age = clazz.data.patientAge + "";
                    huifuinfoEntity.name = clazz.data.patientName;
                    try {
                        // Only MALE and FEMALE are mapped to a gender label; any other value
                        // leaves gender unset.
                        if ("MALE".equals(clazz.data.patientSex)) {
                            huifuinfoEntity.gender = "男";
                        } else if ("FEMALE".equals(clazz.data.patientSex)) {
                            huifuinfoEntity.gender = "女";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogHelper.i("会诊单详情时间：：" + clazz.data.consultTime);
                    huifuinfoEntity.content = clazz.data.content;
                    huifuinfoEntity.date = clazz.data.consultTime + "";
                    huifuinfoEntity.userId = clazz.data.patientId;
                    // Type 3 marks the case card; the item click listener in initListeners opens
                    // the detail screen only for this type.
                    huifuinfoEntity.type = 3;
                    huifuinfoEntity.images = clazz.data.images;
                    chatDataList.add(0, huifuinfoEntity);
                    consulhuifuinfoAdapter.notifyDataSetChanged();
                    recyclerView.smoothScrollToPosition(chatDataList.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every entry whose id differs from the current user overwrites OtherId and both
                // flags, so with several other doctors the last one in the list decides. Example:
                // [self, A as INVITEE with NOT_DIAGNOSIS] gives OtherId A, isShow_Opinoin true and
                // Other_IsDiagnose false.
                if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.inviteeDoctors)) {
                    for (int i = 0; i < clazz.data.inviteeDoctors.size(); i++) {
                        LogHelper.i("doctorUserId:" + clazz.data.inviteeDoctors.get(i).doctorUserId);
                        // The id is compared as text, since doctorUserId + "" is matched against
                        // the string user id.
                        if (!(clazz.data.inviteeDoctors.get(i).doctorUserId + "").equals(DataUitl.weiyiUid)) {//与用户id不同
                            OtherId = clazz.data.inviteeDoctors.get(i).doctorUserId + "";
                            if (clazz.data.inviteeDoctors.get(i).doctorType.equals("INVITOR")) {//会诊发起人
                                isShow_Opinoin = false;
                            } else {
                                isShow_Opinoin = true;
                            }

                            if ("INVITEE".equals(clazz.data.inviteeDoctors.get(i).doctorType) && "NOT_DIAGNOSIS".equals(clazz.data.inviteeDoctors.get(i).diagnosisState)) {//其他人
                                Other_IsDiagnose = false;
                            } else {
                                Other_IsDiagnose = true;
                            }

                        }
                    }
                }

                // Looks up the other doctor and then the current user by id, taking the photo URL
                // of the first result. An empty result list leaves the avatar as it was.
                if (!CommonUtil.getInstance().judgeStrIsNull(OtherId)) {
                    DiscoverTask.getInstance().huizhenDoctorList("", "", "", OtherId, new ConsultationDoctorListInterface() {
                        @Override
                        public void doctorList(ChoiceDoctorClazz clazz) {
                            try {
                                if (!CommonUtil.getInstance().judgeListIsNull(clazz.data)) {
                                    OtherPic = clazz.data.get(0).expertPhotoUrl;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogHelper.i(" OtherId:" + OtherId);
                            LogHelper.i("OtherPic:" + OtherPic);
                        }
                    }, UIUtils.getContext(), false);
                }

                if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.weiyiUid)) {
                    DiscoverTask.getInstance().huizhenDoctorList("", "", "", DataUitl.weiyiUid, new ConsultationDoctorListInterface() {
                        @Override
                        public void doctorList(ChoiceDoctorClazz clazz) {
                            try {
                                if (!CommonUtil.getInstance().judgeListIsNull(clazz.data)) {
                                    SelfPic = clazz.data.get(0).expertPhotoUrl;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogHelper.i(" DataUitl.weiyiUid:" + DataUitl.weiyiUid);
                            LogHelper.i("SelfPic:" + SelfPic);
                        }
                    }, UIUtils.getContext(), false);
                }

                // When the other doctor is not the inviter, the user here is the inviter and gets
                // the conclusion label; otherwise the user is an invitee and gets the opinion
                // label. nextTitle carries the same label to ConsultationOpinionActivity as
                // "title".
                if (isShow_Opinoin) {
                    nextTitle = "会诊结论";
                    appCompatImageView_opinion.setBackgroundResource(R.drawable.selector_huizhen_room_opinion2);
                    appCompatTextView_opinion.setText("会诊结论");
                } else {
                    nextTitle = "会诊意见";
                    appCompatImageView_opinion.setBackgroundResource(R.drawable.selector_huizhen_room_opinion);
                    appCompatTextView_opinion.setText("会诊意见");
                }

            }
        }, UIUtils.getContext());
    }

    /**
     * 加载历史消息
     */
    private static void loadHistorData() {
        // Same generation check as in loadHuizhenInfo; a stale reply adds nothing.
        final int generation = loadGeneration;
        DiscoverTask.getInstance().getHuifuHistorylist(groupKey, DataUitl.weiyiAccessToken, 200, new ConsulHuifuInterface() {
            @Override
            public void getHuifuListSuccess(HuifuinfoClazz clazz) {
                if (generation != loadGeneration) {
                    return;
                }
                LogHelper.i("会诊历史消息");
                // An empty or null history adds no rows and does not notify the adapter.
                if (!CommonUtil.getInstance().judgeListIsNull(clazz.data)) {

                    for (int i = 0; i < clazz.data.size(); i++) {
                        // Records with extBizType are system events: only GROUP_CONSULT_DIAGNOSIS
                        // is kept, as a type 4 notice in tempList, and every other event type is
                        // dropped.
                        if (clazz.data.get(i).extBizType != null) {
                            LogHelper.i("extBizType:" + clazz.data.get(i).extBizType);

                            if ("GROUP_CONSULT_DIAGNOSIS".equals(clazz.data.get(i).extBizType)) {//接诊

                                HuifuinfoEntity huifuinfoEntity = new HuifuinfoEntity();
                                huifuinfoEntity.type = 4;
                                huifuinfoEntity.otherCotent = clazz.data.get(i).extBizDesc;
                                tempList.add(huifuinfoEntity);
                            }
                        } else {

                            // Plain messages take content first, then images, then voiceFile. The
                            // types are text 1/2, picture 7/8 and voice 5/6, with the first number
                            // of each pair for the current user. Example: userId 42 with weiyiUid
                            // "42" and non-empty content gives type 1 with SelfPic. A record with
                            // none of the three fields is still added, with none of these types
                            // set.
                            HuifuinfoEntity huifuinfoEntity = new HuifuinfoEntity();
                            if (!CommonUtil.getInstance().judgeStrIsNull(clazz.data.get(i).content)) {
                                huifuinfoEntity.content = clazz.data.get(i).content;
                                if (DataUitl.weiyiUid.equals(clazz.data.get(i).userId + "")) {//用户id
                                    huifuinfoEntity.type = 1;
                                    huifuinfoEntity.headImg = SelfPic;
                                } else {
                                    huifuinfoEntity.type = 2;
                                    huifuinfoEntity.headImg = OtherPic;
                                }
                            } else if (!CommonUtil.getInstance().judgeStrIsNull(clazz.data.get(i).images)) {
                                huifuinfoEntity.content = clazz.data.get(i).images;
                                if (DataUitl.weiyiUid.equals(clazz.data.get(i).userId + "")) {//用户id
                                    huifuinfoEntity.type = 7;
                                    huifuinfoEntity.headImg = SelfPic;
                                } else {
                                    huifuinfoEntity.type = 8;
                                    huifuinfoEntity.headImg = OtherPic;
                                }

                            } else if (!CommonUtil.getInstance().judgeStrIsNull(clazz.data.get(i).voiceFile)) {
                                huifuinfoEntity.content = clazz.data.get(i).voiceFile;
                                if (DataUitl.weiyiUid.equals(clazz.data.get(i).userId + "")) {//用户id
                                    huifuinfoEntity.type = 5;
                                    huifuinfoEntity.headImg = SelfPic;
                                } else {
                                    huifuinfoEntity.type = 6;
                                    huifuinfoEntity.headImg = OtherPic;
                                }
                            }

                            chatDataList.add(huifuinfoEntity);
                        }
                    }


                   // The notices go in after the loop. Example: history [text, notice, text] ends
                   // up as card, text, text, notice.
                   try {
                       if (!CommonUtil.getInstance().judgeListIsNull(tempList))
                           for (int i = 0; i < tempList.size(); i++) {
                               chatDataList.add(tempList.get(i));
                           }
                   }catch (Exception e){
                       e.printStackTrace();
                   }

                    try {
                        consulhuifuinfoAdapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(chatDataList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String isOpen = "";

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(appCompatImageView_add, appCompatTextView_opinion,
                appCompatTextView_video, appCompatTextView_picture,
                appCompatTextView_sendbtn, linear_opinion, appCompatImageView_yuyinToggle);
        appCompatEditText_sendText.setFocusable(true);
        appCompatEditText_sendText.setFocusableInTouchMode(true);
        appCompatEditText_sendText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, even a space, shows the send button in place of the plus; the
                // send click trims the text and refuses it if nothing is left.
                if (s.toString().length() > 0) {
                    appCompatTextView_sendbtn.setVisibility(View.VISIBLE);
                    appCompatImageView_add.setVisibility(View.INVISIBLE);

                } else {
                    appCompatTextView_sendbtn.setVisibility(View.GONE);
                    appCompatImageView_add.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        appCompatEditText_sendText.requestFocus();
        //输入框的焦点变化
        appCompatEditText_sendText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the extra panel and opens the keyboard; losing focus closes
                // it.
                if (hasFocus) {
                    LogHelper.e("seven" + String.valueOf(mPanelRoot));
                    mPanelRoot.setVisibility(View.GONE);
                    KeyBoardUtils.openKeybord(appCompatEditText_sendText);
                } else {
                    appCompatEditText_sendText.clearFocus();
                    KeyBoardUtils.closeKeybord(appCompatEditText_sendText);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // When a recording ends, the file at path is uploaded and the returned string is sent as
        // message type 3, which sendMsg treats as voice. This is separate from row type 3, the
        // case card.
        recordButton.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void recordEnd(String path) {
                /**上传音频*/
                try {
                    final ProgressDialog progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage("文件上传中……");
                    progressDialog.setCanceledOnTouchOutside(false);//设置点击屏幕不消失
                    progressDialog.setCancelable(true);//设置进度条是否可以按退回键取消
                    LogHelper.i("上传音频的回调");
                    DiscoverTask.getInstance().uploadfilewithbyte(progressDialog, path, false, 0, new bytesInterfaces() {
                        @Override
                        public void getbyte(String str) {
                            sendMsg(3, str);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only the case card row reacts. Its images string is split on commas into picList, so
        // "a.jpg,b.jpg" passes two entries; without images, only groupKey is sent.
        consulhuifuinfoAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (chatDataList.get(position).type == 3) {
                    if (chatDataList.get(position).images != null) {

                        ArrayList<String> list = new ArrayList<>();
                        String[] sp = chatDataList.get(position).images.split(",");
                        for (int i = 0; i < sp.length; i++) {
                            list.add(sp[i]);
                        }
                        Intent intent = new Intent(mContext, ConsultationDetailsActivity.class);
                        intent.putExtra("groupKey", groupKey);
                        intent.putStringArrayListExtra("picList", list);
                        startsActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ConsultationDetailsActivity.class);
                        intent.putExtra("groupKey", groupKey);
                        startsActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Leaves the room by the same BaseApplication calls used after a successful
            // cancelgconsult.
            case R.id.app_title_left_linear_back:
                BaseApplication.addTempActivity(this);
                BaseApplication.removeFinshTempActivity();
                break;
            // When the other doctor is the inviter, the opinion screen opens directly. When the
            // user is the inviter and the invitee has diagnosed, it also opens directly. When the
            // invitee has not diagnosed yet, a warning is shown first.
            case R.id.activity_consultation_room_linear_opinion:

                LogHelper.i("Other_IsDiagnose:" + Other_IsDiagnose + ":isShow_Opinoin:" + isShow_Opinoin);
                if (isShow_Opinoin) {
                    if (Other_IsDiagnose) {
                        Intent intent = new Intent(mContext, ConsultationOpinionActivity.class);
                        intent.putExtra("groupKey", groupKey);
                        intent.putExtra("diagnosisDiseaseId", groupKey);
                        intent.putExtra("title", nextTitle);
                        startsActivity(intent);
                    } else {
                        // The positive button only dismisses the dialog. The negative button
                        // confirms the withdrawal and calls cancelgconsult.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("接诊医生暂未填写会诊意见，提交会诊结论将自动退诊");
                        alertDialog.setPositiveButton("继续会诊", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        alertDialog.setNegativeButton("确认退诊", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showTextToast("取消会诊");
                                cancelgconsult();

                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    Intent intent = new Intent(mContext, ConsultationOpinionActivity.class);
                    intent.putExtra("groupKey", groupKey);
                    intent.putExtra("diagnosisDiseaseId", groupKey);
                    intent.putExtra("title", nextTitle);
                    startsActivity(intent);
                }

                break;
            // Odd counts show the panel and even counts hide it. The first click (i = 1) shows it
            // and the second (i = 2) hides it. The keyboard is closed either way.
            case R.id.activity_consultation_room_appCompatImageView_add: //加号
                LogUtil.e("123CLick");
                i++;
                if (i % 2 == 0) {
                    mPanelRoot.setVisibility(View.GONE);
                } else {
                    mPanelRoot.setVisibility(View.VISIBLE);
                }
                KeyBoardUtils.closeKeybord(appCompatEditText_sendText);
                break;
            case R.id.activity_consultation_room_appCompatTextView_picture:
                // When checkPermission returns false, this click does nothing further.
                if (CommonUtil.getInstance().checkPermission(ConsultationRoomActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {

                    AndroidImagePicker.getInstance().
                            pickSingle(ConsultationRoomActivity.this, true
                                    , new AndroidImagePicker.OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(final List<ImageItem> items) {
                                    if (items != null && items.size() > 0) {
                                        LogHelper.i("选择完的图片" + items.size());
                                        // Uploads only the first picked image, with the shared
                                        // progressDialog. The returned file id is stored on the
                                        // item and sent as message type 2.
                                        DiscoverTask.getInstance().uploadfilewithbyte(progressDialog, items.get(0).path, true, 1, new bytesInterfaces() {
                                            @Override
                                            public void getbyte(String fileId) {
                                                items.get(0).name = fileId;
                                                LogHelper.i("byges:" + fileId);
                                                LogHelper.i("name:" + items.get(0).name);
                                                sendMsg(2, fileId);
                                            }
                                        });

                                    }
                                }
                            });

                }

                break;

            /**语音切换*/
            case R.id.activity_consultation_room_appCompatImageView_isVoice:
                // Both audio and storage permission must pass before voice mode can change.
                if (CommonUtil.getInstance().checkPermission(ConsultationRoomActivity.this, "android.permission.RECORD_AUDIO")) {
                    if (CommonUtil.getInstance().checkPermission(ConsultationRoomActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // Odd counts show the voiceopen icon with the text box, and even counts
                        // show the record button. The first click (j = 1) therefore leaves text
                        // mode on, and the second (j = 2) switches to recording.
                        j++;
                        if (j % 2 == 0) {
                            appCompatImageView_yuyinToggle.setImageResource(R.mipmap.voiceclose);
                            appCompatEditText_sendText.setVisibility(View.INVISIBLE);
                            recordButton.setVisibility(View.VISIBLE);
                            recordButton.setAudioRecord(audioRecorder);
                        } else {
                            appCompatImageView_yuyinToggle.setImageResource(R.mipmap.voiceopen);
                            recordButton.setVisibility(View.GONE);
                            appCompatEditText_sendText.setVisibility(View.VISIBLE);
                        }

                        KeyBoardUtils.closeKeybord(appCompatEditText_sendText);

                    }
                }


                break;
            case R.id.activity_consultation_room_appCompatTextView_video:
                LogHelper.i("OtherId:" + OtherId);
                break;
            case R.id.activity_consultation_room_appCompatTextView_sendbtn: //发送
                // The text is trimmed first, so input made only of spaces is refused with a prompt
                // and not sent.
                String sendContent = appCompatEditText_sendText.getText().toString().trim();
                if (CommonUtil.getInstance().judgeStrIsNull(sendContent)) {
                    ToastUtil.showTextToast("请输入内容");
                    return;
                }
                sendMsg(1, sendContent);
                break;

        }
    }

    /**
     * Asks the server to withdraw from this consultation. On success it leaves the room the same
     * way as the back button; on a false result it only shows a failure toast.
     */
    private void cancelgconsult() {

        DiscoverTask.getInstance().cancelgconsult(groupKey, DataUitl.weiyiAccessToken, new refreshTokenInterface() {
            @Override
            public void refreshTokenSuccess(boolean type) {
                if (type) {
                    BaseApplication.addTempActivity(ConsultationRoomActivity.this);
                    BaseApplication.removeFinshTempActivity();
                } else {
                    ToastUtil.showTextToast("取消失败");
                }
            }
        }, ConsultationRoomActivity.this);

    }

    /**
     * Sends one message of the given type (1 text, 2 picture file id, 3 voice) in the DOCTOR role.
     * The sent message is not appended locally: on success the whole room reloads, so the rows
     * follow the server's record.
     */
    private void sendMsg(int type, String content) {
        KeyBoardUtils.closeKeybord(appCompatEditText_sendText);
        DiscoverTask.getInstance().hzCommnunica(type, content, groupKey, "DOCTOR", DataUitl.weiyiAccessToken, new refreshTokenInterface() {
            @Override
            public void refreshTokenSuccess(boolean type) {
                if (type) {
                    // The input is cleared only after a confirmed send, so a failed send keeps the
                    // text for another try.
                    appCompatEditText_sendText.setText("");
                    // Both lists are cleared and the adapter notified before the reloads start, so
                    // their callbacks never add to stale rows. A room already destroyed reloads
                    // nothing.
                    CommonUtil.getInstance().isClearList(chatDataList);
                    CommonUtil.getInstance().isClearList(tempList);
                    loadGeneration++;
                    if (consulhuifuinfoAdapter != null) {
                        consulhuifuinfoAdapter.notifyDataSetChanged();
                        // History is requested before the sheet here, the reverse of initView;
                        // inserting the card at index 0 keeps it on top either way.
                        loadHistorData();
                        loadHuizhenInfo();
                    }
                } else {
                    ToastUtil.showTextToast("发送失败");

                }
            }
        }, ConsultationRoomActivity.this);
    }

    @Override
    public void getHuifuListSuccess(HuifuinfoClazz clazz) {
        LogHelper.i("会诊历史消息");
        if (!CommonUtil.getInstance().judgeListIsNull(clazz.data)) {
            for (int i = 0; i < clazz.data.size(); i++) {

                if (clazz.data.get(i).extBizType != null) {
                    LogHelper.i("extBizType:" + clazz.data.get(i).extBizType);
                    if ("GROUP_CONSULT_DIAGNOSIS".equals(clazz.data.get(i).extBizType)) {//接诊
                        HuifuinfoEntity huifuinfoEntity = new HuifuinfoEntity();
                        huifuinfoEntity.type = 4;
                        huifuinfoEntity.otherCotent = clazz.data.get(i).extBizDesc;
                        tempList.add(huifuinfoEntity);
                    }
                } else {
                    HuifuinfoEntity huifuinfoEntity = new HuifuinfoEntity();
                    huifuinfoEntity.content = clazz.data.get(i).content;
                    if (DataUitl.weiyiUid.equals(clazz.data.get(i).userId + "")) {//用户id
                        huifuinfoEntity.type = 1;
                        huifuinfoEntity.headImg = SelfPic;
                    } else {
                        huifuinfoEntity.type = 2;
                        huifuinfoEntity.headImg = OtherPic;
                    }
                    chatDataList.add(huifuinfoEntity);
                }
            }
            try {
                if (!CommonUtil.getInstance().judgeListIsNull(tempList)) {
                    for (int i = 0; i < tempList.size(); i++) {
                        chatDataList.add(tempList.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                consulhuifuinfoAdapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(chatDataList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice message that is still playing, so audio does not outlive the room.
        PlayerVoiceUtil.getInstance(mContext).stopPlayVoice();
        BaseApplication.isOpenpage = false;
        // These statics outlive the activity. Resetting them stops the next room from showing this
        // room's group, avatars, other doctor or button state, and dropping the views and adapter
        // lets the finished activity go. Advancing loadGeneration makes loads still under way add
        // nothing. chatDataList is left as is here; initView clears it on the next open.
        groupKey = null;
        OtherPic = "";
        SelfPic = "";
       isShow_Opinoin = true;
       OtherId = "";
       nextTitle = "";
       Other_IsDiagnose = false;
        consulhuifuinfoAdapter = null;
        recyclerView = null;
        appCompatTextView_opinion = null;
        appCompatImageView_opinion = null;
        loadGeneration++;
        CommonUtil.getInstance().isClearList(tempList);
    }

    /**
     * Expects a Bundle with a "msg" string holding JSON that parses into MesssageClazz. Any
     * failure while parsing or reloading is caught and logged, and the room is left as it is.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Bundle bundle = msg.getData();
                LogHelper.i("msg:" + bundle.getString("msg"));
                String s = bundle.getString("msg");
                JsonParser jsonParser = new JsonParser();
                JsonElement element = jsonParser.parse(s);
                MesssageClazz messssage = gson.fromJson(element, MesssageClazz.class);
                // A message without a groupKey, or for another group, is ignored. After onDestroy
                // groupKey is null, so no message matches and nothing reloads.
                if (messssage.data.groupKey != null) {
                    if (messssage.data.groupKey.equals(groupKey)) {
                        try {
                            // Reloads the room the same way as a successful send: empty both
                            // lists, notify, advance the generation, then start both loads.
                            CommonUtil.getInstance().isClearList(chatDataList);
                            consulhuifuinfoAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        CommonUtil.getInstance().isClearList(tempList);
                        loadGeneration++;
                        loadHuizhenInfo();
                        loadHistorData();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
