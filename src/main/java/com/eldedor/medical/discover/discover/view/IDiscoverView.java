package com.eldedor.medical.discover.discover.view;

import com.eldedor.medical.entitys.discover.AllTopicClazz;

/**
 * description : 发现View层
 */

public interface IDiscoverView {

    //获取所有话题
    public void getAllTopic(AllTopicClazz listAllTopicClazz);

    //删除自己的话题
    public void getDeleteTopic(boolean isDelete);

}
