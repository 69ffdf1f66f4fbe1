/*
 * Upload result: data carries a kanoFileId and an md5 string.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseWYJson;

/**
 * 上传图片音频
 */

public class UploadFileClazz extends BaseWYJson {
    public Data data;

    public class Data {
        public String kanoFileId;
        public String md5;
    }
}
