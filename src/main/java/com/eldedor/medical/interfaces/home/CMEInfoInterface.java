/*
 * Single-method callback that hands its implementer a CMEInfoClazz result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.CMEInfoClazz;

public interface CMEInfoInterface {
    public void CMEInfoSuccess(CMEInfoClazz infoClazz);
}
