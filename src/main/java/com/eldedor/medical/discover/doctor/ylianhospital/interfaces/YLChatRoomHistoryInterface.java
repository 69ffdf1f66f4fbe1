/*
 * Single-method interface that delivers a YLChatRoomClazz result to whichever class implements it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLChatRoomClazz;

public interface YLChatRoomHistoryInterface {
    public void ChatRoomHistorySuccess(YLChatRoomClazz chatRoomClazz);
}
