// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// A local, in-memory IM: services are created on first use and kept for the process.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    public static synchronized <T> T getService(Class<T> cls) {
        Object s = services.get(cls);
        if (s == null) {
            try {
                s = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + cls, e);
            }
            services.put(cls, s);
        }
        return cls.cast(s);
    }
}
