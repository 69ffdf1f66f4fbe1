/*
 * Bank card record whose three flags all start false; its card fields match BankCardEntity's,
 * without type.
 */
package com.eldedor.medical.entitys.me;

public class BankCardManageEntity {

    public boolean isChecked = false;//选中
    public boolean isAddBank = false;//是否是最后一张的添加银行卡
    public boolean isEdit = false;
    public String uid;
    public String bankname;
    public String id;
    public String icon;
    public String bankid;
    public String card_no;
}
