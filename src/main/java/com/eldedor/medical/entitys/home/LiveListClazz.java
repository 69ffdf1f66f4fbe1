/*
 * Extends BaseJson with ret as a list of LiveListEntity items.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 直播列表数据
 */

public class LiveListClazz extends BaseJson {
    public List<LiveListEntity> ret;
}
