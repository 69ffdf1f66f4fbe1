/*
 * Single-method callback interface that delivers a Common2Clazz object to implementers.
 */
package com.eldedor.medical.interfaces.common;

import com.eldedor.medical.entitys.common.Common2Clazz;

public interface ICommon2Interface {
    public void common2Success(Common2Clazz clazz);
}
