/*
 * Single-method interface that delivers a KeepRecordClazz result to whichever class implements it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.KeepRecordClazz;

public interface YLKeepRecordInterface {
    public void KeepRecordSuccess(KeepRecordClazz keepRecordClazz);
}
