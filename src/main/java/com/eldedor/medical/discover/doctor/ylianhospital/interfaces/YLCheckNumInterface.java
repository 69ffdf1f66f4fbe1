/*
 * Single-method interface that delivers a YLCheckUNReadNumClazz result to whichever class
 * implements it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLCheckUNReadNumClazz;

public interface YLCheckNumInterface {
    public void checkNumSuccess(YLCheckUNReadNumClazz checkUNReadNumClazz);
}
