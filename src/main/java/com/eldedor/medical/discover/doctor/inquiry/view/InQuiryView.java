/*
 * Runs the doctor's consultation screen for one patient account: a chat list, an order-status
 * panel, voice recording, image and article sending, and a one-to-one video call. The constructor
 * reads the launch intent and binds the annotated views. initView then loads order data (from the
 * server when asked), message history and observers, and initListener wires the input handlers and
 * either shows an incoming call at once or registers for one. The status string show_status is the
 * shared state that showFrame turns into visible panels; the order-info fetch, the message
 * observers and the accept, refuse and end actions all rewrite it. Chat messages live in
 * messageList, which is shared with ChatMsgAdapter and the presenter; call state lives in
 * chatData, the two renders and the capturer, and onDestroy releases them.
 */
package com.eldedor.medical.discover.doctor.inquiry.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoRender;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.ChatMsgAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.dialog.DialogRefuseInquiry;
import com.eldedor.medical.discover.doctor.DoctorFragment;
import com.eldedor.medical.discover.doctor.PatientSetActivity;
import com.eldedor.medical.discover.doctor.SickNessCaseActivity;
import com.eldedor.medical.discover.doctor.TxTInquiryActivity;
import com.eldedor.medical.discover.doctor.inquiry.InQuiryActivity;
import com.eldedor.medical.discover.doctor.inquiry.presenter.InQuiryPresenter;
import com.eldedor.medical.entitys.discover.doctor.GetorderInfoClazz;
import com.eldedor.medical.interfaces.discover.doctor.CommonClazz;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.interfaces.discover.doctor.IGetOderInfoInterface;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.utils.AudioUtil;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.StringUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements IAudioRecordCallback so the recorder reports its ready, start, success, failure,
 * cancel and max-time events back here, where they become UI changes and outgoing audio messages.
 */
public class InQuiryView extends BaseActivityView implements IInQuiryView, IAudioRecordCallback {
    /**
     * Created on the first press of the talk button and then reused for later recordings; it stays
     * null until then, which is why onPause and onDestroy check it first.
     */
    protected AudioRecorder audioMessageHelper;

    /**
     * All are seeded from the launch intent; when isNeedOrderInfo is set, the order-info response
     * overwrites createdTime, endTime, case_id and orderId. account is the patient's chat account,
     * and every outgoing message and the remote video render are addressed to it.
     */
    public String orderId, account, messageId, case_id, createdTime, endTime, patientId;
    /**
     * Order status code held as a string; showFrame maps "4", "5" or "6", "7", "9", "10" and "12"
     * to panels, and any other value only clears the status label.
     */
    public String show_status;
    /**
     * type picks the consultation mode: 1 and 3 hide the video button, and 3 also shows
     * textView_huanjiao and the follow-up notice in onResume. grade defaults to 0 and becomes the
     * rating bar value when the status is "12".
     */
    public int type, grade;

    @ViewInject(R.id.activity_inquiry_top_textViewisAllowStatus)
    TextView textViewStatus;

    @ViewInject(R.id.activity_inquiry_top_textViewisAllowStatus2)
    TextView textViewStatus2;

    @ViewInject(R.id.app_title_linear_right)
    LinearLayout linear_right_title;

    @ViewInject(R.id.activity_inquiry_autoFrameVideo)
    FrameLayout autoFrameVideo;

    @ViewInject(R.id.activity_inquiry_textView_send)
    TextView textView_send;

    @ViewInject(R.id.activity_inquiry_textView_camera)
    TextView textView_camera;

    @ViewInject(R.id.activity_inquiry_imageView_bingli)
    ImageView imageView_bingli;

    @ViewInject(R.id.activity_inquiry_bottom_textViewAllow)
    TextView bottom_textViewAllow;

    @ViewInject(R.id.activity_inquiry_bottom_textViewRefuse)
    TextView bottom_textViewRefuse;

    @ViewInject(R.id.activity_inquiry_frame_bottom)
    RelativeLayout autoRelative_bottom;

    @ViewInject(R.id.activity_inquiry_bottom_linearCancel)
    LinearLayout autoLinearCancel;

    @ViewInject(R.id.activity_inquiry_bottom_linearComment)
    LinearLayout autoLinearComment;

    @ViewInject(R.id.activity_inquiry_bottom_linearCommentOrCancel)
    LinearLayout autoLinearCommentOrCancel;

    @ViewInject(R.id.activity_inquiry_bottom_linearCancel_textView_status)
    TextView textView_linear_cancel_status;

    @ViewInject(R.id.activity_inquiry_bottom_linearIsAgree)
    LinearLayout autoLinearBottomIsAgree;

    @ViewInject(R.id.activity_inquiry_imageViewAgreeInfo_headImg)
    ImageView imageViewAgreeInfo_headImg;

    @ViewInject(R.id.activity_inquiry_textViewAgreeInfo_name)
    TextView textViewAgreeInfo_name;

    @ViewInject(R.id.activity_inquiry_textViewAgreeInfo_tip)
    TextView textViewAgreeInfo_tip;

    @ViewInject(R.id.activity_inquiry_textViewIsAgree_agree)
    TextView textViewIsAgree_agree;

    @ViewInject(R.id.activity_inquiry_textViewIsAgree_refuse)
    TextView textViewIsAgree_refuse;

    @ViewInject(R.id.activity_inquiry_textViewCalling_changePhoto)
    TextView textViewCalling_changePhoto;

    @ViewInject(R.id.activity_inquiry_textViewCalling_refuse)
    TextView textViewCalling_refuse;

    @ViewInject(R.id.activity_inquiry_bottom_linearMessage)
    LinearLayout autoLinearMessage;

    @ViewInject(R.id.activity_inquiry_bottom_linearComment_ratingbar)
    RatingBar ratingBar;

    @ViewInject(R.id.activity_inquiry_imageview_toSmall)
    ImageView imageViewToSmall;

    @ViewInject(R.id.activity_inquiry_imageViewToBig)
    ImageView imageViewToBig;

    @ViewInject(R.id.activity_inquiry_autoLinearIsAgree)
    LinearLayout autoLinearIsAgree;

    @ViewInject(R.id.activity_inquiry_autoLinearVideoLarge)
    LinearLayout autoLinearVideoLarge;

    @ViewInject(R.id.activity_inquiry_autoLinearVideoSmall)
    LinearLayout autoLinearVideoSmall;

    @ViewInject(R.id.activity_inquiry_autoLinearSmall)
    LinearLayout autoLinearSmall;

    @ViewInject(R.id.activity_inquiry_autoLinearLarge)
    LinearLayout autoLinearLarge;

    @ViewInject(R.id.activity_inquiry_autoRelative_video)
    RelativeLayout autoRelative_video;

    @ViewInject(R.id.activity_inquiry_autoRelative_txtPicture)
    RelativeLayout autoRelative_txtPicture;

