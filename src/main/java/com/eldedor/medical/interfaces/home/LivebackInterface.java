/*
 * Single-method callback that delivers a LivebackClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.LivebackClazz;

/**
 * @Description: 回放
 */


public interface LivebackInterface {
    public void liveBackSuccess(LivebackClazz clazz);
}
