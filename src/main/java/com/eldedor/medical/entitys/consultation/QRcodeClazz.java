/*
 * Payment code result: data carries codeUrl, prePayId and expiredTime, all as strings.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

/**
 * 获取支付二维码的bean类
 */

public class QRcodeClazz extends BaseWYJson {
    public Data data;

    public class Data {
        public String codeUrl;
        public String prePayId;
        public String expiredTime;
    }
}
