/*
 * Single-method callback that delivers a YLCollegeSubjectClazz result to whoever implements it.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLCollegeSubjectClazz;

/**
 * @Description: 云医课堂专栏
 */


public interface YLCollegeSubjectInterface {
    public void YLCollegeSubjectSuccess(YLCollegeSubjectClazz clazz);
}
