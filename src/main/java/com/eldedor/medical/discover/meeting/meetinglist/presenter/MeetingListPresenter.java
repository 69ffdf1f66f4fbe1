/*
 * Sits between MeetingListView and MeetingListModel: each public method sends one model request,
 * using the stored activity as context, and turns its success callback into a single view call.
 * Collection requests always use the "meetings" type and praise always sends type 1. The
 * collection failure callbacks are empty, so after a failed request the view is not called and its
 * buttons stay as they were.
 */
package com.eldedor.medical.discover.meeting.meetinglist.presenter;

import android.app.Activity;

import com.eldedor.medical.discover.meeting.meetinglist.model.IMeetingListModel;
import com.eldedor.medical.discover.meeting.meetinglist.model.MeetingListModel;
import com.eldedor.medical.discover.meeting.meetinglist.view.IMeetingListView;
import com.eldedor.medical.entitys.discover.MeetingInfoClazz;
import com.eldedor.medical.entitys.me.CollectionClazz;
import com.eldedor.medical.interfaces.discover.MeetingInfoInterface;
import com.eldedor.medical.interfaces.discover.MeetingpraizeInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;

//***********************************************************************************
//category		代理类
//***********************************************************************************
public class MeetingListPresenter {
    private IMeetingListModel meetingListModel;
    private Activity mActivity;
    private IMeetingListView meetingListView;

    //构造函数
    public MeetingListPresenter(IMeetingListView meetingListView, Activity activity) {
        // The model is built here rather than passed in, so each presenter has its own
        // MeetingListModel.
        this.meetingListModel = new MeetingListModel();
        this.meetingListView = meetingListView;
        this.mActivity = activity;
    }

    /**
     * 获取会议详情
     *
     * @param userId
     * @param lessonId
     * @param showLoading
     */
    public void getMeetingInfo(String userId, String lessonId, boolean showLoading) {
        // Reorders the arguments: callers pass userId first, while the model takes lessonId first.
        meetingListModel.loadMeetingInfo(lessonId, userId, mActivity, showLoading, new MeetingInfoInterface() {
            @Override
            public void meetingInfoSuccess(MeetingInfoClazz infoClazz) {
                meetingListView.getMeetingInfo(infoClazz);
            }
        });
    }

    /**
     * 收藏
     *
     * @param userId
     * @param id
     */
    public void addCollection(String userId, String id) {
        meetingListModel.loadAddCollection(userId, id, "meetings", mActivity, new CollectionInterface() {
            @Override
            public void CollectionSuccess(boolean is_ok) {
                meetingListView.collection(is_ok);
            }

            @Override
            public void LoadingFailture(String e) {
            }
        });
    }

    /**
     * 点赞
     *
     * @param id
     * @param userId
     * @param showLoading
     */
    public void praise(String id, String userId, boolean showLoading) {
        meetingListModel.loadpraise(id, userId, mActivity, showLoading, 1, new MeetingpraizeInterface() {
            @Override
            public void meetingPraizeSuccess(CollectionClazz collectionClazz) {
                // Only ret.status of the praise response reaches the view, as the boolean that
                // praise(boolean) expects.
                meetingListView.praise(collectionClazz.ret.status);
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param id
     * @param userId
     */
    public void cancelCollection(String id, String userId) {
        // Uses the same view callback as addCollection; MeetingListView.collection reads
        // is_collection_status to know whether success meant added or removed.
        meetingListModel.loadCancelCollection(id, userId, "meetings", mActivity, new CollectionInterface() {
            @Override
            public void CollectionSuccess(boolean is_ok) {
                meetingListView.collection(is_ok);
            }

            @Override
            public void LoadingFailture(String e) {

            }
        });
    }
}
