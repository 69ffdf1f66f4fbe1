/*
 * Single-method callback that hands its implementer a SignUpDownClazz result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.SignUpDownClazz;

public interface LiveEnrollIngerface {
    public void LiveEnrollSuccess(SignUpDownClazz clazz);
}
