package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * Reply to a signature image update; data.result carries the success flag.
 */
public class UpdateSignImgClazz extends BaseYLJson {
    public Data data;
    public class Data{
        public boolean result;//是否成功
    }
}
