/*
 * Order response holder whose DataBean mixes payment request fields such as appid, nonce_str,
 * prepay_id, sign and timestamp with order record fields such as order_id, money and status.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

/**
 * 支付请求返回的实体类
 */

public class ModelOrder extends BaseJson {

    public DataBean data;
    

    public class DataBean {


        public String appid;
        public String nonce_str;
        public String notify_url;
        /**
         * Typed Object, like neteaseId, so its runtime type must be checked before casting.
         */
        public Object ip;
        public String packageValue;
        public String prepay_id;
        public String sign;
        public String timestamp;
        public String order_id;
        public int created;
        public String first_id;
        public String partnerid;
        public Object neteaseId;
        public String pay_type;
        public String look_time;
        public String status;
        public String interrogation;
        public String doctor_id;
        public String money;
        public String case_id;
        public String type;
        public String uid;

    }
}
