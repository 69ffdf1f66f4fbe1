/*
 * Single-method callback that delivers a LiveSetClazz result to its implementer.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.entitys.home.LiveSetClazz;

/**
 * @Description: 提醒设置
 */


public interface LiveSetInterface {
    public void LiveSetSuccess(LiveSetClazz clazz);
}
