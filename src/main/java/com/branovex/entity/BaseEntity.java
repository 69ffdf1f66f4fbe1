/*
 * Gson target for a response wrapper whose payload sits under the JSON key ret. isSuccess is true
 * only for code 1.
 */
package com.branovex.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的外层：code为1表示成功，数据在ret里
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    @SerializedName("ret")
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
