/*
 * Response holder whose ret lists MyFollowEntity records.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class MyFollowClazz extends BaseJson {

    public List<MyFollowEntity> ret;


}
