package com.eldedor.medical.discover.discover.model;

import android.content.Context;

import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.discover.GetAllTopicListInterface;

/**
 * @description: 发现
 */

public class DiscoverModel implements IDiscoverModel {

    /**
     * 删除话题
     *
     * @param topicId
     * @param context
     * @param commonInterfaces
     */
    @Override
    public void loadDeleteTopic(Context context, String topicId, CommonInterfaces commonInterfaces) {
        // Forwards straight to the DiscoverTask singleton. The result comes back only through the
        // commonInterfaces callback.
        DiscoverTask.getInstance().removeTopic(context, topicId, commonInterfaces);
    }

    /**
     * 获取所有话题
     *
     * @param userId
     * @param pageSize
     * @param page
     * @param context
     * @param getAllTopicListInterface
     */
    @Override
    public void loadAllTopic(String userId, String pageSize, String page, Context context, GetAllTopicListInterface getAllTopicListInterface) {
        // Page size and page are passed through unchanged as strings.
        DiscoverTask.getInstance().getAllTopic(userId, pageSize, page, context, getAllTopicListInterface);
    }
}
