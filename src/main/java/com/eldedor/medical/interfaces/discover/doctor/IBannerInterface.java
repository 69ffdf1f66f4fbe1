/*
 * Single-method callback interface that delivers a BannerClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.BannerClazz;

public interface IBannerInterface {
    void bannerSuccess(BannerClazz bannerClazz);
}
