package com.eldedor.medical.home.topicdetails.model;

import android.content.Context;

import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.home.TopicCommentInterface;
import com.eldedor.medical.interfaces.home.TopicDetailsInterface;

/**
 * Loading contract for the topic details screen. Every id, type and content travels as a String
 * and is passed on without parsing. Results arrive only through the given callback, so callers get
 * no return value. The Context goes through to the request layer.
 */
public interface ITopicDetailsModel {
    /**
     * 加载帖子详情
     *
     * @param user_id
     * @param topic_id
     * @param topicDetailsInterface
     * @param showDialog
     * @param context
     */
    void loadTopicDetails(String user_id, String topic_id, TopicDetailsInterface topicDetailsInterface, boolean showDialog, Context context);

    /**
     * 赞
     *
     * @param user_id
     * @param topic_id
     * @param commonEntityInterface
     * @param showDialog
     * @param context
     */
    void loadTopicGood(String user_id, String topic_id, CommonEntityInterface commonEntityInterface, boolean showDialog, Context context);

    /**
     * 评论列表
     *
     * @param topic_id
     * @param target_user_id
     * @param user_id
     * @param type
     * @param content
     * @param pid
     * @param topicCommentInterface
     * @param showDialog
     * @param context
     */
    void loadTopicComment(String topic_id, String target_user_id, String user_id, String type, String content, String pid, TopicCommentInterface topicCommentInterface, boolean showDialog, Context context);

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
     * @param user_id
     * @param comment_id
     * @param commonInterfaces
     * @param context
     */
    void removeCommentReply(String user_id, String comment_id, CommonInterfaces commonInterfaces, Context context);
}
