/*
 * An ordered key/value store that JxHttpUtil.post reads directly through the package-private map.
 * Insertion order is kept, and a null key or value is dropped without notice.
 */
package com.eldedor.medical.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JxHttpUtil的请求参数，同名参数后放的覆盖先放的
 */
public class JxRequestParams {
    final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }
}
