package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

import java.util.HashMap;
import java.util.List;

public class ConsumptionRecordClazz extends BaseJson {

    /**
     * ret maps each key to a list of untyped record maps.
     */
    public HashMap<String, List<HashMap<String, Object>>> ret;

}
