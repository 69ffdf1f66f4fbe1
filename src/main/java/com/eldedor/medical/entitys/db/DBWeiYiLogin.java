/*
 * Maps one row of the xUtils table dbWeiYiLogin, linking a local userId to a remote account id and
 * three token strings. xUtils reads and writes the annotated private fields, and the getters and
 * setters only copy values, with no checks.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 微医登录信息：本地用户对应的微医id和token
 */
@Table(name = "dbWeiYiLogin")
public class DBWeiYiLogin {
    /**
     * This is the primary key column (isId). No other column is marked unique, so nothing in this
     * class stops two rows from sharing a userId.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "userId")
    private String userId;

    @Column(name = "weiYiId")
    private String weiYiId;

    /**
     * The stored column is named by the annotation string, not by the field. Renaming the field is
     * harmless, but editing the name string stops existing rows from mapping to it.
     */
    @Column(name = "weiYitoken")
    private String weiYitoken;

    @Column(name = "accessToken")
    private String accessToken;

    @Column(name = "refreshToken")
    private String refreshToken;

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

    public String getWeiYiId() {
        return weiYiId;
    }

    public void setWeiYiId(String weiYiId) {
        this.weiYiId = weiYiId;
    }

    public String getWeiYitoken() {
        return weiYitoken;
    }

    public void setWeiYitoken(String weiYitoken) {
        this.weiYitoken = weiYitoken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
