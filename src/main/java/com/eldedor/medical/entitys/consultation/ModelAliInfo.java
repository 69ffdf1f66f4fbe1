/*
 * Payment parameters holder: data carries key, partner, notify_url, seller_email and service as
 * strings.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

/**
 * 阿里支付返回
 */

public class ModelAliInfo extends BaseJson {

    public DataBean data;


    public class DataBean {
        public String key;
        public String partner;
        public String notify_url;
        public String seller_email;
        public String service;
    }
}
