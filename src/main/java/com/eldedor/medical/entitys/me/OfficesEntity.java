/*
 * Record with id, name and remark; isLeve1 starts true and isSected starts false.
 */
package com.eldedor.medical.entitys.me;

public class OfficesEntity {

    public boolean isLeve1 = true;
    public boolean isSected = false;
    public String id;
    public String name;
    public String remark;
}
