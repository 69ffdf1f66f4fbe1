/*
 * Single-method callback interface that delivers one String URL to its implementer.
 */
package com.eldedor.medical.interfaces;

public interface uploadSucInterface {
    void suc(String url);
}
