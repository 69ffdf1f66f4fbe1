/*
 * Single-method callback interface that hands an ActionEntity to its implementer.
 */
package com.eldedor.medical.interfaces;

import com.eldedor.medical.entitys.ActionEntity;

public interface ActioncenterInterface {
    void getActionSuccess(ActionEntity actionEntity);
}
