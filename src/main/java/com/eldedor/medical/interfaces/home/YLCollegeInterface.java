/*
 * Single-method callback that hands its implementer a YLcollegeClazz result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.YLcollegeClazz;

/**
 * @Description: 云医学院
 */


public interface YLCollegeInterface {
    public void YLCollegeSuccess(YLcollegeClazz clazz);
}
