/*
 * Single-method callback that hands its implementer a PlaySuccessClazz result object.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.home.entity.PlaySuccessClazz;

public interface LivePlayInterface {
    void livePlaySuccess(PlaySuccessClazz playSuccessClazz);
}
