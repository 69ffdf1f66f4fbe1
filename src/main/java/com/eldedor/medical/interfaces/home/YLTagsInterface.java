/*
 * Single-method callback that hands its implementer a YLTagsClazz result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLTagsClazz;

/**
 * @Description: 标签分类
 */


public interface YLTagsInterface {
    public void TagsSuccess(YLTagsClazz clazz);
}
