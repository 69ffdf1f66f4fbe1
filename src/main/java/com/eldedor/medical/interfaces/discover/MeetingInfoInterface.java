/*
 * Single-method callback interface that delivers a MeetingInfoClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover;

import com.eldedor.medical.entitys.discover.MeetingInfoClazz;

public interface MeetingInfoInterface {
    void meetingInfoSuccess(MeetingInfoClazz meetingInfoClazz);
}
