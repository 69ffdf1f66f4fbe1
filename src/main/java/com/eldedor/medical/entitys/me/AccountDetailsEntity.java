/*
 * One account record; consultTime is a long, while fee and type are strings.
 */
package com.eldedor.medical.entitys.me;

public class AccountDetailsEntity {

    public long consultTime;
    public String fee;
    public String type;
}
