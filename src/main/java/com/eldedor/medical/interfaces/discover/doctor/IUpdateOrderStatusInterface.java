/*
 * Single-method callback interface that delivers an UpdateOrderStatusClazz object to its
 * implementers, nothing else.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.UpdateOrderStatusClazz;

public interface IUpdateOrderStatusInterface {
    void UpdateOrderStatusSuccess(UpdateOrderStatusClazz updateOrderStatusClazz);
}
