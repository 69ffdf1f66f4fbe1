package com.eldedor.medical.interfaces;

public interface IServerReadInterface {
    /**
     * Passes the boolean result together with the title it concerns.
     */
    void serverReadSuccess(boolean result,String title);
}
