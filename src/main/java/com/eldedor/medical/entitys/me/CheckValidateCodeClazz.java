/*
 * Response holder whose ret carries a single boolean status.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class CheckValidateCodeClazz  extends BaseJson{

    public Ret ret;

    public class Ret {

        public boolean status;
    }
}
