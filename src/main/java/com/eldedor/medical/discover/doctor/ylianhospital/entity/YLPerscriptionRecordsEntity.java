package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

/**
 * Describe:处方记录
 * <p>
 */
public class YLPerscriptionRecordsEntity {
    /**
     * One prescription with its number, its status code and the drugs it lists with quantity and
     * usage.
     */
    public int status;//：1新建处方,2支付失败，3支付成功，4打印处方，5处方无效,6待支付，7待发货，8已发货，9待评价 ，'//10已完成',"11过期"
    public String transNo;//处方编号
    public long createTime;//：创建时间
    public List<PerscriptionRecordsDrugs> drugs;
    public class PerscriptionRecordsDrugs{
        public int id;//：药品id
        public String thirdSkuId;//第三方商品编号
        public String name;//：药品名称
        public String specification;//：药品规格
        public int quantity;//：购买数量
        public String usage;//:用法用量
    }
}
