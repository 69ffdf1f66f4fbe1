/*
 * Bank lookup response; unlike most holders here, its payload sits under data rather than ret, and
 * bankId is an int.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class BankInfoByNumClazz extends BaseJson {

    public BankInfoData data;

    public class BankInfoData {
        public int bankId;
        public String icon;
        public String bankName;
    }
}