    @ViewInject(R.id.activity_inquiry_textViewAgreeInfo)
    LinearLayout textViewAgreeInfo;

    @ViewInject(R.id.activity_inquiry_textView_picture)
    TextView textView_huanjiao;

    /**
     * When true, initView asks the server for order info before loading history, but only if the
     * network is available.
     */
    private boolean isNeedOrderInfo = false;

    InQuiryPresenter basePresenter;

    @ViewInject(R.id.activity_inquiry_imageView_audio)
    ImageView imageView_audio;

    @ViewInject(R.id.activity_inquiry_imageView_keyboard)
    ImageView imageView_keyboard;

    @ViewInject(R.id.activity_inquiry_imageView_more)
    ImageView imageView_more;

    @ViewInject(R.id.activity_inquiry_editText_chatMsg)
    EditText editText_chatMsg;

    @ViewInject(R.id.messageListView)
    RecyclerView recyclerView;
    /**
     * Built in initView over messageList, so the adapter and this view share one list; every
     * change to the list must be followed by an adapter notification.
     */
    private ChatMsgAdapter chatMsgAdapter;

    /**
     * Appended to by loadMessage and by the presenter's sendMessage; anchor() and getItemIndex
     * read it.
     */
    private List<IMMessage> messageList = new ArrayList<>();
    /**
     * Only QUERY_NEW changes which end of messageList anchor() takes; null or QUERY_OLD makes it
     * take index 0.
     */
    private QueryDirectionEnum direction = null;

    @ViewInject(R.id.activity_inquiry_textView_talk)
    TextView textView_talk;

    @ViewInject(R.id.activity_inquiry_bottom_linearMenu)
    LinearLayout linearMenu;

    /**
     * Starts true, so the first showInputMethod does not move the cursor; hideInputMethod sets it
     * false, and the next showInputMethod then puts the cursor at the end of the text.
     */
    private boolean isKeyboardShowed = true;

    @ViewInject(R.id.timer)
    Chronometer time;

    @ViewInject(R.id.timer_tip)
    TextView timerTip;

    @ViewInject(R.id.timer_tip_container)
    LinearLayout timerTipContainer;

    @ViewInject(R.id.layoutPlayAudio)
    FrameLayout audioAnimLayout;

    @ViewInject(R.id.activity_inquiry_chronometerCalling_time)
    Chronometer chronometerCalling_time;

    private BaseApplication baseApplication;

    @ViewInject(R.id.activity_inquiry_textView_video)
    TextView textView_video;

    /**
     * Reads every launch extra before injecting views. Missing extras fall back to grade 0, type
     * 1, patient_set 1 and isNeedOrderInfo false; missing string extras stay null.
     */
    public InQuiryView(View.OnClickListener listener, InQuiryActivity baseInterface, View view) {
        super(listener, baseInterface, view);
        // The presenter gets both the activity and this view, so its results come back through the
        // IInQuiryView methods below.
        basePresenter = new InQuiryPresenter(baseInterface, this);

        account = baseInterface.getIntent().getStringExtra("contactid");
        messageId = baseInterface.getIntent().getStringExtra("messageid");
        show_status = baseInterface.getIntent().getStringExtra("show_status");
        orderId = baseInterface.getIntent().getStringExtra("orderId");
        case_id = baseInterface.getIntent().getStringExtra("caseId");
        grade = baseInterface.getIntent().getIntExtra("grade", 0);
        type = baseInterface.getIntent().getIntExtra("type", 1);

        isNeedOrderInfo = baseInterface.getIntent().getBooleanExtra("isNeedOrderInfo", false);
        createdTime = baseInterface.getIntent().getStringExtra("createtime");
        endTime = baseInterface.getIntent().getStringExtra("endtime");
        // A non-null value means the activity was opened for an incoming call; initListener then
        // shows the call UI at once instead of only registering for calls.
        avChatData = (AVChatData) baseInterface.getIntent().getSerializableExtra("source");

        patient_set = baseInterface.getIntent().getIntExtra("patient_set", 1);
        patientId = baseInterface.getIntent().getStringExtra("patientId");

        // Binds every @ViewInject field from the given root view; no view field may be touched
        // before this call.
        x.view().inject(this, view);

        // Stores patient_set as a shared string that onResume compares with "1" and "2"; for
        // example patient_set 2 gives "2", which shows the closed-channel notice for type 3.
        DataUitl.common_str = "" + patient_set;
    }

