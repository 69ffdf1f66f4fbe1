/*
 * Parses an order response whose ret holds signed payment parameters (app id, partner id, prepay
 * id, nonce, timestamp, signature) plus order number, id and amount.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

/**
 * 微信订单json解析类
 */
public class WXOrderClazz extends BaseJson {

    public Ret ret;

    public class Ret{
        public String appid;
        public String partnerid;
        public String prepay_id;
        public String sign;
        public String nonce_str;
        public String notify_url;
        public String timestamp;
        public String num;
        public String id;
        public String money;
    }
}
