package com.eldedor.medical.discover.doctor.inquiry.model;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.interfaces.discover.doctor.IGetOderInfoInterface;
import com.eldedor.medical.interfaces.discover.doctor.ISendMessage;
import com.eldedor.medical.interfaces.discover.doctor.IUpdateOrderStatusInterface;
import com.eldedor.medical.utils.LogHelper;

import java.util.List;
import java.util.Map;

/**
 * Implements IInQuiryModel by forwarding each call to a NIMClient service or to the LoadHttpTask
 * singleton. It holds no state, so instances are interchangeable and calls need no set-up order
 * here. Asynchronous outcomes reach the caller only where a callback parameter exists.
 * pullMessageHistoryEx, pullMessageHistory, the two-argument sendMessage and updateNimUserInfo
 * give the caller no result.
 */
public class InQuiryModel implements IInQuiryModel {
    @Override
    public void queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean isClearHistory, RequestCallbackWrapper<List<IMMessage>> callbackWrapper) {
        // The service is looked up on every call rather than cached; the query result reaches the
        // caller only through callbackWrapper.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, direction, limit, isClearHistory)
                .setCallback(callbackWrapper);
    }

    @Override
    public void pullMessageHistoryEx(IMMessage anchor, long time, int limit, QueryDirectionEnum direction, boolean resetHisroty) {
        // No callback is attached, so the caller cannot learn whether the pull succeeded or what
        // it returned.
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor,time,limit,direction,resetHisroty);
    }

    @Override
    public void pullMessageHistory(IMMessage anchor, int limit, boolean resetHisroty) {
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor,limit,resetHisroty);
    }

    @Override
    public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        // Clears the unread count for one contact and session type; nothing is reported back.
        NIMClient.getService(MsgService.class).clearUnreadCount(contactId,sessionType);
    }

    @Override
    public void sendMessage(final IMMessage message, boolean resend, final ISendMessage sendMessage) {
        // Success and failure both come back through onSendMessageResult, with true or false and
        // the same message object, so one handler covers both outcomes.
        NIMClient.getService(MsgService.class).sendMessage(message,resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                sendMessage.onSendMessageResult(message,true);
            }

            @Override
            public void onFailed(int code) {
                sendMessage.onSendMessageResult(message,false);
            }

            @Override
            public void onException(Throwable exception) {
                sendMessage.onSendMessageResult(message,false);
            }
        });
    }

    @Override
    public void sendMessage(IMMessage message, boolean resend) {
        // Fire-and-forget: the returned call's result is ignored, so the caller cannot observe
        // failures.
        NIMClient.getService(MsgService.class).sendMessage(message, resend);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> incomingMessageObserver, boolean register) {
        // Forwards the register flag unchanged, so unregistering needs the same observer object
        // that was registered.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    @Override
    public void loadUpdateOrderStatus(String orderId, String status, String content, Context context, IUpdateOrderStatusInterface updateOrderStatusInterface) {
        // The Context and callback go to LoadHttpTask unchanged; the outcome reaches the caller
        // through updateOrderStatusInterface.
        LoadHttpTask.getInstance().loadUpdateOrderStatus(orderId,status,content,context,updateOrderStatusInterface);
    }

    @Override
    public void loadOrderInfo(String patientAccount, String doctorId, IGetOderInfoInterface getOderInfoInterface) {
        // The third argument of loadGetOrderInfo is always passed as a fixed empty string, so
        // callers can only choose the patient account and doctor id.
        LoadHttpTask.getInstance().loadGetOrderInfo(patientAccount,doctorId,"",getOderInfoInterface);
    }

    @Override
    public void updateNimUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        // The result code and any exception are only logged through LogHelper.e; callers are not
        // told whether the profile update worked.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                LogHelper.e("updateNimUserInfo"+code+"::"+result);
            }
        });
    }
}
