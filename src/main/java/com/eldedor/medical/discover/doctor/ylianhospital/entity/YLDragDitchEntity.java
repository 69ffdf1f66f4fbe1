package com.eldedor.medical.discover.doctor.ylianhospital.entity;

/**
 * One drug channel, with counts of its drugs by kind.
 */
public class YLDragDitchEntity {
    public int id;//：渠道id
    public String title;//：渠道名称
    public String remark;//：渠道说明
    public int medicationSpuAmount;//：药品种类数量
    public int medicationSkuAmount;//：药品商品数量
    public int spuOtcAmount;//：OTC商品数量
    public int spuRxAmount;//：RX商品数量
}
