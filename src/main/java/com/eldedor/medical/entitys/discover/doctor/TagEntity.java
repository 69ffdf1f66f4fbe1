/*
 * Holds one tag's id, tag_name and num, and implements Serializable for Java serialization.
 */
package com.eldedor.medical.entitys.discover.doctor;

import java.io.Serializable;

public class TagEntity implements Serializable {

    public String id;
    public String tag_name;
    public String num;
}
