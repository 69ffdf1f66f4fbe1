/*
 * Connects the topic screen to the data layer: each call goes to a DiscoverModel the presenter
 * creates itself, and the reply is passed back through IDiscoverView. Topic pages are always
 * requested with a page size of 15.
 */
package com.eldedor.medical.discover.discover.presenter;

import android.app.Activity;

import com.eldedor.medical.discover.discover.model.DiscoverModel;
import com.eldedor.medical.discover.discover.model.IDiscoverModel;
import com.eldedor.medical.discover.discover.view.IDiscoverView;
import com.eldedor.medical.entitys.discover.AllTopicClazz;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.discover.GetAllTopicListInterface;

/**
 * 发现Presenter
 */
public class DiscoverPresenter {

    /**
     * Used as the context for every model request.
     */
    private Activity mActivity;
    private IDiscoverView iDiscoverView; //发现关注View层
    private IDiscoverModel iDiscoverModel; //发现关注Model层

    public DiscoverPresenter(Activity mActivity, IDiscoverView iDiscoverView) {
        this.mActivity = mActivity;
        this.iDiscoverView = iDiscoverView;
        this.iDiscoverModel = new DiscoverModel();
    }

    /**
     * 获取所有话题
     */
    public void getAllTopic(String userId, String current_page) {
        // The page size is fixed at "15"; current_page is passed through as given.
        iDiscoverModel.loadAllTopic(userId, "15", current_page, mActivity, new GetAllTopicListInterface() {
            @Override
            public void AllTopicListSuccess(AllTopicClazz listAllTopicClazz) {
                iDiscoverView.getAllTopic(listAllTopicClazz);
            }
        });
    }

    /**
     * 删除自己发布的话题
     *
     * @param topicId
     */
    public void getDeleteTopic(String topicId) {
        iDiscoverModel.loadDeleteTopic(mActivity, topicId, new CommonInterfaces() {
            @Override
            public void commonSuccess(boolean isDeleted) {
                // The flag from commonSuccess decides whether the view removes the topic and which
                // toast it shows.
                iDiscoverView.getDeleteTopic(isDeleted);
            }

            // An error string reaches no view callback, so the view's getDeleteTopic is not called
            // and its list stays unchanged.
            @Override
            public void commonFailture(String error) {
            }
        });
    }
}
