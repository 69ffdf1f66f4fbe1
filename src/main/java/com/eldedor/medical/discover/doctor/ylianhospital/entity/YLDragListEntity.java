package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * Describe:药品
 * <p>
 */
public class YLDragListEntity {
    /**
     * All prices are integers in fen, so 1999 means 19.99 yuan. The lowest and highest fields give
     * a price range.
     */
    public int id;//：药品id
    public int medicationChannelId;//：渠道id
    public String pack;//：包装
    public int highestOriginPrice;//：原价格的最高价（单位分）
    public int lowestOriginPrice;//：原价格的最低价（单位分）
    public int lowestPrice;//：折扣价格的最低价（单位分）
    public int highestPrice;//：折扣价格的最高价（单位分）
    public int hot;//1为线上NB价格
    public int stock;//则无限制，其他表示当前库存量
    public int medicationId;//：药品种类id
    public int checkedNum;//：累计选择数量
    public Medication medication;

    public class Medication{
        public String genericName;//：通用名称
        public String tradeName;//：商标名称
        public String direction;//：说明
        public String manufacturerTitle;//：生产厂家
        public String thumb;//：缩略图
        public int otcType;//：处方类型，1为必须处方，2为指导用药,3为OTC药
        public int illnessTypePid;//：病症分类id
        public int illnessTypeId;//：病症分二级分类id
    }
}
