/*
 * Holds one log row with its type, money and created, each as text.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class MyIncomeEntity {

    public String type;
    public String money;
    public String created;
}
