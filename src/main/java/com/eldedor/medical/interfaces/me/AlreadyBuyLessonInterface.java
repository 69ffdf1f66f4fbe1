/*
 * Delivers an AlreadyBuyLessonClazz through one callback, with implementers also bound by the
 * methods BaseInterface declares.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.AlreadyBuyLessonClazz;

/** 已购课程 */

public interface AlreadyBuyLessonInterface extends BaseInterface {
    void AlreadyBuyLessonSuccess(AlreadyBuyLessonClazz bean);
}
