/*
 * Patient add result: data carries a single id string.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

/**
 * 患者添加请求返回
 */
public class ModelPatientAdd extends BaseJson {
    public DataBean data;

    public class DataBean {
        public String id;
    }
}
