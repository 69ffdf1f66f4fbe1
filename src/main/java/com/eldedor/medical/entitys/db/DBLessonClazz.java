/*
 * xUtils table mapping: @Table binds the class to dbLessonClazz, and each @Column binds a private
 * field that is reached through plain getters and setters.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 技能：----------------------------------------
 * N/A
 * 内容: 课程bean的数据库
 */

@Table(name = "dbLessonClazz")
public class DBLessonClazz {
    /**
     * isId marks this column as the table's key.
     */
    @Column(name = "id", isId = true)
    private int id;

    /**
     * Column names come from the annotation, so renaming a Java field leaves the stored column
     * unchanged, while changing name points at a different column.
     */
    @Column(name = "userId")
    private String userId;

    @Column(name = "subject_id") // 数据表中字段名称
    private String subject_id;

    @Column(name = "desline_id")
    private String desline_id;

    @Column(name = "text")
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getDesline_id() {
        return desline_id;
    }

    public void setDesline_id(String desline_id) {
        this.desline_id = desline_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
