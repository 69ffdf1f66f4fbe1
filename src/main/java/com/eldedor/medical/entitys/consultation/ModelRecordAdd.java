/*
 * Recording upload result: data carries an id and an inter_time string.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

/**
 * 录音上传之后返回
 */
public class ModelRecordAdd extends BaseJson {


    public DataBean data;

    public class DataBean {
        public String id;
        public String inter_time;
    }
}
