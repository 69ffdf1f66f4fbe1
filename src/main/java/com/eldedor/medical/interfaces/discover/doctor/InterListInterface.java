/*
 * Single-method callback that delivers a whole List of InterListEntity items at once.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.InterListEntity;

import java.util.List;

public interface InterListInterface {
    void interListSuccess(List<InterListEntity> list);
}
