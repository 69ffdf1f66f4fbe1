/*
 * Reply envelope whose data is a single boolean flag.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.entity;

public class KeepRecordClazz extends BaseYLJson {
    public boolean data;
}
