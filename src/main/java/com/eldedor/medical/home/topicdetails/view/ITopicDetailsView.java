package com.eldedor.medical.home.topicdetails.view;

import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.home.TopicDetailsClazz;

/**
 * Screen contract driven by TopicDetailsPresenter. getTopicDetails, getThumbUp, getDeleteTopic,
 * getComment, getFollow and remove receive request results. The remaining methods set up the
 * screen or handle user actions.
 */
public interface ITopicDetailsView {

    void initView();

    /**
     * 设置监听
     */
    void initListener();

    /**
     * 获取帖子详情
     *
     * @param topicDetailsClazz
     */
    void getTopicDetails(TopicDetailsClazz topicDetailsClazz);

    /**
     * 赞
     *
     * @param commonEntity
     */
    void getThumbUp(CommonEntity commonEntity);

    /**
     * 删帖 结果
     *
     * @param isSuccess
     */
    void getDeleteTopic(boolean isSuccess);

    /**
     * 评论列表
     *
     * @param commonEntity
     */
    void getComment(CommonEntity commonEntity);

    /**
     * 关注结果
     *
     * @param followed
     */
    void getFollow(boolean followed);

    /**
     * 删除评论 回复
     *
     * @param isSuccess
     */
    void remove(boolean isSuccess);

    void clickImageView(int position);

    /**
     * 点赞
     */
    void thumbUp();

    /**
     * 评论
     */
    void comment();

    /**
     * 关注
     */
    void setFollow();

    /**
     * 删帖
     */
    void deleteTopic();

    /**
     * 分享
     */
    void share();

    /**
     * 评论按钮
     */
    void setComment();

    /**
     * 移除
     */
    void setRemove();
}
