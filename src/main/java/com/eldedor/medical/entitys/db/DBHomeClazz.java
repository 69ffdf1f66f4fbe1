/*
 * xUtils mapping for cached home content: each row stores a mode_num and its text payload under an
 * integer id.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 首页缓存数据，每个mode_num一条
 */
@Table(name = "dbHomeClazz")
public class DBHomeClazz {
    /**
     * autoGen is left at its default, so the database assigns this id; mode_num is not the key, so
     * keeping one row per mode_num is up to the code that writes rows.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "mode_num")
    private String mode_num;

    @Column(name = "text")
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
