package com.eldedor.medical.discover.meeting.meetinglist.model;

import android.content.Context;

import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.Task.LessonTask;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.interfaces.discover.MeetingInfoInterface;
import com.eldedor.medical.interfaces.discover.MeetingpraizeInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;

//***********************************************************************************
//category		接口实现
//***********************************************************************************
public class MeetingListModel implements IMeetingListModel {

    //收藏
    @Override
    public void loadAddCollection(String userId, String id, String lessonType, Context context, CollectionInterface collectionInterface) {
        // Each method only forwards to the shared task singleton, keeping the argument order of
        // this interface; the request and its callback are handled there.
        MeTask.getInstance().addCollection(userId, id, lessonType, context, collectionInterface);
    }

    //取消收藏
    @Override
    public void loadCancelCollection(String userId, String lessonId, String lessonType, Context context, CollectionInterface collectionInterface) {
        MeTask.getInstance().deletecollectionLesson(userId, lessonId, lessonType, context, collectionInterface);
    }

    //点赞
    @Override
    public void loadpraise(String id, String userId, Context context, boolean isLogin, int type, MeetingpraizeInterface praizeInterface) {
        // The login flag and type are passed through unchanged.
        LessonTask.getInstance().meeting_like(id, userId, context, isLogin, type, praizeInterface);
    }

    //获取会议详情
    @Override
    public void loadMeetingInfo(String lessonId, String userId, Context context, boolean isLogin, MeetingInfoInterface infoInterface) {
        // lessonId comes first here, unlike the collection calls, which take userId first.
        DiscoverTask.getInstance().meetingInfo(lessonId, userId, context, isLogin, infoInterface);
    }

}
