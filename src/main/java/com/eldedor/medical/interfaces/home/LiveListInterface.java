/*
 * Two-way callback where implementers receive either a LiveListClazz or a failure string.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.LiveListClazz;

/**
 * @Description: 直播列表
 */


public interface LiveListInterface {
    public void LiveListSuccess(LiveListClazz listClazz);
    public void LiveListFailture(String failuture);
}
