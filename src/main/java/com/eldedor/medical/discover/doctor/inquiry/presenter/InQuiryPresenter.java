/*
 * Presenter for a doctor–patient inquiry screen that connects a chat and video-call view to an
 * inquiry model and the NIM message and AVChat SDKs. Chat traffic and order-status requests go
 * through the model, and their callbacks push results back into the view or into a caller-owned
 * list and adapter. Video calls are driven directly on AVChatManager, with observers reporting
 * call events back to the view. Most callbacks cast the view to InQuiryView, so the view passed in
 * must be that class. Each register method should be called with true and later with false on the
 * same presenter, because the stored observer instances are what get removed.
 */
package com.eldedor.medical.discover.doctor.inquiry.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.ChatMsgAdapter;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.inquiry.model.IInQuiryModel;
import com.eldedor.medical.discover.doctor.inquiry.model.InQuiryModel;
import com.eldedor.medical.discover.doctor.inquiry.view.IInQuiryView;
import com.eldedor.medical.discover.doctor.inquiry.view.InQuiryView;
import com.eldedor.medical.entitys.discover.doctor.UpdateOrderStatusClazz;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.interfaces.discover.doctor.IGetOderInfoInterface;
import com.eldedor.medical.interfaces.discover.doctor.ISendMessage;
import com.eldedor.medical.interfaces.discover.doctor.IUpdateOrderStatusInterface;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.receiver.PhoneCallStateObserver;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * InQuiry presenter逻辑.
 */
public class InQuiryPresenter {

    private IInQuiryView iInQuiryView;
    /**
     * The model is created here rather than passed in, so every model call in this presenter goes
     * to an InQuiryModel.
     */
    private IInQuiryModel iInQuiryModel = new InQuiryModel();
    private AppCompatActivity mActivity;
    private QueryDirectionEnum direction = null;
    /**
     * Set to true only when accept2 succeeds and cleared at the end of refusueVideo; in this class
     * it is otherwise only logged.
     */
    AtomicBoolean isCallEstablish = new AtomicBoolean(false);
    /**
     * Holds the observer registered by observeMessage so that a later unregister hands the SDK the
     * same instance; a freshly built anonymous observer would be a different object.
     */
    private Observer<List<IMMessage>> receiveMessageObserver;
    /**
     * Same role as receiveMessageObserver, for the incoming-call observer built in registerVideo.
     */
    private Observer<AVChatData> incomingCallObserver;


    public InQuiryPresenter(AppCompatActivity mActivity, IInQuiryView iInQuiryView) {
        this.iInQuiryView = iInQuiryView;
        this.mActivity = mActivity;
    }

