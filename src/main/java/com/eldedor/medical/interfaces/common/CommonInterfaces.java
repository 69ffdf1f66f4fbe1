/*
 * Two callbacks: one delivers a boolean result, the other a String error.
 */
package com.eldedor.medical.interfaces.common;

public interface CommonInterfaces {
    void commonSuccess(boolean result);
    void commonFailture(String error);
}
