// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk), not the maker's code.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    /** Registers the app with WeChat; false when WeChat is not installed. */
    boolean registerApp(String appId);
}
