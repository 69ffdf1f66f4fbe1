package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * Reply carrying a total unread message count in data.unreadTotalNum.
 */
public class YLCheckUNReadNumClazz extends BaseYLJson {

    public UnReadNumData data;
    public class UnReadNumData{
        public int unreadTotalNum;//未读消息数
    }
}
