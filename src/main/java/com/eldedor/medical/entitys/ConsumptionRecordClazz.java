package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

import java.util.HashMap;
import java.util.List;

public class ConsumptionRecordClazz extends BaseJson {

    /**
     * ret maps each key to a list of record maps with text values.
     */
    public HashMap<String, List<HashMap<String, String>>> ret;

}
