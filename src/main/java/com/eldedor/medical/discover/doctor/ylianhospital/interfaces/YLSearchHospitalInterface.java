/*
 * Single-method interface that delivers a YLSearchHospitalClazz result to whichever class
 * implements it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLSearchHospitalClazz;

public interface YLSearchHospitalInterface {
    public void SearchHospitalSuccess(YLSearchHospitalClazz searchHospitalClazz);
}
