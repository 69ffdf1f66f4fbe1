/*
 * Maps one row of the dbDepartments table for the xUtils database layer. departmentId is the
 * primary key and is set by the code that saves the row rather than generated; name and remark are
 * plain columns.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 科室表
 */
@Table(name = "dbDepartments")
public class DBDepartments {
    /**
     * autoGen = false, so the id must be set before saving.
     */
    @Column(name = "departmentId", isId = true, autoGen = false)
    private String departmentId;

    @Column(name = "departmentName")
    private String departmentName;

    @Column(name = "departmentRemark")
    private String departmentRemark;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentRemark() {
        return departmentRemark;
    }

    public void setDepartmentRemark(String departmentRemark) {
        this.departmentRemark = departmentRemark;
    }
}
