/*
 * Single-method callback interface that delivers an OpinionClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.OpinionClazz;

public interface IOpinionInterface {
    void opinionSuccess(OpinionClazz opinionClazz);
}
