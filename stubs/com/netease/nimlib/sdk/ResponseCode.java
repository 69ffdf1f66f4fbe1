// Stand-in for the NetEase IM SDK (nimlib), not the maker's code: the result code that the app names.
package com.netease.nimlib.sdk;

public class ResponseCode {
    /** The call ended in an exception, not in an answer. */
    public static final int RES_EXCEPTION = 1000;
}
