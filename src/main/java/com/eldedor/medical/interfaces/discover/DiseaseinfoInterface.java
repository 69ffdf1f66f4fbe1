/*
 * Single-method callback interface that delivers a DiseaseinfoClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover;

import com.eldedor.medical.entitys.home.DiseaseinfoClazz;

public interface DiseaseinfoInterface {
    void getDiseasesuccess(DiseaseinfoClazz diseaseinfoClazz);
}
