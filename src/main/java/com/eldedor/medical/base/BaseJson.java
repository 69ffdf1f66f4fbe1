package com.eldedor.medical.base;

/*
json数据基类
 */
public class BaseJson {
    //通过gson可以解析该属性数值的字段
    public int code;//状态码
    /**
     * Gson leaves keys absent from the JSON at their defaults: 0 for code and score, null for the
     * strings.
     */
    public String errorCode;//错误码
    public String message;//解析消息
    public String msg;
    public int score;//分数
}
