/*
 * Response holder whose ret is a plain list of CircleGroupListEntity records.
 */
package com.eldedor.medical.entitys.home.circle;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CircleGroupListClazz extends BaseJson {


    public List<CircleGroupListEntity> ret;
}
