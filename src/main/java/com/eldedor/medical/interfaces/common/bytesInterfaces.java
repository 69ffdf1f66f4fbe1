/*
 * Single-method callback whose data arrives typed as a String, not a byte array.
 */
package com.eldedor.medical.interfaces.common;

public interface bytesInterfaces {
    void getbyte(String bytes);
}
