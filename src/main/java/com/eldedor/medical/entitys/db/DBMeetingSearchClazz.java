/*
 * xUtils mapping for meeting search history: a row holds one keyword and the user who searched for
 * it.
 */
package com.eldedor.medical.entitys.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 会议搜索历史，同一关键字只存一条
 */
@Table(name = "dbMeetingSearchClazz")
public class DBMeetingSearchClazz {
    @Column(name = "userId")
    private String userId;

    /**
     * The keyword, not userId, is the key, so the same keyword from two users still maps to one
     * row.
     */
    @Column(name = "meetingSearchText", isId = true, autoGen = false)
    private String meetingSearchText;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMeetingSearchText() {
        return meetingSearchText;
    }

    public void setMeetingSearchText(String meetingSearchText) {
        this.meetingSearchText = meetingSearchText;
    }
}
