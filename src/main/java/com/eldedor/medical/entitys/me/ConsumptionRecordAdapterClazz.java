/*
 * Plain record with id, type, text and money strings, and no BaseJson parent.
 */
package com.eldedor.medical.entitys.me;

public class ConsumptionRecordAdapterClazz {

    public String id;
    public String type;
    public String text;
    public String money;
}
