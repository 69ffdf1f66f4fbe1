/*
 * Holds the common message and code fields that the reply classes here extend with their own data
 * field.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class BaseYLJson {
    public String message;
    public int code;
}
