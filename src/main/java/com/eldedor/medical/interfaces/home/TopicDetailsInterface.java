/*
 * Single-method callback that delivers a TopicDetailsClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.TopicDetailsClazz;

/**
 * @Description: 主题
 */


public interface TopicDetailsInterface {
    public void TopicDetailsSuccess(TopicDetailsClazz clazz);
}
