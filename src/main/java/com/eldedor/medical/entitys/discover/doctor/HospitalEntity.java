/*
 * Holds one hospital's id, name, picture and level, each stored as text.
 */
package com.eldedor.medical.entitys.discover.doctor;

public class HospitalEntity {
    public String id;
    public String name;
    public String pic;
    public String level;
}
