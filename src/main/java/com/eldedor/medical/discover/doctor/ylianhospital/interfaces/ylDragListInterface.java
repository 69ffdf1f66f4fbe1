/*
 * Single-method interface that delivers a YLDragListClazz result to whichever class implements it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.interfaces;

import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragListClazz;

public interface ylDragListInterface {
    public void  ylDragListSuccess(YLDragListClazz ylDragListClazz);
}
