package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.LiveTrailerClazz;

/**
 * @Description: 直播预告
 */


public interface LiveTrailerInterface {
    /**
     * The isSuccess flag comes with every result, so implementers must handle both values.
     */
    public void LiveTrailerSuccess(boolean isSuccess, LiveTrailerClazz clazz);
}
