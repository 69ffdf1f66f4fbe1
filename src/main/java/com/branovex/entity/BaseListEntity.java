/*
 * Gson target for a wrapper whose list payload is under ret. getData is null if ret is absent, and
 * success means code 1.
 */
package com.branovex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 返回列表的接口外层：code为1表示成功，列表在ret里
 */
public class BaseListEntity<T> {
    private int code;
    private String msg;
    @SerializedName("ret")
    private ArrayList<T> data;

    public boolean isSuccess() {
        return code == 1;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
