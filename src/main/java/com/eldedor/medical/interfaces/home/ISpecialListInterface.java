package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.SpecialListClazz;

/**
 * @Description: 专区列表
 */


public interface ISpecialListInterface {
    /**
     * The isHead flag comes with every result, so implementers must handle both values.
     */
    public void SpecialListSuccess(boolean isHead, SpecialListClazz clazz);
}
