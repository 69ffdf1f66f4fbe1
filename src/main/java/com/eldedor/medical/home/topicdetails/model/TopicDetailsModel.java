/*
 * Implements the topic details loading contract by forwarding each call unchanged to one of two
 * singleton request objects. Details, thumbs-up and comment requests go to LessonTask, while
 * follow and comment-reply deletion go to MeTask. The class keeps no state of its own, so results
 * reach the caller only through the callback it passed in, and the Context and showDialog flag are
 * handed on exactly as given.
 */
package com.eldedor.medical.home.topicdetails.model;

import android.content.Context;

import com.eldedor.medical.Task.LessonTask;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.home.TopicCommentInterface;
import com.eldedor.medical.interfaces.home.TopicDetailsInterface;

public class TopicDetailsModel implements ITopicDetailsModel {
    @Override
    public void loadTopicDetails(String user_id, String topic_id, TopicDetailsInterface topicDetailsInterface, boolean showDialog, Context context) {
        LessonTask.getInstance().get_topic_details(user_id, topic_id, topicDetailsInterface, showDialog, context);
    }

    @Override
    public void loadTopicGood(String user_id, String topic_id, CommonEntityInterface commonEntityInterface, boolean showDialog, Context context) {
        LessonTask.getInstance().get_topic_good(user_id, topic_id, commonEntityInterface, showDialog, context);
    }

    @Override
    public void loadTopicComment(String topic_id, String target_user_id, String user_id, String type, String content, String pid, TopicCommentInterface topicCommentInterface, boolean showDialog, Context context) {
        // All nine arguments keep their order across this call. target_user_id comes before
        // user_id and content before pid, so swapping two String arguments compiles but changes
        // the query.
        LessonTask.getInstance().get_topic_comment(topic_id, target_user_id, user_id, type, content, pid, topicCommentInterface, showDialog, context);
    }

    /**
     * loadFollow and removeCommentReply take no showDialog flag, so the MeTask calls receive only
     * the ids, the callback and the Context.
     */
    @Override
    public void loadFollow(String user_id, String followers, CommonInterfaces commonInterfaces, Context context) {
        MeTask.getInstance().fansFollowers(user_id, followers, commonInterfaces, context);
    }

    @Override
    public void removeCommentReply(String user_id, String comment_id, CommonInterfaces commonInterfaces, Context context) {
        MeTask.getInstance().commentReplyDelete(user_id, comment_id, commonInterfaces, context);
    }
}
