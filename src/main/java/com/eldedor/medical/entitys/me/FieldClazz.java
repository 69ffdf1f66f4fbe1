/*
 * Plain record with an isSelected flag starting false, plus string id, name, pictururl and remark.
 */
package com.eldedor.medical.entitys.me;

public class FieldClazz {

    public boolean isSelected = false;
    public String id;
    public String name;
    public String pictururl;
    public String remark;
}
