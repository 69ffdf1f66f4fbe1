/*
 * Single-method interface that passes a YLTrasNoDetailsClazz result together with a separate long
 * Id.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLTrasNoDetailsClazz;

public interface YLTrasNoDetailsInterface {
    public void TrasNoDetailsSuccess(YLTrasNoDetailsClazz trasNoDetailsClazz,long Id);
}
