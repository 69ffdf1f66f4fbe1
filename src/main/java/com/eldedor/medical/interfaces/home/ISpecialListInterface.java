package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.SpecialListClazz;

/**
 * @Description: 专区列表
 */


public interface ISpecialListInterface {
    /**
     * The isSuccess flag comes with every result, so implementers must handle both values.
     */
    public void SpecialListSuccess(boolean isSuccess, SpecialListClazz clazz);
}
