/*
 * Callback that hands its implementer a generic CommonEntity rather than a dedicated type.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.CommonEntity;

/**
 * @Description: 直播课程
 */


public interface LiveLessonInterface {
    public void LiveLessonSuccess(CommonEntity commonEntity);
}
