/*
 * Hands an UpdateHeadClazz to the implementer when fileUploadSuccess fires; no failure method is
 * declared.
 */
package com.eldedor.medical.interfaces.me;

import com.eldedor.medical.entitys.UpdateHeadClazz;

public interface FileUploadInterface {
    void fileUploadSuccess(UpdateHeadClazz bean);
}
