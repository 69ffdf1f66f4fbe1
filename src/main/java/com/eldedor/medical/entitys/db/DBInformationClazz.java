/*
 * xUtils mapping that stores cached text under a mode_num key supplied by the caller, one row per
 * key.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 资讯缓存数据，以mode_num为主键
 */
@Table(name = "dbInformationClazz")
public class DBInformationClazz {
    /**
     * Not generated, so mode_num must be set before saving.
     */
    @Column(name = "mode_num", isId = true, autoGen = false)
    private String mode_num;

    @Column(name = "text")
    private String text;

    public String getMode_num() {
        return mode_num;
    }

    public void setMode_num(String mode_num) {
        this.mode_num = mode_num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
