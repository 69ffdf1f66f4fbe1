/*
 * Extends BaseJson with ret as a list of LivebackEntity records.
 */
package com.eldedor.medical.entitys.home;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class LivebackClazz extends BaseJson{
    public List<LivebackEntity> ret;
}
