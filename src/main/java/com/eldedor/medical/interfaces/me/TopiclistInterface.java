/*
 * Splits the outcome in two: topicListSuccess carries a TopicListClazz, and topicListFaliture
 * carries an error message string.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.me.TopicListClazz;

public interface TopiclistInterface {
    void topicListSuccess(TopicListClazz bean);
    void topicListFaliture(String badMessage);
}
