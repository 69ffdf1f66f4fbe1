/*
 * Bank card record with an int type and an isChecked flag that is false when created.
 */
package com.eldedor.medical.entitys.me;

public class BankCardEntity {

    public boolean isChecked = false;
    public String uid;
    public String bankname;
    public String id;
    public String icon;
    public String bankid;
    public String card_no;
    public int type;
}
