/*
 * Extends BaseJson with ret as a list of HomeRecommendEntity records.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class HomeRecommendClazz extends BaseJson{


    public List<HomeRecommendEntity> ret;
}
