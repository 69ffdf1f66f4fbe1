/*
 * Order response holder: ret carries an order's status, pay type, amount, ids and creation time,
 * each typed as String, so money must be parsed before any arithmetic.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

public class AlipayOrderClazz extends BaseJson{

    public Ret ret;

    public class Ret {

        public String status;
        public String payType;
        public String num;
        public String ip;
        public String id;
        public String money;
        public String uid;
        public String type;
        public String createTime;
    }
}
