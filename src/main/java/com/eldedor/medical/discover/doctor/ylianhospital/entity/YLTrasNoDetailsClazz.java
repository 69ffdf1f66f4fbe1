/*
 * Prescription detail reply: data holds the diagnosis text and the drug lines, each with name,
 * codes, usage, advice and specification.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

/**
 * Describe:处方详情
 * <p>
 */
public class YLTrasNoDetailsClazz extends BaseYLJson {
    public NoDateailsData data;

    public class NoDateailsData{
        public List<Drags> drugs;
        public String diagnosDesc;//诊断
        public class Drags{
            public String name;//：药品名称
            public String thirdSkuId;//第三方商品编号
            public String usage;//：用法用量
            /**
             * A String here, unlike the int quantity elsewhere, so arithmetic needs parsing first.
             */
            public String quantity;//：数量
            public String doctorAdvice;//：建议
            public String genericName;//：英文通用名
            public String specification;//：规格
        }
    }
}
