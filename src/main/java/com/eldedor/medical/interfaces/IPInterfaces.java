/*
 * Single-method callback interface that delivers one String value to its implementer.
 */
package com.eldedor.medical.interfaces;

public interface IPInterfaces {
    void IPSuccess(String IP);
}
