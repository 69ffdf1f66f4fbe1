package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.NewAndRecommendLessonClazz;

/**
 * @Description: 最新精品课程
 */


public interface INewAndRecommendLessonInterface {
    /**
     * The isSuccess flag comes with every result, so implementers must handle both values.
     */
    public void NewAndRecommendLessonClazzSuccess(boolean isSuccess, NewAndRecommendLessonClazz clazz);
}
