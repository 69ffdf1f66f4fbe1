/*
 * Response holder whose ret lists MyFansListEntity records.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class MyFansListClazz extends BaseJson{

    public List<MyFansListEntity> ret;

}
