package com.eldedor.medical.home.topicdetails.model;

import android.content.Context;

import com.eldedor.medical.Task.LessonTask;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.home.TopicCommentInterface;
import com.eldedor.medical.interfaces.home.TopicDetailsInterface;

/**
 * Thin delegate with no state of its own. Topic details, likes and comments go to the LessonTask
 * singleton; follow and comment deletion go to MeTask. One instance can therefore serve any number
 * of requests.
 */
public class TopicDetailsModel implements ITopicDetailsModel {
    @Override
    public void loadTopicDetails(String topic_id, String user_id, TopicDetailsInterface topicDetailsInterface, boolean fromStart, Context context) {
        LessonTask.getInstance().get_topic_details(topic_id, user_id, topicDetailsInterface, fromStart, context);
    }

    @Override
    public void loadTopicGood(String topic_id, String user_id, CommonEntityInterface commonEntityInterface, boolean fromStart, Context context) {
        LessonTask.getInstance().get_topic_good(topic_id, user_id, commonEntityInterface, fromStart, context);
    }

    @Override
    public void loadTopicComment(String topic_id, String user_id, String parent_id, String reply_id, String page, String page_size, TopicCommentInterface topicCommentInterface, boolean fromstart, Context context) {
        // All nine arguments keep their order across this call. parent_id comes before reply_id
        // and page before page_size, so swapping two String arguments compiles but changes the
        // query.
        LessonTask.getInstance().get_topic_comment(topic_id, user_id, parent_id, reply_id, page, page_size, topicCommentInterface, fromstart, context);
    }

    @Override
    public void loadFollow(String user_id, String followers, CommonInterfaces commonInterfaces, Context context) {
        MeTask.getInstance().fansFollowers(user_id, followers, commonInterfaces, context);
    }

    @Override
    public void removeCommentReply(String comment_id, String user_id, CommonInterfaces commonInterfaces, Context context) {
        MeTask.getInstance().commentReplyDelete(comment_id, user_id, commonInterfaces, context);
    }
}
