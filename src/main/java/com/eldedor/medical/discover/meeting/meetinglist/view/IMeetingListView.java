package com.eldedor.medical.discover.meeting.meetinglist.view;

import com.eldedor.medical.entitys.discover.MeetingInfoClazz;

//***********************************************************************************
//category		接口
//***********************************************************************************
public interface IMeetingListView {
    //初始化界面
    void initView();

    //初始化监听
    void initListener();

    //进行分享操作
    void share();

    //获取会议详情
    void getMeetingInfo(MeetingInfoClazz meetingInfoClazz);

    //进行点赞操作
    void addpraise();

    //执行点赞状态
    void praise(boolean is_data);

    //加载会议详情
    void loadMeetingInfo(boolean showLoading);

    //执行收藏状态
    void collection(boolean is_data);

    //执行收藏
    void addcollection();
}
