/*
 * Single-method callback interface that delivers an AllTopicClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover;

import com.eldedor.medical.entitys.discover.AllTopicClazz;

public interface GetAllTopicListInterface {
    void AllTopicListSuccess(AllTopicClazz topicClazz);
}
