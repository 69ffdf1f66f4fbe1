/*
 * Delivers a CollectionLessonClazz through one callback, with implementers also taking on whatever
 * BaseInterface declares.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.CollectionLessonClazz;

/** 收藏课程 */

public interface CollectionLessonInterface extends BaseInterface {
    void CollectionLessonSuccess(CollectionLessonClazz bean);
}
