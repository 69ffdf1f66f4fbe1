/*
 * Hands the raw response over as a byte array, leaving any decoding to the implementer.
 */
package com.eldedor.medical.interfaces.me;

public interface GetCaptchaInterface {
    void GetCaptchaSuccess(byte[] response);
}
