/*
 * Holds only a file address, in url.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class KeepRecordEntity {
    public String url;//文件地址
}
