/*
 * Runtime exception carrying a server status code and message.
 */
package com.branovex.network;

/**
 * 返回状态异常的
 */
public class ApiException extends RuntimeException {

    protected int mCode;
    private String mMSg;

    /**
     * Leaves the code at 0 and getMSg() null; the text is only in getMessage().
     */
    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.mCode = code;
        this.mMSg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMSg() {
        return mMSg;
    }
}
