/*
 * Patient choice result: ret holds a list of ChoicePatientEntity records.
 */
package com.eldedor.medical.entitys.consultation;

import com.eldedor.medical.base.BaseJson;

import java.util.List;

/**
 * 专家选择---选择就诊人
 */

public class ChoicePatientClazz extends BaseJson {
    public List<ChoicePatientEntity> ret;
}
