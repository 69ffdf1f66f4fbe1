/*
 * Response holder whose ret lists OfficesEntity records.
 */
package com.eldedor.medical.entitys.me;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

public class OfficesClazz extends BaseJson{

    public List<OfficesEntity> ret;

}
