/*
 * Maps one row of the dbTitle table for xUtils, holding a title's id, name and remark; its columns
 * match DBDepartments one for one.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 职称表
 */
@Table(name = "dbTitle")
public class DBTitle {
    /**
     * Supplied by the caller, since autoGen is false; the row needs it before it is saved.
     */
    @Column(name = "titleId", isId = true, autoGen = false)
    private String titleId;

    @Column(name = "titleName")
    private String titleName;

    @Column(name = "titleRemark")
    private String titleRemark;

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleRemark() {
        return titleRemark;
    }

    public void setTitleRemark(String titleRemark) {
        this.titleRemark = titleRemark;
    }
}
