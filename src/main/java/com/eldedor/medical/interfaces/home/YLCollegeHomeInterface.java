/*
 * Single-method callback that delivers a YLCollegeHomeClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLCollegeHomeClazz;

/**
 * @Description: 云医课堂首页
 */


public interface YLCollegeHomeInterface {
    public void YLCollegeHomeSuccess(YLCollegeHomeClazz clazz);
}
