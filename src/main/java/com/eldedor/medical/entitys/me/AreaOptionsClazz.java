/*
 * Option entry with id and optionsName, plus an is_choose flag that starts false.
 */
package com.eldedor.medical.entitys.me;

public class AreaOptionsClazz {
    public String id;
    public String optionsName;
    public boolean is_choose = false;
}
