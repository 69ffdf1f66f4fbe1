/*
 * Single-method callback that delivers two Strings together: a key and a URL.
 */
package com.eldedor.medical.interfaces.discover;

public interface QiNiuKeyInterface {
    void qiNiuKey(String key, String url);
}
