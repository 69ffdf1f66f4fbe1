/*
 * Two-way callback where implementers receive a HomeSearchClazz result or, on the other path, an
 * error message.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.HomeSearchClazz;

/**
 * @Description: 全局搜索
 */


public interface HomeSearchInterface {
    public void homeSearchSuccess(HomeSearchClazz clazz);
    public void homeSearchFailture(String errorMessage);
}
