package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.SpecialClazz;

/**
 * @Description: 专区
 */


public interface ISpecialInterface {
    /**
     * The isSuccess flag comes with every result, so implementers must handle both values.
     */
    public void SpecialSuccesss(boolean isSuccess, SpecialClazz clazz);
}
