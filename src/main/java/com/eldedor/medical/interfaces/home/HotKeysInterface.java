/*
 * Callback that delivers a HotKeysClazz; implementers must also cover everything BaseInterface
 * declares.
 */
package com.eldedor.medical.interfaces.home;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.home.HotKeysClazz;

/**
 * @Description: 热门key
 */


public interface HotKeysInterface  extends BaseInterface {
    public void HotKeysSuccess(HotKeysClazz clazz);
}
