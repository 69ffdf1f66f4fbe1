/*
 * One order row; price, num and allPrice are strings, so totals need parsing before arithmetic.
 */
package com.eldedor.medical.entitys.me;

public class MyOrderListEntity {

    public String id;
    public String price;
    public String num;
    public String allPrice;
    public String startTime;
    public String title;
    public String status;
    public String uid;
    public String pic;
    public String c_id;
}
