/*
 * Single-method callback interface that delivers an InformationClazz object to implementers.
 */
package com.eldedor.medical.interfaces;

import com.eldedor.medical.entitys.home.InformationClazz;

public interface InformationInterface {

    void informationSuccess(InformationClazz clazz);
}
