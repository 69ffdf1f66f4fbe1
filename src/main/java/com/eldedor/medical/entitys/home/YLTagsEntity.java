/*
 * Holds tagId, tagName and isDepartment, all strings, so isDepartment is not a boolean.
 */
package com.eldedor.medical.entitys.home;

public class YLTagsEntity {


    public String tagId;
    public String tagName;
    public String isDepartment;
}
