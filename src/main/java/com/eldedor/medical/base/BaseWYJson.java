package com.eldedor.medical.base;

//微医http 通过gson 解析出来 状态码和消息
public class BaseWYJson {
    //通过gson可以解析该属性数值的字段
   public String code;//状态码
    /**
     * The code is a String here, unlike the int code in BaseJson.
     */
    public String message;//解析消息
}
