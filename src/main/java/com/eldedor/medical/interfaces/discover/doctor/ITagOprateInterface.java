/*
 * Single-method callback interface that delivers a TagOprateClazz object to implementers.
 */
package com.eldedor.medical.interfaces.discover.doctor;

import com.eldedor.medical.entitys.discover.doctor.TagOprateClazz;

public interface ITagOprateInterface {
    void tagOprateSuccess(TagOprateClazz clazz);
}
