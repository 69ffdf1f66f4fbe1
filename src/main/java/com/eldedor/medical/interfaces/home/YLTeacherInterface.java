/*
 * Single-method callback that hands its implementer a YLTeacherClazz result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLTeacherClazz;

/**
 * @Description: 讲师库
 */


public interface YLTeacherInterface {
    public void YLTeacherSuccess(YLTeacherClazz clazz);
}
