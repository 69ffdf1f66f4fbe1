/*
 * Response holder whose ret lists CircleMyPublishEntity items.
 */
package com.eldedor.medical.entitys.home.circle;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class CircleMyPublishClazz extends BaseJson {

    public List<CircleMyPublishEntity> ret;
}
