/*
 * Wraps a list of ConsultationRecordEntity in the data field; the list stays null until something
 * assigns it.
 */
package com.eldedor.medical.entitys.discover.doctor;

import com.eldedor.medical.base.Base2Json;

import java.util.List;

public class ConsultationRecordClazz extends Base2Json{
    public List<ConsultationRecordEntity> data;

}
