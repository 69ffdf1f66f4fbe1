/*
 * Single-method interface that delivers an UpdateSignImgClazz result to whichever class implements
 * it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.UpdateSignImgClazz;

public interface YLUpdateSignImgInterface {
    public void UpdateSignImgSuccess(UpdateSignImgClazz updateSignImgClazz);
}
