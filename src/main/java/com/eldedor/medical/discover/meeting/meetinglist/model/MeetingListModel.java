/*
 * Implements IMeetingListModel by forwarding each request unchanged to a task singleton: adding
 * and removing a collection go to MeTask, praise to LessonTask, and meeting details to
 * DiscoverTask. Results come back only through the callback passed in; nothing is returned or kept
 * here.
 */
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
        // Argument order follows the interface, userId before id; the presenter always passes
        // "meetings" as lessonType.
        MeTask.getInstance().addCollection(userId, id, lessonType, context, collectionInterface);
    }

    //取消收藏
    @Override
    public void loadCancelCollection(String lessonId, String userId, String lessonType, Context context, CollectionInterface collectionInterface) {
        // Removal reports through the same CollectionInterface as adding; the view tells the two
        // apart with its own is_collection_status flag.
        MeTask.getInstance().deletecollectionLesson(lessonId, userId, lessonType, context, collectionInterface);
    }

    //点赞
    @Override
    public void loadpraise(String id, String userId, Context context, boolean showLoading, int type, MeetingpraizeInterface praizeInterface) {
        // The loading flag and type are passed through unchanged.
        LessonTask.getInstance().meeting_like(id, userId, context, showLoading, type, praizeInterface);
    }

    //获取会议详情
    @Override
    public void loadMeetingInfo(String lessonId, String userId, Context context, boolean showLoading, MeetingInfoInterface infoInterface) {
        // lessonId comes first here, as in loadCancelCollection; loadAddCollection takes userId first.
        DiscoverTask.getInstance().meetingInfo(lessonId, userId, context, showLoading, infoInterface);
    }

}
