/*
 * Reply listing medication categories as MedicationTypesEntity items.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

import java.util.List;

public class YLMedicationTypesClazz extends BaseYLJson{
    public MedicationData data;
    public class MedicationData{
        public List<MedicationTypesEntity> list;
    }
}
