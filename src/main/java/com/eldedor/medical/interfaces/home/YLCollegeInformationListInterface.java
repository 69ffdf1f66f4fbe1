/*
 * Single-method callback that delivers a YLCollegeInformationListClazz result to whoever
 * implements it.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLCollegeInformationListClazz;

/**
 * @Description: 云医学院-资讯列表
 */


public interface YLCollegeInformationListInterface {
    public void YLCollegeInformationListSuccess(YLCollegeInformationListClazz clazz);
}
