/*
 * Response holder whose ret lists MyOrderListEntity orders.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class MyOrderListCalzz extends BaseJson{

    public List<MyOrderListEntity> ret;

}
