/*
 * Single-method callback interface that delivers a HomeRecommendClazz object to implementers.
 */
package com.eldedor.medical.interfaces;

import com.eldedor.medical.entitys.home.HomeRecommendClazz;

public interface HomeRecommedInterface {
    void HomeRecommedSuccess(HomeRecommendClazz result);
}
