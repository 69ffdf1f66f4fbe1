/*
 * Single-method callback interface that delivers an AddgconsultClazz object to implementers.
 */
package com.eldedor.medical.interfaces.consultation;

import com.eldedor.medical.entitys.consultation.AddgconsultClazz;

public interface AddgconsultInterface {
    void AddgconsultSuccess(AddgconsultClazz clazz);
}
