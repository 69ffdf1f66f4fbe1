/*
 * Extends BaseInterface with one extra callback that delivers an UpdateVersionClazz object.
 */
package com.eldedor.medical.interfaces;

import com.eldedor.medical.base.BaseInterface;
import com.eldedor.medical.entitys.UpdateVersionClazz;

public interface UpdateVersionInterface extends BaseInterface{
    void UpdateVersionSuccess(UpdateVersionClazz clazz);
}
