/*
 * Single-method callback delivering a HuizhenInfoClazz, taken from the discover entity package.
 */
package com.eldedor.medical.interfaces.consultation;

import com.eldedor.medical.entitys.discover.HuizhenInfoClazz;

public interface ConsultationInfoInterface {
    void getInfoSuccess(HuizhenInfoClazz huizhenInfoClazz);
}
