// Stand-in for Umeng share (PlatformConfig), not the maker's code: keeps the platform keys.
package com.umeng.socialize;

public final class PlatformConfig {
    static String weixinId;
    static String qqId;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
    }
}
