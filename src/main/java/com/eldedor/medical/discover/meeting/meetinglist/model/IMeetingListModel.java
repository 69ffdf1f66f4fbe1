package com.eldedor.medical.discover.meeting.meetinglist.model;

import android.content.Context;

import com.eldedor.medical.interfaces.discover.MeetingInfoInterface;
import com.eldedor.medical.interfaces.discover.MeetingpraizeInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;

//***********************************************************************************
//category		接口
//***********************************************************************************
public interface IMeetingListModel {
    //收藏
    void loadAddCollection(String userId, String id, String lessonType, Context context, CollectionInterface collectionInterface);

    //取消收藏
    void loadCancelCollection(String lessonId, String userId, String lessonType, Context context, CollectionInterface collectionInterface);

    //点赞
    void loadpraise(String id, String userId, Context context, boolean showLoading, int type, MeetingpraizeInterface praizeInterface);

    //获取会议详情
    void loadMeetingInfo(String lessonId, String userId, Context context, boolean showLoading, MeetingInfoInterface infoInterface);
}
