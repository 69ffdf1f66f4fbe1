/*
 * Declares the data operations the inquiry screen needs: reading and pulling NIM message history,
 * sending messages, watching incoming messages, clearing unread counts and updating the NIM user
 * profile. It also covers HTTP calls for order status and order info. Results come back through
 * the callback interfaces passed in, not through return values, since every method returns void.
 */
package com.eldedor.medical.discover.doctor.inquiry.model;

import android.content.Context;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.eldedor.medical.interfaces.discover.doctor.IGetOderInfoInterface;
import com.eldedor.medical.interfaces.discover.doctor.ISendMessage;
import com.eldedor.medical.interfaces.discover.doctor.IUpdateOrderStatusInterface;

import java.util.List;
import java.util.Map;

public interface IInQuiryModel {

    /**
     * Results arrive asynchronously in callbackWrapper, not as a return value.
     */
    public void queryMessageListEx(final IMMessage anchor, QueryDirectionEnum direction, int limit, boolean isClearHistory, RequestCallbackWrapper<List<IMMessage>> callbackWrapper);

    public void pullMessageHistoryEx(IMMessage anchor, long time, int limit, QueryDirectionEnum direction, boolean resetHisroty);

    public void pullMessageHistory(IMMessage anchor, int limit, boolean resetHisroty);

    public void clearUnreadCount(String contactId, SessionTypeEnum sessionType);

    /**
     * Reports success or failure through sendMessage; the overload below gives the caller no
     * outcome.
     */
    public void sendMessage(IMMessage message, boolean resend, ISendMessage sendMessage);

    public void sendMessage(IMMessage message, boolean resend);

    /**
     * Passing true registers the observer and false removes it; pass the same observer instance
     * for both.
     */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    public void loadUpdateOrderStatus(String orderId, String status, String content, Context context, IUpdateOrderStatusInterface updateOrderStatusInterface);

    public void loadOrderInfo(String patientAccount, String doctorId, IGetOderInfoInterface getOderInfoInterface);

    public void updateNimUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
