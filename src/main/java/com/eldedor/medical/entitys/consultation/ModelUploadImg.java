/*
 * Image upload result: data carries two strings, file_all and file.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

public class ModelUploadImg extends BaseJson {


    public DataBean data;

    public class DataBean {
        public String file_all;
        public String file;
    }
}
