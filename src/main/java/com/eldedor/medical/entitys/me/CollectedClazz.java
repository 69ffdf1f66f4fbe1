/*
 * Plain item with id, ImgUrl, type, describe and Date strings, and no BaseJson parent.
 */
package com.eldedor.medical.entitys.me;

public class CollectedClazz {

    public String id;
    public String ImgUrl;
    public String type;
    public String describe;
    public String Date;
}
