/*
 * xUtils mapping for home search history: one row per keyword, together with the user who saved
 * it.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 首页搜索历史，同一关键字只存一条
 */
@Table(name = "dbHomePageSearchClazz")
public class DBHomePageSearchClazz {
    @Column(name = "userId")
    private String userId;

    /**
     * The keyword, not userId, is the key, so a keyword is stored once across all users.
     */
    @Column(name = "search_text", isId = true, autoGen = false)
    private String search_text;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSearch_text() {
        return search_text;
    }

    public void setSearch_text(String search_text) {
        this.search_text = search_text;
    }
}
