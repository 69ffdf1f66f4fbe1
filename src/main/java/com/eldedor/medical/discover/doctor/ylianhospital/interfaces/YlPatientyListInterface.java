/*
 * Single-method interface that delivers a YlPatientyListClazz result to whichever class implements
 * it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YlPatientyListClazz;

public interface YlPatientyListInterface {
    public void patientListSuccess(YlPatientyListClazz ylPatientyListClazz);
}
