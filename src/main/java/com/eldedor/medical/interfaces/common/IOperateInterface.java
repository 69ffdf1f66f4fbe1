/*
 * Single-method callback interface that delivers an OperateClazz object to implementers.
 */
package com.eldedor.medical.interfaces.common;

import com.eldedor.medical.entitys.common.OperateClazz;

public interface IOperateInterface {
    public void operateResult(OperateClazz clazz);
}