    @Override
    public void initView() {
        baseApplication = (BaseApplication) mActivity.getApplication();

        // On the network path, history loading waits inside the callback so that loadMessage
        // filters against the server's createdTime and endTime rather than the intent values.
        if (isNeedOrderInfo) {
            if (NetUtil.isNetworkAvailable()) {
                basePresenter.getOrderInfo(account, DataUitl.user_mobile, new IGetOderInfoInterface() {
                    @Override
                    public void GetorderInfoSuccess(GetorderInfoClazz getorderInfoClazz) {
                        // Each field is copied in its own try block, so a missing field keeps its
                        // earlier value without stopping the fields after it.
                        try {
                            LogHelper.i("created:" + getorderInfoClazz.data.created);
                            createdTime = getorderInfoClazz.data.created + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            LogHelper.i("endtime:" + getorderInfoClazz.data.endtime);
                            endTime = getorderInfoClazz.data.endtime + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            LogHelper.i("" + getorderInfoClazz.data.case_id);
                            case_id = getorderInfoClazz.data.case_id + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            LogHelper.i("" + getorderInfoClazz.data.order_id);
                            orderId = getorderInfoClazz.data.order_id + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The server type "0" maps to 1, which hides the video button; any
                            // other value, including a null field printed as "null", maps to 2 and
                            // shows it.
                            if ("0".equals(getorderInfoClazz.data.type + "")) {
                                type = 1;
                            } else {
                                type = 2;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            show_status = getorderInfoClazz.data.status + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Once the fields are updated, this redraws the panels, loads history with
                        // the new time window, and reapplies the video-button rule for the new
                        // type.
                        showFrame();
                        load();
                        showIsVideo();
                    }
                });
            }else {
                // Without a network the intent values are used as they are, and order info is not
                // fetched again later.
                showIsVideo();
                load();
            }
        } else {
            showIsVideo();
            load();
        }

        // Both renders are created once here and then moved between containers by the video
        // methods; they must exist before any call UI attaches them.
        largeRender = new AVChatVideoRender(mActivity);
        smallRender = new AVChatVideoRender(mActivity);
        // Paired with registerNetCallObserver(false) in onDestroy.
        basePresenter.registerNetCallObserver(true);
        // Draws the panels for the intent's show_status straight away; on the network path
        // showFrame runs again when the response arrives.
        showFrame();

        chatMsgAdapter = new ChatMsgAdapter(mActivity, messageList, R.layout.item_chat_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(chatMsgAdapter);

        // Registers a live message observer. Each callback reads "status" from commonClazz.data
        // and redraws; a missing map or key is caught and leaves the screen as it was. onDestroy
        // unregisters it by passing false and null.
        basePresenter.observeMessage(recyclerView,messageList,chatMsgAdapter,true, new ICommonInterface() {
            @Override
            public void commonSuccess(CommonClazz commonClazz) {
                try {
                    String tempStatus = commonClazz.data.get("status") + "";
                    LogHelper.i("observeMessage:tempStatus:" + tempStatus);
                    show_status = tempStatus;

                    showFrame();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void commonFaliture(String faliture) {

            }
        });
    }

    private AVChatCameraCapturer mVideoCapturer;

    /**
     * Creates and installs the camera capturer only while none exists, so repeated calls reuse it
     * until destoryCapturer clears the reference. A failure is only logged, leaving mVideoCapturer
     * at whatever point creation reached.
     */
    public void initCapturer() {
        try {
            if (mVideoCapturer == null) {
                mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
                AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
                mVideoCapturer.setAutoFocus(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the preview, video and RTC, then drops the reference, so the next initCapturer creates
     * a new capturer.
     */
    public void destoryCapturer() {
        try {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mVideoCapturer = null;
    }

    /**
     * Chooses an anchor message and asks the presenter for history around it.
     */
    private void load() {
        IMMessage anchor = null;
        // When the intent carried a message id, that locally stored message becomes the anchor; if
        // no such message is found, the method returns without loading any history.
        if (!CommonUtil.getInstance().judgeStrIsNull(messageId)) {
            List<String> uuids = new ArrayList<>(1);
            uuids.add(messageId);

            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);

            if (messages == null || messages.size() < 1) {
                return;
            }
            anchor = messages.get(0);
        }

        // anchor() is evaluated again on each call here; while messageList is empty all three
        // calls get the same message.
        LogHelper.i("Imessage::" + anchor(anchor, account, SessionTypeEnum.P2P));

        // Requests up to 100 messages of history from the anchor, then queries older messages from
        // the same anchor.
        basePresenter.pullMessageHistory(anchor(anchor, account, SessionTypeEnum.P2P), 100, true);

        basePresenter.queryMessageListEx(anchor(anchor, account, SessionTypeEnum.P2P), QueryDirectionEnum.QUERY_OLD);
    }

    /**
     * Example: type 3 hides and disables the video button and shows textView_huanjiao; type 2
     * shows the video button and hides textView_huanjiao.
     */
    public void showIsVideo() {

        if (type == 1 || type == 3) {
            textView_video.setClickable(false);
            textView_video.setVisibility(View.INVISIBLE);
            if (type == 3) {
                textView_huanjiao.setVisibility(View.VISIBLE);
                textView_huanjiao.setClickable(true);
            } else {
                textView_huanjiao.setVisibility(View.INVISIBLE);
                textView_huanjiao.setClickable(false);
            }
        } else {
            textView_video.setClickable(true);
            textView_video.setVisibility(View.VISIBLE);
            textView_huanjiao.setVisibility(View.INVISIBLE);
            textView_huanjiao.setClickable(false);
        }
    }

    @Override
    public void isAgreeInquiry(final boolean isAgree) {
        // Accepting posts status "5" at once. Refusing first opens DialogRefuseInquiry and posts
        // "9" with the typed reason only when its OK button is pressed, so dismissing the dialog
        // any other way posts nothing.
        if (isAgree) {
            basePresenter.updateOrderStatus(isAgree, orderId, "5", "");
            // Static flag on TxTInquiryActivity, set on both the accept path and the refuse path.
            TxTInquiryActivity.isOprate = true;
        } else {
            final DialogRefuseInquiry dialogRefuseInquiry = new DialogRefuseInquiry(mActivity);
            dialogRefuseInquiry.show();
            dialogRefuseInquiry.setOnOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String refuseReason = dialogRefuseInquiry.getText();
                    dialogRefuseInquiry.dismiss();
                    TxTInquiryActivity.isOprate = true;
                    LogHelper.i("temp:" + refuseReason);
                    basePresenter.updateOrderStatus(isAgree, orderId, "9", refuseReason);
                }
            });
        }
    }

    @Override
    public void checkCase() {
        // Opens the case screen with case_id, which is the server value when order info was
        // fetched.
        Intent intent = new Intent(mActivity, SickNessCaseActivity.class);
        intent.putExtra("caseId", case_id);
        startsActivity(intent);
    }

    @Override
    public void endInquiry() {
        // Posts status "7" and sends the custom end message to the patient through the same send
        // path as chat messages.
        basePresenter.endInquiry(orderId, "7");
        sendMessage(4);
    }

    @Override
    public void onResume() {
        // Type 3 hides the case icon, the title action and the main status label, and shows the
        // follow-up notice according to the shared string set in the constructor.
        if (type == 3) {
            imageView_bingli.setVisibility(View.GONE);

            linear_right_title.setClickable(false);
            linear_right_title.setVisibility(View.INVISIBLE);

            textViewStatus.setVisibility(View.GONE);

            // Values other than "1" and "2" leave textViewStatus2 as it was.
            if (DataUitl.common_str.equals("1")) {
                textViewStatus2.setVisibility(View.GONE);
                textViewStatus2.setText("");
            } else if (DataUitl.common_str.equals("2")) {
                textViewStatus2.setVisibility(View.VISIBLE);
                textViewStatus2.setText("您已关闭该患者的随访通道，对方仅能查看您发送的消息 >");
            }
        } else {
            // Other types keep the main status label and redraw the panels from show_status.
            textViewStatus.setVisibility(View.VISIBLE);
            textViewStatus2.setVisibility(View.GONE);

            showFrame();
        }
    }

    @Override
    public void sendHuanjiaoMessage(String articleTitle, String articleType, String articleUrl, String articleId) {
        // The article is sent as one custom-message string joined by "**". Type "2" carries the
        // URL and other types carry the id; for example title "A", type "2" and url "u" give
        // "A**2**u".
        String content = "";
        if ("2".equals(articleType)) {
            content = articleTitle + "**" + articleType + "**" + articleUrl;
        } else {
            content = articleTitle + "**" + articleType + "**" + articleId;
        }

        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, content, null);
        basePresenter.sendMessage(message, messageList, chatMsgAdapter);
    }

    public void endInquiry2() {
        // Marks the order finished locally, hides the title action for good, and redraws, which
        // shows the finished panel.
        show_status = "7";
        linear_right_title.setVisibility(View.GONE);

        showFrame();
    }

    public void agreeInquiry(boolean isAgree) {
        // Local mirror of the accept or refuse result: true gives "5" and false gives "10", and
        // showFrame picks the matching panel.
        if (isAgree) {
            show_status = "5";
        } else {
            show_status = "10";
        }

        showFrame();
    }

    /**
     * With an empty list it returns the given anchor, or an empty message for the account with
     * time 0 when there is none. Otherwise it returns a loaded message; for example, with 12
     * messages QUERY_NEW picks index 11 and any other direction picks index 0.
     */
    private IMMessage anchor(IMMessage anchor, String account, SessionTypeEnum sessionType) {
        LogHelper.i("messageList size:" + messageList.size());
        if (messageList.size() == 0) {
            return anchor == null ? MessageBuilder.createEmptyMessage(account, sessionType, 0L) : anchor;
        } else {
            int index = (direction == QueryDirectionEnum.QUERY_NEW) ? messageList.size() - 1 : 0;

            return messageList.get(index);
        }
    }

    /**
     * The send button shows only for non-blank text in a focused field. For example "  " becomes
     * empty after StringUtil.removeBlanks, so the more button shows instead.
     */
    private void checkSendButtonEnable(EditText input) {
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(input.getText().toString())) && input.hasFocus()) {
            imageView_more.setVisibility(View.GONE);
            textView_send.setVisibility(View.VISIBLE);
        } else {
            textView_send.setVisibility(View.GONE);
            imageView_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the on-screen timer to zero before starting it, so each recording counts from 0.
     */
    private void playAudioRecordAnim() {
        audioAnimLayout.setVisibility(View.VISIBLE);
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    /**
     * Resets the base after stopping, so the next display starts at zero.
     */
    private void stopAudioRecordAnim() {
        audioAnimLayout.setVisibility(View.GONE);
        time.stop();
        time.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Handles only the three input-mode buttons; the other clickable views go to the listener
     * given to the constructor.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == imageView_audio) {
                strokeAudio();
            } else if (v == imageView_keyboard) {
                strokeKeyboard();
            } else if (v == imageView_more) {
                strokeMore();
            }
        }
    };

    @Override
    public void initListener() {
        LogHelper.i("avChatData:"+avChatData);
        if (avChatData != null) {
            receiveVideo(avChatData);
        } else {
            basePresenter.registerVideo(true);
        }

        // The notice opens the patient settings only for type 3, passing patientId and the current
        // patient_set.
        textViewStatus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 3) {
                    Intent intent = new Intent(mActivity,PatientSetActivity.class);
                    intent.putExtra("patientId",patientId);
                    intent.putExtra("patient_set",patient_set);
                    mActivity.startActivity(intent);
                }
            }
        });

        // These views are routed through the base class's setOnClick to the listener passed to the
        // constructor.
        setOnClick(textView_send, textView_camera, imageView_bingli, imageViewToSmall,
                textViewIsAgree_refuse,textViewIsAgree_agree,
                textViewCalling_refuse,textViewCalling_changePhoto,textView_video,imageViewToBig,
                bottom_textViewAllow,bottom_textViewRefuse,textViewStatus,textView_huanjiao);

        imageView_audio.setOnClickListener(clickListener);
        imageView_keyboard.setOnClickListener(clickListener);
        imageView_more.setOnClickListener(clickListener);

        // The multi-line flag lets the chat field wrap long text instead of sending on enter.
        editText_chatMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText_chatMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the field closes the more menu; returning false lets the EditText
                // still take focus and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    linearMenu.setVisibility(View.GONE);
                }
                return false;
            }
        });

        editText_chatMsg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared on any focus change, and the send button state is rechecked
                // because it depends on focus.
                editText_chatMsg.setHint("");
                checkSendButtonEnable(editText_chatMsg);
            }
        });

        editText_chatMsg.addTextChangedListener(new TextWatcher() {
            private int start, count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button check runs before the trim, so it sees the text as typed.
                checkSendButtonEnable(editText_chatMsg);
                int editEnd = editText_chatMsg.getSelectionEnd();
                // The listener is removed during the trim because each delete would call
                // afterTextChanged again.
                editText_chatMsg.removeTextChangedListener(this);
                // trim from the cursor backwards until the text fits the limit
                while (StringUtil.counterChars(s.toString()) > 5000 && editEnd > 0) {
                    // Each pass deletes the one character just before the cursor and rechecks
                    // StringUtil.counterChars. It stops at 5000 or when the cursor reaches the
                    // start, so text after the cursor is never removed.
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                // The cursor is left where the deletions stopped, and the listener is added back
                // for the next edit.
                editText_chatMsg.setSelection(editEnd);
                editText_chatMsg.addTextChangedListener(this);
            }
        });

        textView_talk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press: marks the finger down, creates the recorder if needed, and starts
                // recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;

                    initAudioRecord();
                    onStartAudioRecord();

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // Release or system cancel ends the recording; a finger outside the button at
                    // that moment discards it instead of sending.
                    touched = false;
                    onEndAudioRecord(isCancelled(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Moving only updates the cancel state and its tip; recording continues.
                    touched = true;
                    cancelAudioRecord(isCancelled(v, event));
                }
                // Returning false lets the view's own touch handling still run.
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A fling that starts settling closes the more menu and the keyboard so the list
                // can use the space.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    linearMenu.setVisibility(View.GONE);
                    hideInputMethod(editText_chatMsg);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * True from onRecordStart until onEndAudioRecord; cancelAudioRecord and onRecordFail do
     * nothing while it is false.
     */
    private boolean started = false;
    /**
     * Tracks whether the finger is still on the talk button; onRecordStart skips its UI when the
     * finger was lifted before the recorder started.
     */
    private boolean touched = false;
    /**
     * Last cancel state shown in the tip, so the tip is redrawn only when the state changes.
     */
    private boolean cancelled = false;

    // the touch counts as cancelled when it leaves the button sideways or moves above it
    private static boolean isCancelled(View view, MotionEvent event) {
        // Example: a button at screen x 100 with width 200 and top y 800. rawX 350 is past 300, so
        // the touch is cancelled; rawY 750 is above 760 (top minus 40), so it is cancelled too;
        // rawY 770 is not.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }

    private void cancelAudioRecord(boolean cancel) {
        // Ignored until the recorder has reported its start.
        if (!started) {
            return;
        }

        if (cancelled == cancel) {
            return;
        }

        cancelled = cancel;

        updateTimerTip(cancel);
    }

    public void onPause() {
        // Leaving the screen ends any recording as cancelled, so nothing is sent from the
        // background.
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
    }

    public void onDestroy() {
        // Undoes the registrations made in initView and initListener, releases the recorder and
        // audio playback, and then tears down the video capturer.
        basePresenter.registerVideo(false);
        basePresenter.observeMessage(recyclerView, messageList, chatMsgAdapter, false, null);
        if (audioMessageHelper != null) {
            audioMessageHelper.destroyAudioRecorder();
        }

        AudioUtil.getInstance(mActivity).stopAudio();

        basePresenter.registerNetCallObserver(false);
        destoryCapturer();
    }

    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            // AAC recorder with 60 passed as its maximum duration; this view receives its
            // callbacks, including onRecordReachedMaxTime.
            audioMessageHelper = new AudioRecorder(mActivity, RecordType.AAC, 60, this);
        }
    }

    @Override
    public void loadMessage(List<IMMessage> messages) {
        // Filters each message, appends the accepted ones, then refreshes the adapter once and
        // scrolls to the end. A null or empty batch changes nothing.
        if (messages != null && messages.size() > 0) {
            for (IMMessage mes : messages) {
                try {
                    // Keeps only messages from the patient or from the signed-in account; a null
                    // sender throws and is skipped by the catch.
                    if (!mes.getFromAccount().equals(account) &&
                            !mes.getFromAccount().equals(Preferences.getAccount())) {
                        continue;
                    }

                    // Only messages that basePresenter.isAddMessage accepts for createdTime,
                    // endTime and the message time are added; the rest are only logged.
                    boolean isInTimeWindow = basePresenter.isAddMessage(createdTime, mes.getTime() + "", endTime);

                    if (isInTimeWindow) {
                        LogHelper.i("在当前时间戳之内");

                        // A custom message triggers a fresh status fetch for orderId, and the
                        // result redraws the panels; no fetch is made without an orderId.
                        if (mes.getMsgType() == MsgTypeEnum.custom) {
                            if (!CommonUtil.getInstance().judgeStrIsNull(orderId)) {
                                LoadHttpTask.getInstance().getOrderStatus(orderId, account, new ICommonInterface() {
                                    @Override
                                    public void commonSuccess(CommonClazz commonClazz) {
                                        try {
                                            String tempStatus = commonClazz.data.get("status") + "";
                                            LogHelper.i("observeMessage:tempStatus:" + tempStatus);
                                            show_status = tempStatus;

                                            showFrame();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void commonFaliture(String faliture) {

                                    }
                                });
                            }
                        }

                        if (mes.getMsgType() == MsgTypeEnum.audio) {
                            LogHelper.i("语音 ");
                            // Any audio message whose status is not read is set to unread and
                            // saved through MsgService, so the adapter sees it as not yet played.
                            if(mes.getStatus() != MsgStatusEnum.read){
                                LogHelper.i("语音 改为未读");
                                mes.setStatus(MsgStatusEnum.unread);
                                NIMClient.getService(MsgService.class).updateIMMessageStatus(mes);
                            }
                        }

                        // Each message is added inside its own try, so one bad message does not
                        // stop the rest of the batch.
                        messageList.add(mes);

                    } else {
                        LogHelper.i("在当前时间戳之外");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            chatMsgAdapter.notifyDataSetChanged();
            basePresenter.scrollToLast(recyclerView, chatMsgAdapter);
        }
    }

    @Override
    public void sendMessage(int type) {
        if (type == 1) {
            // Text mode resets the input bar to the keyboard layout before sending.
            linearMenu.setVisibility(View.GONE);
            imageView_keyboard.setVisibility(View.GONE);
            imageView_audio.setVisibility(View.VISIBLE);
            editText_chatMsg.setVisibility(View.VISIBLE);
            textView_talk.setVisibility(View.GONE);
            imageView_more.setVisibility(View.GONE);

            LogHelper.i("account:" + account);
            String contentStr = editText_chatMsg.getText().toString().trim();
            IMMessage textMessage = null;

            textMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, contentStr);

            // A message is built even for blank input, but only a non-blank, trimmed text is sent;
            // blank input shows a toast.
            if (CommonUtil.getInstance().judgeStrIsNull(contentStr)) {
                ToastUtil.showTextToast("请输入发送的消息");
            } else {
                basePresenter.sendMessage(textMessage, messageList, chatMsgAdapter);
            }
        } else if (type == 2) {
            AndroidImagePicker.getInstance().pickSingle(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {
                    // Only the first picked image is sent, with its name as the display text; an
                    // empty pick sends nothing.
                    if (items != null && items.size() > 0) {
                        try {
                            String display = items.get(0).name;
                            File file = new File(items.get(0).path);

                            IMMessage message = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, file, display);
                            LogHelper.i("imagePath:" + items.get(0).path);
                            basePresenter.sendMessage(message, messageList, chatMsgAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (type == 3) {
            // The waiting UI is shown before the presenter starts the call.
            callVideoShowUI(account);
            basePresenter.launchVideo(account);
        } else if (type == 4) {
            // Sent as a custom message with a fixed body, so receivers can tell it from typed
            // text.
            String contentStr = "结束问诊";
            IMMessage textMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, contentStr, null);

            basePresenter.sendMessage(textMessage, messageList, chatMsgAdapter);
        }
    }

    /**
     * ************************** 录音 ****************************
     */

    // 初始化录音
    @Override
    public void onRecordReady() {

    }

    // 开始录音
    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // started is set even when the finger is already up, so a later failure still shows its
        // toast.
        started = true;
        if (!touched) {
            return;
        }

        textView_talk.setText("松开  结束");

        updateTimerTip(false);
        playAudioRecordAnim();
    }

    // 录音结束，生成录音文件
    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // The recorder's file and length go straight into an audio message for the patient.
        IMMessage audioMessage = MessageBuilder.createAudioMessage(account, SessionTypeEnum.P2P, audioFile, audioLength);
        basePresenter.sendMessage(audioMessage, messageList, chatMsgAdapter);
    }

    // 录音失败
    @Override
    public void onRecordFail() {
        // The failure toast shows only while a recording is marked started.
        if (started) {
            ToastUtil.showTextToast("录音失败，请重试");
        }
    }

    // 语音录制取消
    @Override
    public void onRecordCancel() {
    }

    // 语音录制达到最大时长
    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // The animation stops at once, while the recorder waits for the dialog's choice.
        stopAudioRecordAnim();

        // 这里弹出提示框提示用户语音到达最大long
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("录音达到最大时间，是否发送？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // true asks the recorder to finish and keep the recording; the negative button
                // passes false to drop it.
                audioMessageHelper.handleEndRecord(true, maxTime);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                audioMessageHelper.handleEndRecord(false, maxTime);
            }
        });
        builder.create().show();
    }

    private void updateTimerTip(boolean cancel) {
        // The cancel state uses the red background; the normal state passes 0, which removes the
        // background.
        if (cancel) {
            timerTip.setText("松开手指，取消发送");
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText("手指上滑，取消发送");
            timerTipContainer.setBackgroundResource(0);
        }
    }

    private void onStartAudioRecord() {
        // Keeps the screen on for the whole recording; onEndAudioRecord clears the flag.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        // Reset after starting so every recording begins in the not-cancelled state.
        cancelled = false;
    }

    private void onEndAudioRecord(boolean cancel) {
        started = false;
        // setFlags(0, mask) clears only the keep-screen-on flag and leaves other window flags as
        // they were.
        mActivity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Relies on audioMessageHelper existing; touch releases follow a press that created it,
        // and onPause checks for null.
        audioMessageHelper.completeRecord(cancel);

        textView_talk.setText("按住 说话");
        stopAudioRecordAnim();
    }

    /**
     *  **************************菜单***********************************
     */
    private void strokeAudio() {
        // Voice mode: hides the keyboard and text field, shows the talk button, and offers the
        // keyboard icon to switch back.
        hideInputMethod(editText_chatMsg);
        editText_chatMsg.setVisibility(View.GONE);
        textView_talk.setVisibility(View.VISIBLE);
        textView_send.setVisibility(View.GONE);
        imageView_more.setVisibility(View.VISIBLE);
        linearMenu.setVisibility(View.GONE);
        imageView_keyboard.setVisibility(View.VISIBLE);
        imageView_audio.setVisibility(View.GONE);
    }

    private void strokeKeyboard() {
        // Text mode: shows and focuses the field with the keyboard, and offers the voice icon to
        // switch back.
        showInputMethod(editText_chatMsg);
        linearMenu.setVisibility(View.GONE);
        imageView_more.setVisibility(View.VISIBLE);
        editText_chatMsg.setVisibility(View.VISIBLE);
        imageView_audio.setVisibility(View.VISIBLE);
        imageView_keyboard.setVisibility(View.GONE);
        textView_talk.setVisibility(View.GONE);
    }

    private void strokeMore() {
        // Opens the extra-actions menu and hides the keyboard, leaving the text field visible.
        linearMenu.setVisibility(View.VISIBLE);
        textView_talk.setVisibility(View.GONE);
        editText_chatMsg.setVisibility(View.VISIBLE);
        hideInputMethod(editText_chatMsg);
    }

    private void hideInputMethod(EditText editText) {
        // Clearing focus fires the field's focus listener, which hides the send button.
        isKeyboardShowed = false;
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        editText.clearFocus();
    }

    private void showInputMethod(EditText editText) {
        // Requests focus before showing the keyboard, since showSoftInput acts on the focused
        // view.
        editText.requestFocus();
        if (!isKeyboardShowed) {
            editText.setSelection(editText.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void successClearText() {
        LogHelper.i("editText_chatMsg:" + editText_chatMsg + ":size:" + messageList.size());
        // Called after a successful send: empties the field, closes the keyboard and scrolls to
        // the newest message.
        editText_chatMsg.setText("");
        hideInputMethod(editText_chatMsg);
        basePresenter.scrollToLast(recyclerView, chatMsgAdapter);
    }

    /**
     * Last mode passed to chageSize: true is the full video view, false is the small view over the
     * chat.
     */
    private boolean isFull = true;
    private int patient_set = 1;
    private AVChatVideoRender largeRender;
    private AVChatVideoRender smallRender;
    /**
     * The call currently shown, set by receiveVideo or launchVideo; videoAgree, videoRefuse,
     * closeVideo and otherHangUp need its chat id.
     */
    AVChatData chatData = null;
    /**
     * The call from the launch intent. Together with BaseApplication.isApplication it decides
     * whether ending a call also leaves the screen.
     */
    private AVChatData avChatData;

    @Override
    public void receiveVideo(AVChatData callData) {
        LogHelper.i("openVideo::" + (callData != null ? callData.getChatId() : null));
        if (callData != null) {

            try {
                // Each SDK step has its own try, so one failing step is logged and the later steps
                // still run.
                AVChatManager.getInstance().enableRtc();
                LogHelper.i("enableRtc");
            } catch (Exception e) {
                e.printStackTrace();

                LogHelper.i("enableRtc error");
            }

            try {
                AVChatManager.getInstance().enableVideo();
                LogHelper.i("enableVideo");
            } catch (Exception e) {
                e.printStackTrace();

                LogHelper.i("enableVideo error");
            }

            initCapturer();

            // The local render is attached to the small container before the preview starts.
            initSmallSizePreviewLayout();

            try {
                AVChatManager.getInstance().startVideoPreview();
                LogHelper.i("startVideoPreview");
            } catch (Exception e) {
                e.printStackTrace();

                LogHelper.i("startVideoPreview error");
            }

            // Stored so the accept and refuse buttons can act on this call's id.
            chatData = callData;

            autoRelative_video.setVisibility(View.VISIBLE);
            autoRelative_video.setBackgroundColor(UIUtils.getColor(R.color.color_1e212a));
            autoRelative_txtPicture.setVisibility(View.GONE);

            textViewAgreeInfo.setVisibility(View.VISIBLE);
            autoLinearIsAgree.setVisibility(View.VISIBLE);

            textViewCalling_refuse.setVisibility(View.GONE);
            textViewCalling_changePhoto.setVisibility(View.GONE);

            textViewIsAgree_refuse.setVisibility(View.VISIBLE);
            textViewIsAgree_agree.setVisibility(View.VISIBLE);

            autoLinearVideoSmall.setVisibility(View.VISIBLE);

            textViewAgreeInfo_name.setText(callData.getAccount());

            try {
                // If the caller has no cached user info, the exception is caught and the head
                // image stays unchanged.
                String url = NIMClient.getService(UserService.class).getUserInfo(callData.getAccount()).getAvatar();
                CommonUtil.getInstance().displayImage(url, imageViewAgreeInfo_headImg, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            imageViewToSmall.setVisibility(View.GONE);

            chronometerCalling_time.setVisibility(View.GONE);

            // The large remote view stays hidden until the call is accepted.
            autoLinearVideoLarge.setVisibility(View.GONE);
        }
    }


    public void launchVideo(AVChatData callData) {
        // Outgoing call connected: records the call, starts the call timer from zero, and attaches
        // the patient's remote stream to the large container.
        LogHelper.i("callVideo:" + callData.getAccount());

        chatData = callData;

        try {
            chronometerCalling_time.setBase(SystemClock.elapsedRealtime());
            chronometerCalling_time.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The remote render is keyed by this view's account field, not by callData.
            AVChatManager.getInstance().setupRemoteVideoRender(account,largeRender,false,2);
            addIntoLargeSizePreviewLayout(autoLinearVideoLarge,largeRender);

            LogHelper.i("callVideo setupRemoteVideoRender success");
        } catch (Exception e) {
            e.printStackTrace();

            LogHelper.i("callVideo setupRemoteVideoRender error");
        }
    }

    private void callVideoShowUI(String account) {
        // Waiting screen for an outgoing call: the chat area is hidden and only the button
        // relabelled to cancel is offered.
        autoRelative_video.setVisibility(View.VISIBLE);
        autoRelative_video.setBackgroundColor(UIUtils.getColor(R.color.color_1e212a));

        textViewAgreeInfo.setVisibility(View.VISIBLE);
        textViewAgreeInfo_name.setText(account);

        textViewAgreeInfo_tip.setText("正在等待对方接受邀请...");

        autoRelative_video.setVisibility(View.VISIBLE);

        autoRelative_txtPicture.setVisibility(View.GONE);

        textViewIsAgree_refuse.setVisibility(View.GONE);
        textViewIsAgree_agree.setVisibility(View.GONE);

        textViewCalling_refuse.setText("取消");
        textViewCalling_refuse.setVisibility(View.VISIBLE);

        textViewCalling_changePhoto.setVisibility(View.GONE);

        imageViewToSmall.setVisibility(View.GONE);
    }

    public void otherAccept() {
        // The patient accepted: this hides the caller info, relabels the button to hang up, and
        // enables camera switching and the shrink control.
        imageViewToSmall.setVisibility(View.VISIBLE);
        imageViewToBig.setVisibility(View.GONE);
        textViewAgreeInfo.setVisibility(View.GONE);//对方名字

        textViewCalling_refuse.setText("挂断");
        textViewCalling_refuse.setVisibility(View.VISIBLE);
        textViewCalling_changePhoto.setVisibility(View.VISIBLE);
    }

    public void otherBusyOrRefuse() {
        // For a call that came from the intent while the application-level flag is set, this
        // clears the flag, drops the video registration and leaves the screen.
        if (BaseApplication.isApplication && avChatData!=null) {
            LogHelper.i("videoAgree: 注册当前监听，去掉application监听");
            BaseApplication.isApplication = false;
            basePresenter.registerVideo(false);
            mActivity.onBackPressed();
        }

        // In every case the video area closes and the chat area returns.
        autoRelative_video.setVisibility(View.GONE);

        autoRelative_txtPicture.setVisibility(View.VISIBLE);
    }

    @Override
    public void videoRefuse() {
        LogHelper.i("videoRefuse:"+BaseApplication.isApplication);
        if (chatData!=null) {
            basePresenter.refusueVideo(chatData.getChatId());
        }

        if (BaseApplication.isApplication) {
            BaseApplication.isApplication = false;
            mActivity.onBackPressed();
        }
    }

    @Override
    public void videoAgree() {
        if (chatData!=null) {
            basePresenter.agreeVideo(chatData.getChatId());
        }
    }

    @Override
    public void closeVideo() {
        if (chatData!=null) {
            basePresenter.refusueVideo(chatData.getChatId());
        } else {
            autoRelative_video.setVisibility(View.GONE);

            autoRelative_txtPicture.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void chageSize(boolean full) {
        this.isFull = full;

        if (full) {
            imageViewToBig.setVisibility(View.GONE);
            imageViewToSmall.setVisibility(View.VISIBLE);
            toBig();
        } else {
            imageViewToSmall.setVisibility(View.GONE);
            imageViewToBig.setVisibility(View.VISIBLE);
            toSmall();
        }
    }

    private void toBig() {
        // Clears the small-mode containers first, so each render has one parent before it is
        // moved.
        autoRelative_video.setVisibility(View.VISIBLE);

        autoRelative_txtPicture.setVisibility(View.GONE);

        autoLinearLarge.removeAllViews();
        autoLinearSmall.removeAllViews();

        addIntoSmallSizePreviewLayout(autoLinearVideoSmall,smallRender);
        addIntoLargeSizePreviewLayout(autoLinearVideoLarge,largeRender);
    }

    private void toSmall() {
        // Mirror of toBig: empties the full-screen containers and places both renders over the
        // chat area.
        autoRelative_video.setVisibility(View.GONE);

        autoRelative_txtPicture.setVisibility(View.VISIBLE);

        autoLinearVideoLarge.removeAllViews();
        autoLinearVideoSmall.removeAllViews();

        addIntoSmallSizePreviewLayout(autoLinearSmall,smallRender);
        addIntoLargeSizePreviewLayout(autoLinearLarge,largeRender);
    }

    public void otherHangUp() {
        // Same exit rule as otherBusyOrRefuse. It also restores the video panel's incoming-call
        // layout for the next call and refuses the current chat id.
        if (BaseApplication.isApplication && avChatData!=null) {
            LogHelper.i("videoAgree: 注册当前监听，去掉application监听");
            BaseApplication.isApplication = false;
            basePresenter.registerVideo(false);
            mActivity.onBackPressed();
        }

        autoRelative_txtPicture.setVisibility(View.VISIBLE);
        autoRelative_video.setVisibility(View.GONE);

        autoLinearVideoLarge.setVisibility(View.VISIBLE);

        textViewAgreeInfo_tip.setText("邀请你视频聊天");
        textViewCalling_refuse.setVisibility(View.GONE);
        textViewCalling_changePhoto.setVisibility(View.GONE);

        textViewIsAgree_refuse.setVisibility(View.VISIBLE);
        textViewIsAgree_agree.setVisibility(View.VISIBLE);

        if (chatData!=null) {
            basePresenter.refusueVideo(chatData.getChatId());
        }
    }

    @Override
    public void chageCamera() {
        try {
            // switchCamera runs on the capturer from initCapturer; any exception, including no
            // capturer yet, is only logged.
            mVideoCapturer.switchCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void agreeSuccess() {
        // After this side accepts, a call from the intent with the application-level flag set
        // clears the flag and registers the video observer here.
        LogHelper.i("videoAgree:"+BaseApplication.isApplication);
        if (BaseApplication.isApplication && avChatData!=null) {
            LogHelper.i("videoAgree: 注册当前监听，去掉application监听");
            BaseApplication.isApplication = false;
            basePresenter.registerVideo(true);
        }

        // Shows the remote view and the in-call controls, and starts the call timer from zero.
        autoLinearVideoLarge.setVisibility(View.VISIBLE);

        textViewAgreeInfo.setVisibility(View.GONE);

        textViewIsAgree_refuse.setVisibility(View.GONE);
        textViewIsAgree_agree.setVisibility(View.GONE);

        textViewCalling_refuse.setVisibility(View.VISIBLE);

        textViewCalling_changePhoto.setVisibility(View.VISIBLE);

        chronometerCalling_time.setVisibility(View.VISIBLE);
        imageViewToSmall.setVisibility(View.VISIBLE);

        try {
            chronometerCalling_time.setBase(SystemClock.elapsedRealtime());
            chronometerCalling_time.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refusueSuccess() {
        // Closes the video area, returns to chat, and detaches both renders from the full-screen
        // containers.
        autoRelative_video.setVisibility(View.GONE);
        autoRelative_txtPicture.setVisibility(View.VISIBLE);

        autoLinearVideoLarge.removeAllViews();
        autoLinearVideoSmall.removeAllViews();
    }

    public void agreeFaliture() {
        // Applies the same flag handover as agreeSuccess but leaves the UI unchanged.
        LogHelper.i("videoAgree:"+BaseApplication.isApplication);
        if (BaseApplication.isApplication && avChatData!=null) {
            LogHelper.i("videoAgree: 注册当前监听，去掉application监听");
            BaseApplication.isApplication = false;
            basePresenter.registerVideo(true);
        }
    }

    public void initLargeSizePreviewLayout(String account) {
        // Attaches the given account's remote stream to the full-screen large container.
        AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2);
        addIntoLargeSizePreviewLayout(autoLinearVideoLarge,largeRender);
    }

    private void addIntoLargeSizePreviewLayout(LinearLayout layout,SurfaceView surfaceView) {
        // A View can have only one parent, so the render is removed from its current container
        // before it is added.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        layout.addView(surfaceView);
        // Marks the surface as a media overlay so it draws above the other video surface in the
        // window.
        surfaceView.setZOrderMediaOverlay(true);
    }

    private void addIntoSmallSizePreviewLayout(LinearLayout layout,SurfaceView surfaceView) {
        // Same move as the large version, used for the local preview render.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        layout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(true);
    }

    public void initSmallSizePreviewLayout() {
        // Attaches the local camera render to the small container and resets the call timer base
        // without starting it.
        LogHelper.i("onCallEstablished");
        autoLinearVideoSmall.setVisibility(View.VISIBLE);
        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        addIntoSmallSizePreviewLayout(autoLinearVideoSmall,smallRender);

        try {
            chronometerCalling_time.setBase(SystemClock.elapsedRealtime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshOneItem(IMMessage message) {
        try {
            // Looks the message up by uuid and updates that row in place, copying its send and
            // attachment status; unknown uuids change nothing.
            int index = getItemIndex(message.getUuid());
            if (index >= 0 && index < messageList.size()) {
                IMMessage item = messageList.get(index);
                item.setStatus(message.getStatus());
                item.setAttachStatus(message.getAttachStatus());
                // Only call and audio attachments are replaced; other types keep their attachment
                // object.
                if (item.getAttachment() instanceof AVChatAttachment
                        || item.getAttachment() instanceof AudioAttachment) {
                    item.setAttachment(message.getAttachment());
                }
                if (index < 0) {
                    return;
                }
                // Only the changed row is redrawn, not the whole list.
                chatMsgAdapter.notifyItemChanged(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getItemIndex(String uuid) {
        // Linear scan by uuid; returns the first match, or -1 when none matches.
        for (int i = 0; i < messageList.size(); i++) {
            if (TextUtils.equals(messageList.get(i).getUuid(), uuid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps show_status to the title action, the status label and one of three bottom panels:
     * accept/refuse, message input, or the closed panel.
     */
    private void showFrame() {
        LogHelper.i("status:" + show_status);
        String display = "";
        // Status "4" shows the accept and refuse bar and hides the input.
        if ("4".equals(show_status)) {
            //待接诊
            linear_right_title.setVisibility(View.INVISIBLE);
            linear_right_title.setClickable(false);

            display = "待接诊";
            LogHelper.i("status: 待接诊" + show_status);

            autoLinearCommentOrCancel.setVisibility(View.GONE);
            autoLinearMessage.setVisibility(View.GONE);
            autoLinearBottomIsAgree.setVisibility(View.VISIBLE);

            // Every status except "5" and "6" sets this static flag on DoctorFragment.
            DoctorFragment.isRemove = true;
        } else if ("5".equals(show_status) || "6".equals(show_status)) {
            //会诊中
            linear_right_title.setVisibility(View.VISIBLE);
            linear_right_title.setClickable(true);

            display = "会诊中";
            LogHelper.i("status: 会诊中" + show_status);

            autoLinearBottomIsAgree.setVisibility(View.GONE);
            autoLinearCommentOrCancel.setVisibility(View.GONE);
            autoLinearMessage.setVisibility(View.VISIBLE);
        } else if ("7".equals(show_status)) {
            //已完成
            linear_right_title.setVisibility(View.INVISIBLE);
            linear_right_title.setClickable(false);
            display = "已完成";
            LogHelper.i("status: 已完成" + show_status);

            autoLinearBottomIsAgree.setVisibility(View.GONE);
            autoLinearCommentOrCancel.setVisibility(View.VISIBLE);
            autoLinearMessage.setVisibility(View.GONE);
            autoLinearComment.setVisibility(View.GONE);

            // The closed states "7", "9" and "10" share the cancel panel and differ only in its
            // text.
            autoLinearCancel.setVisibility(View.VISIBLE);

            textView_linear_cancel_status.setText("已完成");

            DoctorFragment.isRemove = true;
        } else if ("9".equals(show_status)) {
            //已退诊
            linear_right_title.setVisibility(View.INVISIBLE);
            linear_right_title.setClickable(false);
            display = "已退诊";
            LogHelper.i("status: 已退诊" + show_status);

            autoLinearBottomIsAgree.setVisibility(View.GONE);
            autoLinearCommentOrCancel.setVisibility(View.VISIBLE);
            autoLinearMessage.setVisibility(View.GONE);
            autoLinearComment.setVisibility(View.GONE);

            autoLinearCancel.setVisibility(View.VISIBLE);
            DoctorFragment.isRemove = true;

            textView_linear_cancel_status.setText("已退诊");
        } else if ("10".equals(show_status)) {
            //已取消
            linear_right_title.setVisibility(View.INVISIBLE);
            linear_right_title.setClickable(false);
            display = "已取消";
            LogHelper.i("status: 已取消" + show_status);

            autoLinearBottomIsAgree.setVisibility(View.GONE);
            autoLinearCommentOrCancel.setVisibility(View.VISIBLE);
            autoLinearMessage.setVisibility(View.GONE);
            autoLinearComment.setVisibility(View.GONE);

            autoLinearCancel.setVisibility(View.VISIBLE);
            textView_linear_cancel_status.setText("已取消");

            DoctorFragment.isRemove = true;
        } else if ("12".equals(show_status)) {
            //已评价
            linear_right_title.setVisibility(View.INVISIBLE);
            linear_right_title.setClickable(false);
            display = "已评价";
            LogHelper.i("status: 已评价" + show_status);

            autoLinearBottomIsAgree.setVisibility(View.GONE);
            autoLinearCommentOrCancel.setVisibility(View.VISIBLE);
            autoLinearMessage.setVisibility(View.GONE);
            // Status "12" shows the rating panel instead of the cancel panel.
            autoLinearComment.setVisibility(View.VISIBLE);

            autoLinearCancel.setVisibility(View.GONE);
            DoctorFragment.isRemove = true;

            try {
                LogHelper.i("grade:::" + grade);
                // The int grade becomes the bar rating; for example grade 4 gives 4.0.
                ratingBar.setRating(grade * 1.0F);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For an unrecognised status, display stays empty, so the label is cleared and the panels
        // keep their previous state.
        textViewStatus.setText(display);
    }
}
