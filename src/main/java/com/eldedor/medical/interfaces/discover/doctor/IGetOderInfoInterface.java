/*
 * Single-method callback interface that delivers a GetorderInfoClazz object to its implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.GetorderInfoClazz;

public interface IGetOderInfoInterface {
    void GetorderInfoSuccess(GetorderInfoClazz getorderInfoClazz);
}