    /***** 收发消息 看消息(begin) *****/
    public void queryMessageListEx(final IMMessage imMessage, QueryDirectionEnum direction){
        // Asks the model for up to 100 messages next to imMessage in the given direction. On code
        // 200 with no exception, the anchor imMessage is appended after the returned messages and
        // the combined list goes to the view. A null result or any failure code leaves the view
        // untouched.
        iInQuiryModel.queryMessageListEx(imMessage, direction, 100, true, new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                if (code == 200 && exception == null) {
                    LogHelper.i("queryMessageListEx :"+result);
                    if(result!=null){
                        result.add(imMessage);
                        iInQuiryView.loadMessage(result);
                    }
                } else {
                    if(InQuiryPresenter.this.direction == QueryDirectionEnum.QUERY_OLD){

                    }else if(InQuiryPresenter.this.direction == QueryDirectionEnum.QUERY_NEW){

                    }
                }
            }
        });
    }

    /**
     * Pure pass-through to the model; no result comes back through this presenter.
     */
    public void pullMessageHistoryEx(IMMessage imMessage, long load_history, int num, QueryDirectionEnum direction, boolean order){
        iInQuiryModel.pullMessageHistoryEx(imMessage,load_history,num,direction,order);
    }

    public void pullMessageHistory(IMMessage imMessage, int num, boolean order){
        iInQuiryModel.pullMessageHistory(imMessage,num,order);
    }

    /**
     * The message is added to the caller's list only after the model reports success, then the
     * adapter is refreshed and the input cleared. On failure the list and the text field stay as
     * they were.
     */
    public void sendMessage(IMMessage message, final List<IMMessage> list, final SimpleAdapter adapter){
        iInQuiryModel.sendMessage(message, true, new ISendMessage() {
            @Override
            public void onSendMessageResult(IMMessage message,boolean isSuccesss) {
                LogHelper.i("isSuccesss:"+isSuccesss);
                if(isSuccesss) {
                    list.add(message);
                    adapter.notifyDataSetChanged();
                    ((InQuiryView) iInQuiryView).successClearText();
                }
            }
        });
    }

    public void observeMessage(final RecyclerView recyclerView, final List<IMMessage> list, final ChatMsgAdapter adapter, boolean register, final ICommonInterface iCommonInterface){
        // A new observer is built on every call, but it is only used when registering or when
        // nothing was stored earlier.
        Observer<List<IMMessage>> observer = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                if(messages != null){
                    for(IMMessage message:messages){
                        // Only messages from the peer account held by the view, or from the
                        // logged-in account in Preferences, are considered; anything else is
                        // logged and dropped.
                        if(message.getFromAccount().equals(((InQuiryView) iInQuiryView).account) || message.getFromAccount().equals(Preferences.getAccount())){
                            // The SDK time is turned into a string so it can go through the same
                            // parsing and seconds-to-milliseconds normalization as the view's
                            // created and end times.
                            boolean isAdd = isAddMessage(((InQuiryView) iInQuiryView).createdTime, message.getTime()+"", ((InQuiryView) iInQuiryView).endTime);
                            if(isAdd){ // 在时间内显示消息
                                if(message.getMsgType() == MsgTypeEnum.custom){ // 自定义 消息
                                    LogHelper.i("自定义消息 observeReceiveMessage");
                                    // A custom message triggers a fresh order-status fetch whose
                                    // result goes to iCommonInterface; the message itself is still
                                    // added to the list below.
                                    LoadHttpTask.getInstance().getOrderStatus(((InQuiryView) iInQuiryView).orderId,((InQuiryView) iInQuiryView).account,iCommonInterface);
                                }
                                if(message.getMsgType() == MsgTypeEnum.audio){
                                    LogHelper.i("语音 ");
                                    // An audio message not yet read is set to unread and written
                                    // back to the SDK, so the stored status matches what the list
                                    // shows.
                                    if(message.getStatus()!= MsgStatusEnum.read) {
                                        LogHelper.i("语音 改为未读");
                                        message.setStatus(MsgStatusEnum.unread);
                                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                                    }
                                }
                                list.add(message);
                            }else{
                                LogHelper.i("没在时间之内");
                            }
                        }else{
                            LogHelper.i("不是自己的消息");
                        }
                    }
                    // The adapter is refreshed and scrolled once per batch, after the loop, and
                    // not once per message.
                    adapter.notifyDataSetChanged();
                    scrollToLast(recyclerView,adapter);
                }
            }
        };
        // When unregistering, the stored instance replaces the new one so the SDK removes the
        // observer it actually holds. If none was stored, the unused new observer is passed
        // instead.
        if (!register && receiveMessageObserver != null) {
            observer = receiveMessageObserver;
        }
        // After a register the field points at the new observer, and after an unregister it is
        // cleared. Registering twice in a row leaves the field pointing at the second observer.
        receiveMessageObserver = register ? observer : null;
        iInQuiryModel.observeReceiveMessage(observer, register);

    }
    /***** 收发消息 看消息(end) *****/


    /***** 通话(begin) *****/
    public void agreeVideo(long callId){
        AVChatParameters avChatParameters = new AVChatParameters();
        // Frame-rate reporting is switched off before the call is accepted.
        avChatParameters.setBoolean(AVChatParameters.KEY_VIDEO_FPS_REPORTED, false);
        AVChatManager.getInstance().setParameters(avChatParameters);
        // onSuccess marks the call as established and tells the view. onFailed and onException
        // both end in agreeFaliture, and onFailed also shows a toast.
        AVChatManager.getInstance().accept2(callId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogHelper.i("accept success");
                isCallEstablish.set(true);
                ((InQuiryView) iInQuiryView).agreeSuccess();
            }

            @Override
            public void onFailed(int i) {
                // Code -1 gets the "local audio/video start failed" toast; every other code gets
                // the generic connection-failure toast.
                if (i == -1) {
                    ToastUtil.showTextToast("本地音视频启动失败");
                } else {
                    ToastUtil.showTextToast("建立连接失败");
                }
                LogHelper.i("accept onFailed->" + i);
                ((InQuiryView) iInQuiryView).agreeFaliture();
            }

            @Override
            public void onException(Throwable throwable) {
                LogHelper.i("accept exception->" + throwable);
                ((InQuiryView) iInQuiryView).agreeFaliture();
            }
        });
    }


    public void refusueVideo(final long callId){
        try {
            // Preview is stopped before the hang-up is sent, and any exception is only printed so
            // that the hang-up still goes out.
            AVChatManager.getInstance().stopVideoPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.i("refusueVideo:"+isCallEstablish.get() +":account:"+callId);
        // 点击拒绝之后 立即销毁事件 并给予反映

        AVChatManager.getInstance().hangUp2(callId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ((InQuiryView) iInQuiryView).destoryCapturer();
                ((InQuiryView) iInQuiryView).refusueSuccess();
                LogHelper.i("reject onSuccess-");

            }

            @Override
            public void onFailed(int i) {
                LogHelper.i("reject onFailed->" + i);
                ((InQuiryView) iInQuiryView).destoryCapturer();
                ((InQuiryView) iInQuiryView).refusueSuccess();
            }

            @Override
            public void onException(Throwable throwable) {
                LogHelper.i("reject onException->" + throwable);
                ((InQuiryView) iInQuiryView).destoryCapturer();
                ((InQuiryView) iInQuiryView).refusueSuccess();
            }
        });
        try {
            // This runs right after hangUp2 is issued, without waiting for its callback, so RTC
            // may already be disabled when that callback arrives.
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset whatever the hang-up outcome is.
        isCallEstablish.set(false);
    }

    public void launchVideo(String account){
        // The notification carries the fixed extendMessage "extra_data" to the callee.
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        notifyOption.extendMessage = "extra_data";
        // Each setup step (enable RTC, enable video, view capturer setup, start preview) runs in
        // order. A failing SDK step is only logged, and the next step still runs.
        try {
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
        ((InQuiryView) iInQuiryView).initCapturer();
        ((InQuiryView) iInQuiryView).initSmallSizePreviewLayout();
        try {
            // 开始预览
            AVChatManager.getInstance().startVideoPreview();
            LogHelper.i("startVideoPreview");
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i("startVideoPreview error");
        }
        // The call is placed only after local preview has been attempted. On success the
        // AVChatData for the call is handed to the view, and both failure paths undo the setup
        // through releaseFailedCall.
        AVChatManager.getInstance().call2(account, AVChatType.VIDEO, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                ((InQuiryView) iInQuiryView).launchVideo(avChatData);
            }

            @Override
            public void onFailed(int code) {
                LogHelper.i("onFailed:"+code);
                // 403 is shown as missing audio/video service permission, and other codes as a
                // generic call failure. Failures and exceptions both release the call and notify the view.
                if (code == 403) {
                    ToastUtil.showTextToast("暂无权限，请开通音视频服务");
                } else {
                    ToastUtil.showTextToast("发起通话失败");
                }
                releaseFailedCall();
            }

            @Override
            public void onException(Throwable throwable) {
                LogHelper.i("avChat call onException->" + throwable);
                releaseFailedCall();
            }
        });
    }

    /**
     * Undoes launchVideo's setup in reverse order: stop preview, destroy the view's capturer,
     * disable RTC. Only then is the view told the call did not go through, and each SDK step's
     * exception is printed without stopping the rest.
     */
    private void releaseFailedCall() {
        try {
            AVChatManager.getInstance().stopVideoPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((InQuiryView) iInQuiryView).destoryCapturer();
        try {
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((InQuiryView) iInQuiryView).otherBusyOrRefuse();
    }

    /**
     * Uses the same store-and-reuse pattern as observeMessage, for incoming calls. Each call is
     * passed to the view through the interface, with no cast.
     */
    public void registerVideo(boolean register){
        Observer<AVChatData> observer = new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                LogHelper.i("收到了音视频");
                iInQuiryView.receiveVideo(data);

            }
        };
        if (!register && incomingCallObserver != null) {
            observer = incomingCallObserver;
        }
        incomingCallObserver = register ? observer : null;
        AVChatManager.getInstance().observeIncomingCall(observer, register);
    }


    /**
     * Of all the state callbacks, only onCallEstablished and onUserJoined act; the rest are empty.
     * The two frame filters return false without touching the frame.
     */
    private AVChatStateObserver avChatStateObserver = new AVChatStateObserver() {
        @Override
        public void onTakeSnapshotResult(String s, boolean b, String s1) {
        }

        @Override
        public void onConnectionTypeChanged(int i) {

        }

        @Override
        public void onNetworkQuality(String s, int i, AVChatNetworkStats avChatNetworkStats) {

        }

        // Once the call connects, the local picture moves to the small preview layout.
        @Override
        public void onCallEstablished() {
            ((InQuiryView) iInQuiryView).initSmallSizePreviewLayout();
        }

        @Override
        public void onJoinedChannel(int i, String s, String s1) {

        }

        @Override
        public void onAudioRecordingCompletion(String s) {

        }

        @Override
        public void onAVRecordingCompletion(String s, String s1) {

        }

        @Override
        public void onLowStorageSpaceWarning(long l) {

        }

        @Override
        public void onFirstVideoFrameAvailable(String s) {

        }

        @Override
        public void onVideoFpsReported(String s, int i) {

        }

        @Override
        public void onLeaveChannel() {

        }

        // The account that joined is given to the view so its video fills the large preview
        // layout.
        @Override
        public void onUserJoined(String s) {
            ((InQuiryView) iInQuiryView).initLargeSizePreviewLayout(s);
        }



        @Override
        public void onUserLeave(String s, int i) {

        }

        @Override
        public void onProtocolIncompatible(int i) {

        }

        @Override
        public void onDisconnectServer() {

        }

        @Override
        public void onFirstVideoFrameRendered(String s) {


        }

        @Override
        public void onVideoFrameResolutionChanged(String s, int i, int i1, int i2) {

        }

        @Override
        public void onAudioDeviceChanged(int i) {

        }

        @Override
        public void onReportSpeaker(Map<String, Integer> map, int i) {

        }

        @Override
        public void onSessionStats(AVChatSessionStats avChatSessionStats) {

        }

        @Override
        public void onLiveEvent(int i) {

        }

        @Override
        public void onAudioMixingEvent(int i) {

        }

        @Override
        public void onDeviceEvent(int i, String s) {

        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
            return false;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
            return false;
        }
    };

    /**
     * A local phone call that makes the phone-state observer hang up is reported to the view the
     * same way as a busy or refusing callee.
     */
    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            LogHelper.i("autoHangUpForLocalPhoneObserver");
            ((InQuiryView) iInQuiryView).otherBusyOrRefuse();
        }
    };

    /**
     * 超时通知观察者
     */
    Observer<Long> timeoutObserver =  new Observer<Long>() {
        // The call id is ignored; a timeout is shown to the view as a busy or refusing callee.
        @Override
        public void onEvent(Long callId) {
            LogHelper.i("timeoutObserver");
            ((InQuiryView) iInQuiryView).otherBusyOrRefuse();
        }
    };

    /**
     * Busy and reject both show a toast, notify the view, then destroy the capturer. Agree only
     * calls otherAccept, and any other event type is ignored.
     */
    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {

        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // 对方接受、拒绝或者忙
            LogHelper.i("callAckObserver");
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                ToastUtil.showTextToast("对方正忙");
                ((InQuiryView) iInQuiryView).otherBusyOrRefuse();
                ((InQuiryView) iInQuiryView).destoryCapturer();
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                ToastUtil.showTextToast("对方拒绝了");
                ((InQuiryView) iInQuiryView).otherBusyOrRefuse();
                ((InQuiryView) iInQuiryView).destoryCapturer();
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                ((InQuiryView) iInQuiryView).otherAccept();
            }
        }
    };

    /**
     * When either side hangs up, the capturer is destroyed before the view is told. RTC is not
     * disabled here.
     */
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {

        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            // 通话一方挂断电话的广播回调
            LogHelper.i("callHangupObserver");
            ((InQuiryView) iInQuiryView).destoryCapturer();
            ((InQuiryView) iInQuiryView).otherHangUp();
        }
    };

    /**
     * Any message status change refreshes just the matching item in the view.
     */
    Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            LogHelper.i("messageObserver");
            ((InQuiryView) iInQuiryView).refreshOneItem(message);
        }
    };

    /**
     * Adds or removes all six field observers in one step. Because they are fields, the same
     * instances are passed on register and unregister.
     */
    public void registerNetCallObserver(boolean register) {
        LogHelper.i("registerNetCallObserver:" + register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeTimeoutNotification(timeoutObserver, register);
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, register);
        // The AVChat state observer is registered last, after the notification observers.
        AVChatManager.getInstance().observeAVChatState(avChatStateObserver,register);

    }
    /***** 通话(end) *****/


    /**
     * @param orderId 订单id
     * @param status 状态
     * @param reason 原因
     */
    public void updateOrderStatus(final boolean isAgree, String orderId, String status,String reason){
        // isAgree is only forwarded to the view, through agreeInquiry, once the update succeeds;
        // only the success method is implemented, so nothing reaches the view on failure.
        iInQuiryModel.loadUpdateOrderStatus(orderId, status, reason, mActivity, new IUpdateOrderStatusInterface() {
            @Override
            public void UpdateOrderStatusSuccess(UpdateOrderStatusClazz clazz) {
                ((InQuiryView) iInQuiryView).agreeInquiry(isAgree);
            }
        });
    }


    public void endInquiry(String orderId,String status) {
        // Sends empty content. The view ends the inquiry only after the update succeeds.
        iInQuiryModel.loadUpdateOrderStatus(orderId, status, "", mActivity, new IUpdateOrderStatusInterface() {
            @Override
            public void UpdateOrderStatusSuccess(UpdateOrderStatusClazz clazz) {
                ((InQuiryView) iInQuiryView).endInquiry2();
            }
        });
    }

    public void getOrderInfo(String patientAccount,String doctorId, IGetOderInfoInterface igoii) {
        // Pure pass-through; the order info is delivered straight to the caller's igoii.
        iInQuiryModel.loadOrderInfo(patientAccount,doctorId,igoii);
    }

    /**
     * 时间限制
     */
    public boolean isAddMessage(String startTime,String messageTime,String endTime){
        LogHelper.i("startTime:"+startTime);
        LogHelper.i("messageTime:"+messageTime);
        LogHelper.i("endTime:"+endTime);
        boolean isAdd= false;
        // When judgeStrIsNull holds for both start and end, no window applies and every message
        // passes. If only one of them is null, the bounds check below runs.
        if(CommonUtil.getInstance().judgeStrIsNull(startTime) && CommonUtil.getInstance().judgeStrIsNull(endTime)){
            isAdd= true;
        }else{
            // All three values are parsed to longs and then turned back into strings so getLong
            // can scale short (seconds) values to milliseconds. Example: start "1234567890" has 10
            // digits and becomes 1234567890000, while a 13-digit message time stays as it is.
            long certainStartTime = CommonUtil.getInstance().getLong(startTime);
            long certainMessageTime = CommonUtil.getInstance().getLong(messageTime);
            long certainEndTime = CommonUtil.getInstance().getLong(endTime);

            long startTime2 = getLong(certainStartTime+"");
            long messageTime2 = getLong(certainMessageTime+"");
            long endTime2 = getLong(certainEndTime+"");


            // A normalized end of 0 means only the lower bound applies. Example: start
            // 1234567890000, message 1234567895000, end 0 passes; a message exactly at
            // 1234567890000 fails, because the comparison is strict.
            if(endTime2 == 0){ // 没有结束时间
                if(messageTime2 > startTime2){
                    isAdd= true;
                }
            }else{
                // With an end time, the message must fall strictly inside the open interval, so
                // messages exactly at the start or the end are dropped.
                if(messageTime2 > startTime2 && messageTime2< endTime2){
                    isAdd= true;
                }

            }
        }
        return isAdd;
    }

    /**
     * 不超过10位的时间按秒计，换算为毫秒
     */
    private long getLong(String certainTime){
        long returnTime;
        // Length is the test: "1234567890" (10 characters) becomes 1234567890000, "1234567890123"
        // is kept, and "0" stays 0. Callers pass the text of a long, so parsing always succeeds.
        if(certainTime.length()>10){
            returnTime =  Long.parseLong(certainTime);
        }else{
            returnTime = Long.parseLong(certainTime)*1000;
        }
        return returnTime;
    }


    /**
     * 滚动到最后一条
     */
    public void scrollToLast(RecyclerView view, RecyclerView.Adapter adapter){
        try {
            // With an empty adapter the target position is -1. Any exception here, including a
            // missing layout manager, is printed and ignored so the message update still
            // completes.
            view.getLayoutManager().smoothScrollToPosition(view,null, adapter.getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
