/*
 * Drives a doctor-side consultation chat screen: it maps an order status string to which panels
 * and title actions are shown, loads and filters chat history and live messages, sends text and
 * voice messages, and switches the input bar between keyboard, voice and menu modes. Order-status
 * and opinion requests go through the two models and, on success, write back into public fields of
 * the concrete view before the UI is redrawn. Live messages are admitted only if they come from
 * the contact or the logged-in account and fall inside the view's start and end times, then are
 * added to the view's shared message list. Voice recording runs through one recorder built by
 * initAudioRecord, which must run before onStartAudioRecord or onEndAudioRecord. The started,
 * touched and cancelled flags are shared between the touch handlers and the recorder callbacks.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse.presenter;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.neliveplayer.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.eldedor.medical.R;
import com.eldedor.medical.dialog.DialogRefuseInquiry;
import com.eldedor.medical.discover.doctor.TxTInquiryActivity;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.model.ConsultationHouseModel;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.model.IConsultationHouseModel;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.view.ConsultationHouseView;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.view.IConsultationHouseView;
import com.eldedor.medical.discover.doctor.inquiry.model.IInQuiryModel;
import com.eldedor.medical.discover.doctor.inquiry.model.InQuiryModel;
import com.eldedor.medical.entitys.discover.doctor.OpinionClazz;
import com.eldedor.medical.entitys.discover.doctor.UpdateOrderStatusClazz;
import com.eldedor.medical.interfaces.discover.doctor.IOpinionInterface;
import com.eldedor.medical.interfaces.discover.doctor.ISendMessage;
import com.eldedor.medical.interfaces.discover.doctor.IUpdateOrderStatusInterface;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.utils.AudioUtil;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the consultation chat screen. Almost every method casts the view interface to
 * ConsultationHouseView and reads or writes its public widgets and fields directly, so it only
 * works with that concrete view.
 */
public class ConsultationHousePresenter {

    /**
     * Null until initAudioRecord runs, and reset to null and rebuilt when a max-length recording
     * is declined; onStartAudioRecord and onEndAudioRecord use it without a null check.
     */
    protected AudioRecorder audioMessageHelper;
    private IConsultationHouseView houseView;
    private AppCompatActivity mActivity;
    /**
     * Read only by anchor(); nothing here assigns it, so while it stays null anchor() takes the
     * oldest-message branch.
     */
    private QueryDirectionEnum direction = null;
    private IInQuiryModel inQuiryModel;
    private IConsultationHouseModel houseModel;
    /**
     * The observer last registered by observeMessage(true); it is kept so the later unregister
     * call can pass the same instance.
     */
    private Observer<List<IMMessage>> receiveMessageObserver;

    /**
     * Set true by the recorder's onRecordStart callback and false by onEndAudioRecord;
     * cancelAudioRecord and onRecordFail act only while it is true.
     */
    public boolean started = false;
    /**
     * Written from outside this class; onRecordStart shows the recording UI only while it is true.
     */
    public boolean touched = false;
    /**
     * Last cancel state shown in the timer tip; it is reset when recording starts so the first
     * cancelAudioRecord(true) counts as a change.
     */
    public boolean cancelled = false;

    public ConsultationHousePresenter(IConsultationHouseView houseView, AppCompatActivity mActivity) {
        this.houseView=houseView;
        this.mActivity=mActivity;
        this.houseModel = new ConsultationHouseModel();
        this.inQuiryModel = new InQuiryModel();
    }

