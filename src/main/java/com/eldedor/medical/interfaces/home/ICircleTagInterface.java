/*
 * Single-method callback that delivers a CircleTagClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.circle.CircleTagClazz;

/**
 * @Description: 圈子
 */


public interface ICircleTagInterface {
    public void circleTagSuccess(CircleTagClazz clazz);
}
