/*
 * Account summary holder; balance and canwithdraw are floats, so amounts carry binary rounding,
 * and 0.1, for example, is not stored exactly.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class AccountInfoClazz extends BaseJson{

    public accountRet ret;

    public class accountRet {

        public float balance;
        public String explain;
        public float canwithdraw;
        public boolean isSetPaypasswd;
    }
}
