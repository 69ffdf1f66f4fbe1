/*
 * Single-method callback interface that reports only a boolean result to implementers.
 */
package com.eldedor.medical.interfaces.consultation;

public interface refreshTokenInterface {
    void refreshTokenSuccess(boolean result);
}
