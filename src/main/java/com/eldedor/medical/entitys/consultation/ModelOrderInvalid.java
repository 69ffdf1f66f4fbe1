/*
 * Order status holder: data carries status, invalid_time and created, all as strings.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

/**
 * 支付分析返回
 */
public class ModelOrderInvalid extends BaseJson {

    public DataBean data;

    public class DataBean {
        public String status;
        public String invalid_time;
        public String created;
    }
}
