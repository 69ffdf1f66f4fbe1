package com.eldedor.medical.discover.discover.model;

import android.content.Context;

import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.discover.GetAllTopicListInterface;

/**
 * description : 发现关注Model层
 */
public interface IDiscoverModel {

    /**
     * 删除自己发布的话题
     *
     * @param topicId
     * @param context
     * @param commonInterfaces
     */
    public void loadDeleteTopic(Context context, String topicId, CommonInterfaces commonInterfaces);

    /**
     * 获取所有话题
     *
     * @param userId
     * @param pageSize
     * @param page
     * @param context
     * @param getAllTopicListInterface
     */
    public void loadAllTopic(String userId, String pageSize, String page, Context context, GetAllTopicListInterface getAllTopicListInterface);
}
