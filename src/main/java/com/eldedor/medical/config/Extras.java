/*
 * Constant string keys for intent extras and two integer request codes.
 */
package com.eldedor.medical.config;

public interface Extras {

    String EXTRA_TYPE = "type";

    String EXTRT_MESSAGEID = "messageid";
    String EXTRT_CONTACTID = "contactid";

    String EXTRA_ACCOUNT = "account";

    int REQUEST_CODE_OFFICES = 2;
    int REQUEST_CODE_TITLES = 3;

}
