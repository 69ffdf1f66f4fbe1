/*
 * Single-method callback interface that delivers a HuifuinfoClazz object to implementers.
 */
package com.eldedor.medical.interfaces.consultation;

import com.eldedor.medical.entitys.consultation.HuifuinfoClazz;

public interface ConsulHuifuInterface {
    void getHuifuListSuccess(HuifuinfoClazz huifuinfoClazz);
}
