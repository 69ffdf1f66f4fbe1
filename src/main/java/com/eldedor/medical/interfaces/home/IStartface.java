/*
 * Single-method callback that hands its implementer a StartClazz result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.StartClazz;

public interface IStartface {
    public void startSuccess(StartClazz clazz);
}
