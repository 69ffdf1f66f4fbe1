/*
 * Response holder whose ret carries a boolean status and a url string.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class DoctorProveClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public boolean status;
        public String url;
    }
}
