/*
 * Response wrapper with no payload field. Success means code 1, and score is returned as parsed.
 */
package com.branovex.entity;

/**
 * 数据字段由子类自己声明的接口外层：code为1表示成功，score为获得的积分
 */
public class BaseEntity2 {
    private int code;
    private String msg;
    private int score;

    public boolean isSuccess() {
        return code == 1;
    }

    public String getMsg() {
        return msg;
    }

    public int getScore() {
        return score;
    }
}
