/*
 * Callback that passes a generic CommonEntity to its implementer instead of a dedicated type.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.CommonEntity;

/**
 * @Description: 主题评论
 */


public interface TopicCommentInterface {
    public void topicCommentSuccess(CommonEntity clazz);
}
