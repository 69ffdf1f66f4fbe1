/*
 * Consultation creation result: data carries a boolean pay and a groupKey string, as in the
 * sample.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

/**
 * 图文会诊创建（原发起会诊）
 */

public class AddgconsultClazz extends BaseWYJson {

    public Data data;

    public class Data {
        /**
         * pay : false
         * groupKey : 201710160846495fD7a8A4C8J2P3g4L3cRCG
         */

        public boolean pay;
        public String groupKey;
    }
}
