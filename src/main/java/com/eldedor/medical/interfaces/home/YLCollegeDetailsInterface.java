/*
 * Single-method callback that delivers a YLCollegeDetailsClazz result to whoever implements it.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLCollegeDetailsClazz;

/**
 * @Description: 云医课堂详情
 */

public interface YLCollegeDetailsInterface {
    public void YLCollegeDetailsSuccess(YLCollegeDetailsClazz clazz);
}