    /**
     * 根据状态来显示UI
     * @param chatStatus
     */
    public void showViewStatus(String chatStatus) {
        // Only statuses 7, 9 and 10 set a label; every other status, including ones matched by no
        // branch, ends with an empty status text.
        String ststusValue="";
        LogHelper.i("chatStatus:"+chatStatus);
        // Order status "4" shows the accept/refuse bar and hides the message bar and the title
        // action, so nothing can be sent before the order is accepted.
        if("4".equals(chatStatus)) {
            //待接诊
            LogHelper.i("status: 待接诊"+chatStatus);
            ((ConsultationHouseView)houseView).linearisAgree.setVisibility(View.VISIBLE);
            ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMessage.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearType.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).titleRightLinear.setClickable(false);
            ((ConsultationHouseView)houseView).relativeBottomMenu.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff));
        }else if("5".equals(chatStatus) || "6".equals(chatStatus)) {
            //会诊中
            LogHelper.i("status: 会诊中"+chatStatus);
            ((ConsultationHouseView)houseView).linearisAgree.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMessage.setVisibility(View.VISIBLE);
            ((ConsultationHouseView)houseView).linearType.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.VISIBLE);
            ((ConsultationHouseView)houseView).titleRightLinear.setClickable(true);
            ((ConsultationHouseView)houseView).relativeBottomMenu.setBackgroundColor(UIUtils.getColor(R.color.color_ffffff));
        }else if("7".equals(chatStatus)) {
            //已完成
            LogHelper.i("status: 已完成"+chatStatus);
            ((ConsultationHouseView)houseView).linearisAgree.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMessage.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearType.setVisibility(View.VISIBLE);
            ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).titleRightLinear.setClickable(false);
            ((ConsultationHouseView)houseView).relativeBottomMenu.setBackgroundColor(UIUtils.getColor(R.color.color_f4fbfd));
            // Statuses 7, 9, 10 and 12 all show the same finished layout with the light
            // background; they differ only in this label, and 12 has none.
            ststusValue="会诊已完成";
        }else if("9".equals(chatStatus)) {
            //已退诊
            LogHelper.i("status: 已退诊"+chatStatus);
            ((ConsultationHouseView)houseView).linearisAgree.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMessage.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearType.setVisibility(View.VISIBLE);
            ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).titleRightLinear.setClickable(false);
            ((ConsultationHouseView)houseView).relativeBottomMenu.setBackgroundColor(UIUtils.getColor(R.color.color_f4fbfd));
            ststusValue="已退诊";
        }else if("10".equals(chatStatus)) {
            //已取消
            LogHelper.i("status: 已取消"+chatStatus);
            ((ConsultationHouseView)houseView).linearisAgree.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMessage.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearType.setVisibility(View.VISIBLE);
            ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).titleRightLinear.setClickable(false);
            ((ConsultationHouseView)houseView).relativeBottomMenu.setBackgroundColor(UIUtils.getColor(R.color.color_f4fbfd));
            ststusValue="已取消";
        }else if("12".equals(chatStatus)) {
            //已评价
            LogHelper.i("status: 已评价"+chatStatus);
            ((ConsultationHouseView)houseView).linearisAgree.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearMessage.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).linearType.setVisibility(View.VISIBLE);
            ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).titleRightLinear.setClickable(false);
            ((ConsultationHouseView)houseView).relativeBottomMenu.setBackgroundColor(UIUtils.getColor(R.color.color_f4fbfd));
        }
        ((ConsultationHouseView)houseView).textViewStatus.setText(ststusValue);
    }

    /**
     * 更新订单状态
     * @param orderId
     * @param status
     * @param reason
     */
    public void updateOrderStatus(String orderId, final String status, String reason){
        // Status changes only on a successful reply; the new status is saved on the view first,
        // because getOpinion later reads chat_status to decide the title button.
        inQuiryModel.loadUpdateOrderStatus(orderId, status, reason,mActivity, new IUpdateOrderStatusInterface() {
            @Override
            public void UpdateOrderStatusSuccess(UpdateOrderStatusClazz updateOrderStatusClazz) {
                ((ConsultationHouseView)houseView).chat_status=status;
                // Redraws from the saved field, so the layout always matches the status that was
                // last confirmed.
                showViewStatus(((ConsultationHouseView)houseView).chat_status);
            }
        });
    }

    /**
     * 同意或拒绝接诊
     * @param isAgree true为同意接诊，false为拒绝。
     */
    public void isAllowOrRefuse(boolean isAgree){
        // Accepting sends status "5" and asks for the opinion state one call after the other, so
        // the title button gets set both by the status callback and by the opinion callback.
        if(isAgree){
            //同意接诊
            updateOrderStatus(((ConsultationHouseView)houseView).order_id,"5","");
            getOpinion (((ConsultationHouseView)houseView).order_id);
            // The static flag on TxTInquiryActivity is set on both the accept and the refuse path.
            TxTInquiryActivity.isOprate =true;
        }else{
            //拒绝接诊
            final DialogRefuseInquiry dialogRefuseInquiry=new DialogRefuseInquiry(mActivity);
            // Refusing needs a reason first: nothing is sent until the dialog's OK button is
            // pressed, and closing the dialog any other way leaves the order unchanged.
            dialogRefuseInquiry.show();
            dialogRefuseInquiry.setOnOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is read before dismiss(); with an empty reason the update with
                    // status "9" is still sent.
                    String refuseReason=dialogRefuseInquiry.getText();
                    dialogRefuseInquiry.dismiss();
                    TxTInquiryActivity.isOprate =true;
                    LogHelper.i("refuseReason:"+refuseReason);
                    //拒绝接诊接口  接诊状态order_status    9：已退诊
                    updateOrderStatus(((ConsultationHouseView)houseView).order_id,"9", refuseReason);
                }
            });
        }
    }

    /**
     * 定位 加载记录起点
     * @param anchor
     * @return
     */
    private IMMessage anchor(IMMessage anchor,final String recipientId, final SessionTypeEnum sessionType) {
        // Picks the message that history queries start from: the given anchor or an empty
        // placeholder when the view's list is empty, otherwise an element of that list.
        LogHelper.i("messageList size:" + ((ConsultationHouseView)houseView).messageList.size());
        // With an empty list and no anchor, MessageBuilder.createEmptyMessage with time 0 is used
        // as the starting point for the query.
        if (((ConsultationHouseView)houseView).messageList.size() == 0) {
            // empty
            return anchor != null ? anchor : MessageBuilder.createEmptyMessage(recipientId, sessionType, 0);
        } else {
            // QUERY_NEW would take the newest (last) element; any other direction, including null,
            // takes element 0.
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                // 从后往前
                return ((ConsultationHouseView)houseView).messageList.get(((ConsultationHouseView)houseView).messageList.size() - 1);
            } else {
                // 从前往后
                return ((ConsultationHouseView)houseView).messageList.get(0);
            }
        }
    }
  //加载聊天信息
    public void loadNImHistory() {
        // Stays null when the view has no recentMessageId, and anchor() then starts from the list
        // or an empty message.
        IMMessage anchor = null;
        //获取最新消息
        if (!CommonUtil.getInstance().judgeStrIsNull(((ConsultationHouseView)houseView).recentMessageId)) {
            // The block query reads the local message store for this one uuid on the calling
            // thread.
            List<String> uuids = new ArrayList<>(1);
            uuids.add(((ConsultationHouseView)houseView).recentMessageId);
            List<IMMessage> msgList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            // If the recent message is not found locally, loading stops here and the view receives
            // nothing.
            if (msgList == null || msgList.size() < 1) {
                return;
            }
            anchor = msgList.get(0);

        }
        // Kept final so the callback can append the anchor message, which an older-direction query
        // does not return itself.
        final IMMessage firstMessage=anchor;
        LogHelper.i("Imessage::"+anchor(anchor,((ConsultationHouseView)houseView).contactId,SessionTypeEnum.P2P));
        // Pulls up to 100 messages from the server into local storage, then the next call reads up
        // to 100 older ones from local storage starting at the same anchor.
        inQuiryModel.pullMessageHistory(anchor(anchor,((ConsultationHouseView)houseView).contactId,SessionTypeEnum.P2P), 100, true);
        inQuiryModel.queryMessageListEx(anchor(anchor,((ConsultationHouseView)houseView).contactId,SessionTypeEnum.P2P), QueryDirectionEnum.QUERY_OLD, 100, true, new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable e) {
                // Results are used only on code 200 with no exception; a failed query leaves the
                // view as it was.
                if (code == 200 && e == null) {
                    LogHelper.i("queryMessageListEx :"+messages);
                    if(messages!=null) {
                        if (firstMessage != null) {
                            // The anchor is appended after the queried messages, so for example 3
                            // older messages plus the anchor give the view 4.
                            messages.add(firstMessage);
                        }
                        houseView.loadMessage(messages);
                    }
                }
            }
        });
    }

    /**
     * Decides whether a message time falls in the consultation window. Example: start "1000000000"
     * has 10 digits and becomes 1000000000000 ms; a message at 1000000005000 ms is kept and passes
     * if the end converts to 0, or if the end is later than the message.
     */
    public boolean isAddMessage(String startTime,String messageTime,String endTime) {
        LogHelper.i("startTime:"+startTime);
        LogHelper.i("messageTime:"+messageTime);
        LogHelper.i("endTime:"+endTime);
        // When both bounds are empty every message is accepted, without parsing the message time.
        if(CommonUtil.getInstance().judgeStrIsNull(startTime) && CommonUtil.getInstance().judgeStrIsNull(endTime)){
            return true;
        }
        long sTime;
        long mTime;
        long eTime;
        // Each value goes through CommonUtil.getLong, is turned back into a string, and is then
        // scaled to milliseconds by getLong below.
        sTime=getLong(""+CommonUtil.getInstance().getLong(startTime));
        mTime=getLong(""+CommonUtil.getInstance().getLong(messageTime));
        eTime=getLong(""+CommonUtil.getInstance().getLong(endTime));
        LogHelper.i("startTime long:"+sTime);
        LogHelper.i("messageTime long:"+mTime);
        LogHelper.i("endTime long:"+eTime);
        // An end time of 0 means no upper bound, so only the start is checked.
        if(eTime==0){
            if(mTime>sTime){
                return true;
            }
        }else{
            // Both comparisons are strict: a message exactly at the start or end time is rejected.
            if(mTime>sTime){
                if(mTime<eTime){
                    return  true;
                }
            }
        }
        // Messages before the start, or at or after a non-zero end, are dropped.
        return  false;
    }
    // 秒级时间戳转为毫秒
    private long getLong(String time){
        // Strings longer than 10 characters are taken as milliseconds already; 10 or fewer are
        // seconds and are multiplied by 1000, so "0" stays 0 and "5" becomes 5000.
        long strTime;
        if(time.length()>10){
            // Long.parseLong throws NumberFormatException on non-numeric text; callers pass the
            // string form of a long, so the text is numeric.
            strTime=Long.parseLong(time);
        }else{
            strTime=Long.parseLong(time)*1000;
        }
        return strTime;
    }
    /**
     * 发送消息，成功后通知界面
     * @param message
     */
    public void sendMessage(final IMMessage message) {
        // The callback's message parameter shadows the outer one, so the view receives the message
        // object the model reports back.
        inQuiryModel.sendMessage(message, true, new ISendMessage() {
            @Override
            public void onSendMessageResult(IMMessage message, boolean status) {
                LogHelper.i("sendMessage status:" + status);
                // On failure only a toast is shown; the message is not added to the view.
                if (status) {
                    houseView.sendMessageSuccess(message);
                } else {
                    ToastUtil.showTextToast("发送失败");
                }
            }
        });

    }

    /**
     * 点击键盘切换键盘
     */
    public void strokeKeyboard(){
        ((ConsultationHouseView)houseView).showInputMethod(((ConsultationHouseView)houseView).editTextChatMsg);
        ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).imageViewMore.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).editTextChatMsg.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).imageViewAudio.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).imageViewKeyboard.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).textViewTalk.setVisibility(View.GONE);
    }

    /**
     * 拍摄图片
     */
    public void strokesendPicture(){
        ((ConsultationHouseView)houseView).hideInputMethod(((ConsultationHouseView)houseView).editTextChatMsg);
        ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).imageViewMore.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).editTextChatMsg.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).imageViewAudio.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).imageViewKeyboard.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).textViewTalk.setVisibility(View.GONE);
    }

    /**
     * Voice mode: hides the keyboard and text field and shows the hold-to-talk label; textViewSend
     * is hidden here because the text field is no longer in use.
     */
    public void strokeAudio(){
        ((ConsultationHouseView)houseView).hideInputMethod(((ConsultationHouseView)houseView).editTextChatMsg);
        ((ConsultationHouseView)houseView).editTextChatMsg.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).textViewTalk.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).textViewSend.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).imageViewMore.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).imageViewKeyboard.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).imageViewAudio.setVisibility(View.GONE);
    }

    //点击更多
    public void strokeMore(){
        ((ConsultationHouseView)houseView).linearMenu.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).textViewTalk.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).editTextChatMsg.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).hideInputMethod(((ConsultationHouseView)houseView).editTextChatMsg);
    }
    //开始录音
    public void onStartAudioRecord() {
        // 录音时保持屏幕常亮
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Requires initAudioRecord to have run; started is not set here but by the onRecordStart
        // callback.
        audioMessageHelper.startRecord();
        // Resetting cancelled means the tip is redrawn on the first slide-up during this
        // recording.
        cancelled = false;
    }
    //结束录音
    public void onEndAudioRecord(boolean cancel) {
        // Cleared before completeRecord so later touch moves no longer change the cancel tip.
        started = false;
        // Passing 0 as the value with FLAG_KEEP_SCREEN_ON as the mask clears only that flag,
        // undoing the setFlags call in onStartAudioRecord.
        mActivity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // With cancel true the recorder discards the recording; otherwise a successful recording
        // reaches onRecordSuccess, which sends it.
        audioMessageHelper.completeRecord(cancel);
        ((ConsultationHouseView)houseView).textViewTalk.setText("按住 说话");

        // The timer overlay is hidden whether the recording was sent or cancelled.
        stopAudioRecordAnim();
    }

    /**
     * Resetting the chronometer base to now makes the shown time start from 00:00 for each
     * recording.
     */
    public void playAudioRecordAnim() {
        ((ConsultationHouseView)houseView).framePlayAudio.setVisibility(View.VISIBLE);
        ((ConsultationHouseView)houseView).chronometerTimer.setBase(SystemClock.elapsedRealtime());
        ((ConsultationHouseView)houseView).chronometerTimer.start();
    }

    /**
     * The base is reset after stop so the next start does not continue from the old time.
     */
    public void stopAudioRecordAnim() {
        ((ConsultationHouseView)houseView).framePlayAudio.setVisibility(View.GONE);
        ((ConsultationHouseView)houseView).chronometerTimer.stop();
        ((ConsultationHouseView)houseView).chronometerTimer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Builds the recorder only once; the 60 passed here is the recorder's maximum length, and
     * reaching it calls onRecordReachedMaxTime.
     */
    public void initAudioRecord() {
        if (audioMessageHelper == null) {
            audioMessageHelper = new AudioRecorder(mActivity, RecordType.AAC, 60, new AudioHelp());
        }
    }

    /**
     * Leaving the screen ends any recording as cancelled, so nothing is sent from the background.
     */
    public void onPause() {
        if (audioMessageHelper != null) {
            // 停止录音
            onEndAudioRecord(true);
        }

    }

    /**
     * Frees the recorder and also stops audio playback through AudioUtil; the recorder field is
     * not cleared here.
     */
    public void onDestroy() {

        if (audioMessageHelper != null) {
            audioMessageHelper.destroyAudioRecorder();
        }
        AudioUtil.getInstance(mActivity).stopAudio();
    }
    /**
     * Shows the send button instead of the more button only when the text, with blanks removed, is
     * non-empty and the field has focus; "   " counts as empty.
     */
    public void checkSendButtonEnable(EditText editText) {
        String textMessage = StringUtil.removeBlanks(editText.getText().toString());
        if (!TextUtils.isEmpty(textMessage) && editText.hasFocus()) {
            ((ConsultationHouseView)houseView).imageViewMore.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).textViewSend.setVisibility(View.VISIBLE);
        } else {
            ((ConsultationHouseView)houseView).textViewSend.setVisibility(View.GONE);
            ((ConsultationHouseView)houseView).imageViewMore.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A touch counts as cancel when it leaves the view sideways or moves more than 40 px above its
     * top. Example: a view at x 100, width 200, top 500 cancels for raw x 320 or raw y 450, but
     * not for raw y 470.
     */
    public boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    /**
     * Touches before onRecordStart has fired are ignored.
     */
    public void cancelAudioRecord(boolean cancel) {
        if (!started) {
            return;
        }
        // 状态未变化时不更新提示
        if (cancelled == cancel) {
            return;
        }
        cancelled = cancel;
        updateTimerTip(cancel);
    }

    /**
     * The cancel state shows the red background; the normal state removes the background with
     * resource 0.
     */
    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            ((ConsultationHouseView)houseView).textViewTimerTip.setText("松开手指，取消发送");
            ((ConsultationHouseView)houseView).timerLinearTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            ((ConsultationHouseView)houseView).textViewTimerTip.setText("手指上滑，取消发送");
            ((ConsultationHouseView)houseView).timerLinearTipContainer.setBackgroundResource(0);
        }
    }
    /**
     * Recorder callbacks; they share started, touched and the recorder field with the outer
     * presenter.
     */
    public class AudioHelp implements IAudioRecordCallback {
        @Override
        public void onRecordReady() {
        }

        @Override
        public void onRecordStart(File audioFile, RecordType recordType) {
            // Marks recording as started even if the finger is already up, so the end and fail
            // paths still see it as running.
            started = true;
            // When the finger was lifted before the recorder became ready, no recording UI is
            // shown.
            if (!touched) {
                return;
            }

           ((ConsultationHouseView)houseView).textViewTalk.setText("松开  结束");
            // 开始录音动画
            updateTimerTip(false);
            // The tip is reset to the normal state before the timer overlay appears.
            playAudioRecordAnim();
        }

        @Override
        public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
            // The file and length from the recorder go into a one-to-one voice message to the
            // current contact and are sent through the same path as text.
            IMMessage audioMessage = MessageBuilder.createAudioMessage(((ConsultationHouseView)houseView).contactId, SessionTypeEnum.P2P, audioFile, audioLength);
            sendMessage(audioMessage);
        }

        @Override
        public void onRecordFail() {
            // A failure reported before the recording started shows no toast.
            if (started) // 失败走这里
                ToastUtil.showTextToast("录音失败，请重试");
        }

        @Override
        public void onRecordCancel() {

        }

        @Override
        public void onRecordReachedMaxTime(final int maxTime) {
            // 最大录音时长到了，询问是否发送
            stopAudioRecordAnim();
            // The prompt stops the timer first; the recording is decided by the dialog's buttons.
            new AlertDialog.Builder(mActivity).setMessage("录音达到最大时间，是否发送？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming ends the recording as a normal stop with the maximum
                            // length, which leads to onRecordSuccess and sending.
                            audioMessageHelper.handleEndRecord(true, maxTime);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining destroys the recorder (and stops playback through
                            // onDestroy), then clears the field and builds a new recorder so the
                            // next press starts fresh.
                            onDestroy();
                            audioMessageHelper = null;
                            initAudioRecord();
                        }
                    }).create().show();
        }
    }
    //监听消息
    public void observeMessage(boolean register) {
       // register is passed through to the model unchanged, so the same call both adds and removes
       // the observer. The registered observer is kept, so removing passes that same instance.
       Observer<List<IMMessage>> observer = new Observer<List<IMMessage>>() {
           @Override
           public void onEvent(List<IMMessage> iMessages) {
               // A null batch is ignored and the adapter is not refreshed.
               if (iMessages!=null) {
                   for (IMMessage message : iMessages) {
                       LogHelper.i("observeReceiveMessage:" + message.getContent());
                       // Only messages from the current contact or from the logged-in account are
                       // shown.
                       if ((message.getFromAccount().equals(((ConsultationHouseView)houseView).contactId) || (message.getFromAccount().equals(Preferences.getAccount())))) {
                           // The message time is in milliseconds, so isAddMessage keeps it as is
                           // and only the window bounds may be scaled from seconds.
                           if (isAddMessage(((ConsultationHouseView)houseView).startTime, "" + message.getTime(), ((ConsultationHouseView)houseView).endTime)) {

                               //自定义消息处理
                               if(message.getMsgType() == MsgTypeEnum.custom){
                                   LogHelper.i("自定义消息 observeReceiveMessage");
                                   if(message.getMsgType() == MsgTypeEnum.custom){
                                       String messageContent = message.getContent();
                                       // Custom messages are read as text split on "##"; when the
                                       // first part is one of the two consultation titles, the
                                       // opinion state is reloaded so the title button can change.
                                       if(messageContent.contains("##")){
                                           String[] split = messageContent.split("##");
                                           //判断内容
                                           try {
                                               // The surrounding try catches any exception thrown
                                               // inside it, so a failure here skips only the reload
                                               // for this message.
                                               if (split[0].equals("会诊结论") || split[0].equals("会诊意见")) {
                                                   getOpinion( ((ConsultationHouseView)houseView).order_id);
                                               }
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   }
                               }
                               // Voice messages that are not read yet are saved as unread, so the
                               // unread state is kept in the local store.
                               if(message.getMsgType() == MsgTypeEnum.audio){
                                   LogHelper.i("语音 ");
                                   if(message.getStatus()!= MsgStatusEnum.read) {
                                       LogHelper.i("语音 改为未读");
                                       message.setStatus(MsgStatusEnum.unread);
                                       NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                                   }
                               }
                               ((ConsultationHouseView)houseView).messageList.add(message);


                           } else {
                               // Messages outside the window are only logged and never reach the
                               // list.
                               LogHelper.i("没在时间之内");
                           }
                       } else {
                           LogHelper.i("不是自己的消息");
                       }
                   }
                   ((ConsultationHouseView)houseView).refreshAdapter();
               }
           }
       };
       // On unregister the stored observer is passed instead of the one just built, so the model
       // removes the instance it registered; with nothing stored, the fresh one is passed.
       if (!register && receiveMessageObserver != null) {
           observer = receiveMessageObserver;
       }
       // After unregistering, the stored reference is cleared, so a second unregister call passes
       // a new observer.
       receiveMessageObserver = register ? observer : null;
       inQuiryModel.observeReceiveMessage(observer, register);

    }
    /**
     * 获取会诊意见与结论状态
     * @param orderId
     */
    public void getOpinion (String orderId){
        // Writes case_id and both opinion statuses to the view, redraws the layout from the
        // returned order status, then sets the title button.
        houseModel.getOpinion( orderId, new IOpinionInterface() {
            @Override
            public void opinionSuccess(OpinionClazz opinionClazz) {
                ((ConsultationHouseView)houseView).case_id=opinionClazz.data.case_id;
                //结论状态
                ((ConsultationHouseView)houseView).conclusion_status=opinionClazz.data.conclusion_status;
                //意见状态
                ((ConsultationHouseView)houseView).opinion_status=opinionClazz.data.opinion_status;
                // This runs before the visibility check below, so for status 5 or 6 the check
                // overrides what showViewStatus set on the title button.
                showViewStatus(opinionClazz.data.status);
                LogHelper.i("getOpinion  status:"+opinionClazz.data.status);
                LogHelper.i("getOpinion  isOpinion:"+((ConsultationHouseView)houseView).isConclusion);
                LogHelper.i("getOpinion  conclusion_status:"+opinionClazz.data.conclusion_status);
                LogHelper.i("getOpinion  opinion_status:"+opinionClazz.data.opinion_status);
                LogHelper.i("getOpinion  chat_status:"+((ConsultationHouseView)houseView).chat_status);
                // On the conclusion side (isConclusion) only a conclusion status of "1" is needed.
                // The opinion side needs both statuses to be "1". Either way the button stays
                // hidden while the order status is "4". INVISIBLE keeps the button's space in the
                // title.
                if(((ConsultationHouseView)houseView).isConclusion){
                    // Example: conclusion_status "1" with chat_status "5" shows the button; with
                    // chat_status "4" it stays hidden.
                    if(opinionClazz.data.conclusion_status.equals("1") && !((ConsultationHouseView)houseView).chat_status.equals("4") ){
                        ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.VISIBLE);
                        ((ConsultationHouseView)houseView).titleRightLinear.setClickable(true);
                    }else{
                        ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.INVISIBLE);
                        ((ConsultationHouseView)houseView).titleRightLinear.setClickable(false);
                    }
                }else{
                    // Example: opinion "1" and conclusion "0" keep the button hidden on the
                    // opinion side, even while the consultation is running.
                    if(opinionClazz.data.opinion_status.equals("1")  && !((ConsultationHouseView)houseView).chat_status.equals("4") && opinionClazz.data.conclusion_status.equals("1")){
                        ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.VISIBLE);
                        ((ConsultationHouseView)houseView).titleRightLinear.setClickable(true);
                    }else{
                        ((ConsultationHouseView)houseView).titleRightText.setVisibility(View.INVISIBLE);
                        ((ConsultationHouseView)houseView).titleRightLinear.setClickable(false);
                    }
                }
            }
        });
    }

    //根据是否为会诊发起方设置标题右侧文字 isInitiator 为 true 时是会诊发起
    public void isShowInitiator(){
        // isConclusion ends up true exactly when isInitiator matches whether the contact is the
        // logged-in account. getOpinion reads it, so it should be set before opinions arrive.
        if(((ConsultationHouseView)houseView).isInitiator){
            // As initiator, when the contact is the logged-in account the title reads conclusion;
            // otherwise it reads opinion.
            if(Preferences.getAccount().equals(((ConsultationHouseView)houseView).contactId)){
                ((ConsultationHouseView)houseView).titleRightText.setText("会诊结论");
                ((ConsultationHouseView)houseView).isConclusion=true;
            }else{
                ((ConsultationHouseView)houseView).titleRightText.setText("会诊意见");
                ((ConsultationHouseView)houseView).isConclusion=false;
            }
        }else{
            // The non-initiator case is the reverse: when the contact is the logged-in account the
            // title reads opinion, otherwise conclusion.
            if(Preferences.getAccount().equals(((ConsultationHouseView)houseView).contactId)){
                ((ConsultationHouseView)houseView).titleRightText.setText("会诊意见");
                ((ConsultationHouseView)houseView).isConclusion=false;
            }else{
                ((ConsultationHouseView)houseView).titleRightText.setText("会诊结论");
                ((ConsultationHouseView)houseView).isConclusion=true;
            }
        }
    }
}
