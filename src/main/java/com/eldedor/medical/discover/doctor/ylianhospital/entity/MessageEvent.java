/*
 * Holds a single CPushMessage so that it can be passed along as one event object; the constructor
 * and the setter store the message as given, and the getter returns it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import com.alibaba.sdk.android.push.notification.CPushMessage;

/**
 * EventBus消息类(推送消息)
 */
public class MessageEvent {

    /**
     * May be null, because neither the constructor nor the setter checks it.
     */
    private CPushMessage cPushMessage;

    public MessageEvent(CPushMessage cPushMessage) {
        this.cPushMessage = cPushMessage;
    }

    /**
     * @return the cPushMessage
     */
    public CPushMessage getcPushMessage() {
        return cPushMessage;
    }

    /**
     * @param cPushMessage the cPushMessage to set
     */
    public void setcPushMessage(CPushMessage cPushMessage) {
        this.cPushMessage = cPushMessage;
    }

}
