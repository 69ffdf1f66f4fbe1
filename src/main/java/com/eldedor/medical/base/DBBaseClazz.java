/*
 * Holds an int id and a String userId for subclasses to inherit.
 */
package com.eldedor.medical.base;

/**
 * 本地数据库存储对应的java类字段基类
 * 存放于入库操作的子类共用字段
 */
public class DBBaseClazz {

    public int id;
    public String userId;

}
