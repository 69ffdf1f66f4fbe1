/*
 * Response whose ret pairs a boolean status with a url string.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

public class UpdateHeadClazz extends BaseJson {

    public Ret ret;

    public class Ret {

        public boolean status;
        public String url;
    }
}
