/*
 * Single-method callback that delivers a DisciplineClazz result to whoever implements it.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.DisciplineClazz;

/**
 * @Description: 专病
 */


public interface DisciplineInterface {
    public void DisciplineSuccess(DisciplineClazz clazz);
}
