/*
 * Extends BaseInterface with one extra callback that delivers a ZhiChengClazz object.
 */
package com.eldedor.medical.interfaces;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.me.ZhiChengClazz;

public interface ZhiChengInterface extends BaseInterface{

    void ZhiChengSuccess(ZhiChengClazz zhiChengClazz);
}
