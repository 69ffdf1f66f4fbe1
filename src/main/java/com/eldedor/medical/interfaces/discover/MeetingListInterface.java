/*
 * Two callbacks: one delivers a MeetingListEntity, the other a String error type.
 */
package com.eldedor.medical.interfaces.discover;

import com.eldedor.medical.entitys.MeetingListEntity;

public interface MeetingListInterface {
    void meetingListSuccess(MeetingListEntity meetingListEntity);

    void meetingListFailture(String errType);
}
