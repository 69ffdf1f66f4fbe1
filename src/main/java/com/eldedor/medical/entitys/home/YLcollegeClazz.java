/*
 * Extends BaseJson with ret as a list of YLcollegeEntity items.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class YLcollegeClazz extends BaseJson{

    public List<YLcollegeEntity>ret;
}
