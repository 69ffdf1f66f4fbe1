/*
 * Holds an id and a name, both strings and null until set.
 */
package com.eldedor.medical.entitys.home;

public class DisciplineEntity {


    public String id;
    public String name;
}
