package com.eldedor.medical.interfaces.discover;

public interface delCertificateInterface {
    /**
     * Passes the boolean result along with the int type it applies to.
     */
    void delSuccess(boolean result,int type);
}
