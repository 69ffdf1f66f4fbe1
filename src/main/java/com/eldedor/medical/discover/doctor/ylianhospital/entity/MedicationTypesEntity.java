/*
 * Describes one medication category; isCheck is selection state that starts as false.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class MedicationTypesEntity {
    public int id;
    public String icon;//图标
    public String title;//类型
    public boolean isCheck=false;
}
