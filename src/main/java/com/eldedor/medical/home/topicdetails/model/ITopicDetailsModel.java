package com.eldedor.medical.home.topicdetails.model;

import android.content.Context;

import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.home.TopicCommentInterface;
import com.eldedor.medical.interfaces.home.TopicDetailsInterface;

/**
 * Loading contract for the topic details screen. Every id, page and page size travels as a String
 * and is passed on without parsing. Results arrive only through the given callback, so callers get
 * no return value. The Context goes through to the request layer.
 */
public interface ITopicDetailsModel {
    /**
     * 加载帖子详情
     *
     * @param topic_id
     * @param user_id
     * @param topicDetailsInterface
     * @param fromStart
     * @param context
     */
    void loadTopicDetails(String topic_id, String user_id, TopicDetailsInterface topicDetailsInterface, boolean fromStart, Context context);

    /**
     * 赞
     *
     * @param topic_id
     * @param user_id
     * @param commonEntityInterface
     * @param fromStart
     * @param context
     */
    void loadTopicGood(String topic_id, String user_id, CommonEntityInterface commonEntityInterface, boolean fromStart, Context context);

    /**
     * 评论列表
     *
     * @param topic_id
     * @param user_id
     * @param parent_id
     * @param reply_id
     * @param page
     * @param page_size
     * @param topicCommentInterface
     * @param fromstart
     * @param context
     */
    void loadTopicComment(String topic_id, String user_id, String parent_id, String reply_id, String page, String page_size, TopicCommentInterface topicCommentInterface, boolean fromstart, Context context);

    /**
     * 关注
     *
     * @param user_id
     * @param followers
     * @param commonInterfaces
     * @param context
     */
    void loadFollow(String user_id, String followers, CommonInterfaces commonInterfaces, Context context);

    /**
     * 删除评论
     *
     * @param comment_id
     * @param user_id
     * @param commonInterfaces
     * @param context
     */
    void removeCommentReply(String comment_id, String user_id, CommonInterfaces commonInterfaces, Context context);
}
