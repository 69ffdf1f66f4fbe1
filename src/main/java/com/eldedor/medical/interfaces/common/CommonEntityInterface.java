/*
 * Single-method callback interface that delivers a CommonEntity object to implementers.
 */
package com.eldedor.medical.interfaces.common;

import com.eldedor.medical.entitys.CommonEntity;

public interface CommonEntityInterface {
    void CommonEntitySuccess(CommonEntity entity);
}
