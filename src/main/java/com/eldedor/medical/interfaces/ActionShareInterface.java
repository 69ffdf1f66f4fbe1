/*
 * Single-method callback interface that hands an ActiveShareEntity to its implementer.
 */
package com.eldedor.medical.interfaces;

import com.eldedor.medical.entitys.ActiveShareEntity;

public interface ActionShareInterface {
    void getShareInfoSuccess(ActiveShareEntity activeShareClazz);
}
