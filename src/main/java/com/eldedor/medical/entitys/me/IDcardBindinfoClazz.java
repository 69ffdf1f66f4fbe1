/*
 * Response holder whose ret gives name and idcard strings and an isBindCard boolean.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class IDcardBindinfoClazz extends BaseJson{

    public IDcardBindinfoRet ret;

    public class IDcardBindinfoRet {

        public String name;
        public String idcard;
        public boolean isBindCard;
    }
}
