/*
 * Holds one article's id, status and content under ret; content is a plain string.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.BaseJson;

public class PatientArticleDetailsClazz extends BaseJson{

    public ArticleDetails ret;

    public class ArticleDetails {
        public String status;
        public String content;
        public String id;
    }

}
