/*
 * Response holder whose ret carries a single boolean status.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class ForgetPwdClazz extends BaseJson{

    public RetEntity ret;

    public class RetEntity {

        public boolean status;
    }
}
