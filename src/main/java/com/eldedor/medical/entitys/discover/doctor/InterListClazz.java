/*
 * Wraps a plain list of InterListEntity directly under data.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class InterListClazz extends Base2Json{

    public List<InterListEntity> data;

}
