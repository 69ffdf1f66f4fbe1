/*
 * Reply with one drug's detail record. data holds the package, tag, channel and label texts such
 * as ingredients, indications and storage. It also holds a medication block with names, maker,
 * thumbnail, prescription type and approval number.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class YLDragDetailsClazz extends BaseYLJson {
    public DragDetialsData data;

    public class DragDetialsData{
        public int id;//药品id
        public String direction;//使用说明（保留）
        public String pack;//包装
        public String tag;//标签
        public int medicationId;//：药品种类id
        public String medicationChannelTitle;//：渠道名称
        public int hot;//：促销类型，1为线下同此价
        /**
         * MedicationData is declared beside DragDetialsData rather than inside it, but this field
         * uses it.
         */
        public MedicationData medication;
        public String ingredient;
        public String adverse_reaction;
        public String indication;
        public String drug_interaction;
        public String consideration;
        public String contraindication;
        public String storage;
    }
    public class MedicationData{
        public String genericName;//：通用名称
        public String manufacturerTitle;//：生产厂家
        public String thumb;//：缩略图
        public String tradeName;
        public int otcType;//：处方类型，1为必须处方，2为指导用药,3为OTC药
        public String approvalNumber; //批准文号
        public String specification;//规格
    }
}
