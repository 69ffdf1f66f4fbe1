/*
 * Carries four public response fields and no logic: code, errorCode, message and score.
 */
package com.eldedor.medical.base;

/**
 * 定义一个base类，用作缺省的返回值处理
 */
public class Base2Json {
    public int code;
    public String errorCode;
    public String message;
    public int score;
}
